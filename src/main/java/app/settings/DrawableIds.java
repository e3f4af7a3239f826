package app.settings;

import com.pribenix.landscape_drawing_ideas.R;

/**
 * Abstract holder of the drawable ids; it is never instantiated.
 */
public abstract class DrawableIds {
    /**
     * Tests compare the hearts' drawn resource against these two ids.
     */
    public static final int favoriteFilled = R.drawable.favorite_filled;
    public static final int favoriteBorder = R.drawable.favorite_border;
}
