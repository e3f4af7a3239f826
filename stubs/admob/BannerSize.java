/*
 * Stand-in for the ad service's banner size. Ads are a service and are not rebuilt here: see the
 * README.
 */
package admob;

import android.content.Context;

public class BannerSize
{
    // In dp
    final int width;
    final int height;

    private BannerSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked and 50 dp high.
     */
    public static BannerSize forWidth(Context context, int width)
    {
        return new BannerSize(width, 50);
    }
}
