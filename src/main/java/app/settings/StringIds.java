package app.settings;

import com.pribenix.landscape_drawing_ideas.R;

/**
 * Abstract holder of the string ids; it is never instantiated.
 */
public abstract class StringIds {
    /**
     * The app_name string, the only string id held here.
     */
    public static final int appName = R.string.app_name;
}
