/*
 * Stand-in for the ad service's banner size. Ads are a service and are not rebuilt here: see the
 * README.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
    // In dp
    final int width;
    final int height;

    private AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked and 50 dp high.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
                                                                       int width)
    {
        // The library derives the height from the device; here it is always 50 dp.
        return new AdSize(width, 50);
    }
}
