/*
 * Stand-in for the ad service's interstitial: a load succeeds for a non-empty unit id, and a
 * shown ad is at once reported shown, then dismissed. Ads are a service and are not rebuilt
 * here: see the README.
 */
package interstitial;

import admob.AdLoadRequest;
import admob.ContentCallback;
import admob.LoadError;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullscreenAd
{
    private ContentCallback contentCallback;

    /**
     * Answers later on the main thread, as a network would, never inside this call.
     */
    public static void load(Context context, String adUnitId, AdLoadRequest request,
                            FullscreenAdLoadCallback callback)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (adUnitId == null || adUnitId.isEmpty())
            {
                callback.onAdFailedToLoad(new LoadError(1, "No ad unit id"));
            }
            else
            {
                callback.onAdLoaded(new FullscreenAd());
            }
        });
    }

    public void setContentCallback(ContentCallback contentCallback)
    {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity)
    {
        contentCallback.onShown();
        contentCallback.onDismissed();
    }
}
