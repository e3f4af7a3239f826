/*
 * Stand-in for the ad service's interstitial: a load succeeds for a non-empty unit id, and a
 * shown ad is at once reported shown, then dismissed. Ads are a service and are not rebuilt
 * here: see the README.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Answers later on the main thread, as a network would, never inside this call.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (adUnitId == null || adUnitId.isEmpty())
            {
                callback.onAdFailedToLoad(new LoadAdError(1, "No ad unit id"));
            }
            else
            {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback)
    {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity)
    {
        // Throws if no callback was set; the library shows without one.
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
