/*
 * Stand-in for the ad service's callback of an interstitial load. Ads are a service and are not
 * rebuilt here: see the README.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both abstract here; the library's have empty defaults.
 */
public abstract class InterstitialAdLoadCallback
{
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
