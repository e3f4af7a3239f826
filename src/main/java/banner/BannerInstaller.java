package banner;

import android.app.Activity;
import android.view.ViewGroup;

import admob.AdLoadRequest;
import admob.BannerSize;
import admob.BannerView;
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
        if (!AdConfig.enabled)
        {
            return;
        }

        BannerView adView = new BannerView(activity);
        adView.setAdUnitId(AdConfig.adUnitIdThree);
        adView.setAdSize(BannerSize.forWidth(activity,
                activity.getResources().getConfiguration().screenWidthDp));
        container.addView(adView);
        adView.loadAd(new AdLoadRequest.Builder().build());
    }
}
