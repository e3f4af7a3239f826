/*
 * Checks the horizontal gallery list, the open count that the gallery, launcher and grid screens
 * keep together, and that a banner appears only while ads are enabled. The open count is read
 * straight from the "OpenImageCountPrefs" preferences, where the screens store it.
 */
package com.pribenix.landscape_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.AdConfig;
import app.settings.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityPribenixTest
{
    private static int openCount(Context context)
    {
        // A missing key reads as 0, the count before any picture is opened.
        return context.getSharedPreferences("OpenImageCountPrefs", Context.MODE_PRIVATE)
                .getInt("OpenImageCount", 0);
    }

    @Test
    public void showsThePicturesInARowAndOpensOne()
    {
        GalleryActivityPribenix gallery =
                Robolectric.buildActivity(GalleryActivityPribenix.class).setup().get();
        RecyclerView list = Screens.list(gallery);
        // The gallery lists all five bundled pictures side by side.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(5, list.getAdapter().getItemCount());

        Screens.tapPicture(gallery, 4);
        TextView position = Screens.opened(gallery, FullscreenImage.class).findViewById(ViewIds.positionText);
        assertEquals("5 / 5", position.getText().toString());
    }

    @Test
    public void theOpenCountIsSharedByTheScreensAndWrapsAtSeven()
    {
        HomeActivityPribenix home = Robolectric.buildActivity(HomeActivityPribenix.class).setup().get();
        GalleryActivityPribenix gallery =
                Robolectric.buildActivity(GalleryActivityPribenix.class).setup().get();
        MainActivityGrid grid = Robolectric.buildActivity(MainActivityGrid.class).setup().get();
        // The taps rotate among the three screens, so all of them add to one shared count: four
        // taps give 4, six give 6, and the seventh wraps the count to 0.
        Screens.tapPicture(home, 0);
        Screens.tapPicture(gallery, 0);
        Screens.tapPicture(grid, 0);
        Screens.tapPicture(home, 1);
        assertEquals(4, openCount(home));
        Screens.tapPicture(gallery, 1);
        Screens.tapPicture(grid, 1);
        assertEquals(6, openCount(home));
        Screens.tapPicture(home, 2);
        assertEquals(0, openCount(home));
    }

    @Test
    public void aBannerShowsOnlyWhenAdsAreEnabled()
    {
        LinearLayout off = Robolectric.buildActivity(GalleryActivityPribenix.class).setup().get()
                .findViewById(ViewIds.bannerContainer);
        assertEquals(0, off.getChildCount());

        // AdConfig.enabled is a static flag shared by every test, so the finally block restores it
        // even when an assertion fails; otherwise later tests would get banners.
        AdConfig.enabled = true;
        try
        {
            LinearLayout on = Robolectric.buildActivity(GalleryActivityPribenix.class).setup().get()
                    .findViewById(ViewIds.bannerContainer);
            View banner = on.getChildAt(0);
            assertTrue(banner instanceof AdView);
            // Idling first lets posted work run before the banner's height is checked.
            Screens.idle();
            assertTrue(banner.getMinimumHeight() > 0);
        }
        finally
        {
            AdConfig.enabled = false;
        }
    }
}
