/*
 * Checks the launcher list: five numbered items, each with an empty heart, and a heart tap that
 * outlives the screen. It also checks that a picture tap opens fullscreen and counts once, and
 * that the menu entries start the grid, gallery and favorites screens. A second launcher is built
 * to show that state outlives one screen instance.
 */
package com.pribenix.landscape_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.DrawableIds;
import app.settings.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityPribenixTest
{
    @Test
    public void showsEveryPictureNumberedWithAHeartThatStays()
    {
        HomeActivityPribenix home = Robolectric.buildActivity(HomeActivityPribenix.class).setup().get();
        RecyclerView list = Screens.list(home);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++)
        {
            TextView number = Screens.item(list, i).itemView.findViewById(ViewIds.numberText);
            // Numbers are one-based, so item 0 shows "1".
            assertEquals(String.valueOf(i + 1), number.getText().toString());
            assertEquals(DrawableIds.favoriteBorder, Screens.icon(Screens.heart(list, i)));
        }

        Screens.heart(list, 1).performClick();
        assertEquals(DrawableIds.favoriteFilled, Screens.icon(Screens.heart(list, 1)));

        // A second launcher rereads the marks: item 1 stays filled and item 0 stays empty.
        RecyclerView again = Screens.list(Robolectric.buildActivity(HomeActivityPribenix.class).setup().get());
        assertEquals(DrawableIds.favoriteFilled, Screens.icon(Screens.heart(again, 1)));
        assertEquals(DrawableIds.favoriteBorder, Screens.icon(Screens.heart(again, 0)));
    }

    @Test
    public void aTapOpensThePictureFullscreenAndCountsIt()
    {
        HomeActivityPribenix home = Robolectric.buildActivity(HomeActivityPribenix.class).setup().get();
        Screens.tapPicture(home, 2);

        FullscreenImage fullscreen = Screens.opened(home, FullscreenImage.class);
        TextView position = fullscreen.findViewById(ViewIds.positionText);
        assertEquals("3 / 5", position.getText().toString());
        // One tap from fresh preferences leaves the open count at 1.
        assertEquals(1, home.getSharedPreferences("OpenImageCountPrefs", Context.MODE_PRIVATE)
                .getInt("OpenImageCount", 0));
    }

    @Test
    public void theMenuOpensEveryScreenAndBackReturns()
    {
        HomeActivityPribenix home = Robolectric.buildActivity(HomeActivityPribenix.class).setup().get();

        // clickMenuItem routes each item through onOptionsItemSelected; opened checks that the
        // screens start in the order clicked.
        shadowOf(home).clickMenuItem(ViewIds.gridMenuItem);
        MainActivityGrid grid = Screens.opened(home, MainActivityGrid.class);
        shadowOf(home).clickMenuItem(ViewIds.galleryMenuItem);
        Screens.opened(home, GalleryActivityPribenix.class);
        shadowOf(home).clickMenuItem(ViewIds.favoritesMenuItem);
        Screens.opened(home, FavoritesActivity.class);

        grid.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(grid.isFinishing());
    }
}
