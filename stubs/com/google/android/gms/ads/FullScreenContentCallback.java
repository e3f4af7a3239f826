/*
 * Stand-in for the ad service's callback of a fullscreen ad. Ads are a service and are not
 * rebuilt here: see the README.
 */
package com.google.android.gms.ads;

/**
 * All abstract here; the library's methods have empty defaults.
 */
public abstract class FullScreenContentCallback
{
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdDismissedFullScreenContent();
}
