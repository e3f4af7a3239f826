/*
 * Gathers the app's layout resource ids under readable names, so screens and adapters inflate
 * through these constants; the two adapters use favoriteItemLayout and fullscreenPageLayout.
 */
package app.settings;

import com.pribenix.landscape_drawing_ideas.R;

/**
 * Abstract holder of the layout ids; it is never instantiated.
 */
public abstract class LayoutIds {
    public static final int homeItemLayout = R.layout.item_home;
    public static final int gridItemLayout = R.layout.item_grid;
    public static final int galleryItemLayout = R.layout.item_gallery;
    public static final int galleryLayout = R.layout.activity_gallery;
    public static final int fullscreenLayout = R.layout.activity_fullscreen;
    public static final int favoritesLayout = R.layout.activity_favorites;
    /**
     * The root of a single page, inflated by FullscreenAdapter for each picture.
     */
    public static final int fullscreenPageLayout = R.layout.item_fullscreen_page;
    public static final int favoriteItemLayout = R.layout.item_favorite;
}
