/*
 * Stand-in for the ad service's callback of an interstitial load. Ads are a service and are not
 * rebuilt here: see the README.
 */
package interstitial;

import admob.LoadError;

public abstract class FullscreenAdLoadCallback
{
    public abstract void onAdLoaded(FullscreenAd ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
