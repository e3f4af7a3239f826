package app.settings;

import java.io.Serializable;

/**
 * One bundled picture: its asset file name and its favorite mark. Serializable, so a list of
 * them goes into the fullscreen intent.
 */
public class ImageItem implements Serializable {
    private final String fileName;
    /**
     * False until setFavorite is called. A copy sent through an intent keeps its own mark, apart
     * from this one.
     */
    private boolean favorite;

    public ImageItem(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
