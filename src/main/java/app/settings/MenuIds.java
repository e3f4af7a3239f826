package app.settings;

import com.pribenix.landscape_drawing_ideas.R;

/**
 * Abstract holder of the menu ids; it is never instantiated.
 */
public abstract class MenuIds {
    public static final int fullscreenMenu = R.menu.menu_fullscreen;
    /**
     * Home's options menu. Its items must carry the grid, gallery and favorites ids.
     */
    public static final int homeMenu = R.menu.menu_home;
}
