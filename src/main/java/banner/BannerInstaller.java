package banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.settings.AdConfig;

/**
 * BannerInstaller
 * - Puts a banner ad into a screen's container when ads are enabled
 */
public class BannerInstaller
{
    /**
     * With AdConfig.enabled, adds a banner for AdConfig.adUnitIdThree, as wide as the screen,
     * and loads it. Otherwise the container stays empty.
     */
    public static void install(Activity activity, ViewGroup container)
    {
        // Ads are off unless AdConfig.enabled is set. Tests switch it on only around a single
        // check.
        if (!AdConfig.enabled)
        {
            return;
        }

        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdConfig.adUnitIdThree);
        // The anchored adaptive size needs the width in dp. screenWidthDp gives it for the current
        // orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                activity.getResources().getConfiguration().screenWidthDp));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
