/*
 * Drives the fullscreen picture screen as a user would: open it by tapping the launcher's list,
 * then swipe, mark favorites, set the wallpaper, share and close. Each test reads the outcome from
 * Robolectric shadows: toasts, dialogs, the wallpaper manager, started intents, and log lines for
 * the interstitial ad. The position text is one-based over the count.
 */
package com.pribenix.landscape_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.settings.DrawableIds;
import app.settings.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class FullscreenImageTest
{
    /** Opened as a user opens it: a tap on a picture of the launcher's list. */
    static FullscreenImage open(int position)
    {
        // Each call builds its own launcher; the tap also raises the shared open count, which
        // HomeActivityPribenixTest checks.
        HomeActivityPribenix home = Robolectric.buildActivity(HomeActivityPribenix.class).setup().get();
        Screens.tapPicture(home, position);
        return Screens.opened(home, FullscreenImage.class);
    }

    private static long adsShown()
    {
        // Counts log lines tagged "TAG" whose message is exactly "The ad was shown.", so each
        // display of the interstitial adds one.
        return ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The ad was shown.")).count();
    }

    @Test
    public void opensAtThePictureAndFollowsSwipesWithAnAdEveryTenthPage()
    {
        FullscreenImage screen = open(1);
        ViewPager2 pager = screen.findViewById(ViewIds.viewPager);
        TextView position = screen.findViewById(ViewIds.positionText);
        ImageButton heart = screen.findViewById(ViewIds.favoriteButton);
        assertEquals(1, pager.getCurrentItem());
        // Pager item 1 of 5 reads "2 / 5".
        assertEquals("2 / 5", position.getText().toString());

        // The mark is written straight to the "Favorites" preferences under the asset file name.
        // The heart reads it when the page changes to that picture.
        screen.getSharedPreferences("Favorites", Context.MODE_PRIVATE).edit()
                .putBoolean("picture_4.png", true).apply();
        pager.setCurrentItem(3, false);
        assertEquals("4 / 5", position.getText().toString());
        assertEquals(DrawableIds.favoriteFilled, Screens.icon(heart));

        // The interstitial has loaded by now: the tenth page change shows it.
        Screens.idle();
        // After the jump to item 3, these eight changes (0, 1, 0, 1 and so on) bring the page
        // changes to nine, so no ad shows yet; the jump to item 4 is the tenth.
        for (int i = 0; i < 8; i++)
        {
            pager.setCurrentItem(i % 2, false);
        }
        assertEquals(0, adsShown());
        pager.setCurrentItem(4, false);
        assertEquals(1, adsShown());
        // Item 4 (picture_5) is not marked, so the heart goes back to its border.
        assertEquals(DrawableIds.favoriteBorder, Screens.icon(heart));
    }

    @Test
    public void theHeartMarksAndUnmarks()
    {
        FullscreenImage screen = open(0);
        ImageButton heart = screen.findViewById(ViewIds.favoriteButton);

        // Each tap flips the mark, the toast and the icon, so two taps return the heart to its
        // border.
        heart.performClick();
        assertEquals("Added to favorites!", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableIds.favoriteFilled, Screens.icon(heart));
        heart.performClick();
        assertEquals("Removed from favorites!", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableIds.favoriteBorder, Screens.icon(heart));
    }

    /**
     * Taps a button of the latest dialog, then runs whatever that tap posted to the main looper.
     */
    private static void choose(int button)
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        Screens.idle();
    }

    @Test
    public void setsTheWallpaperFromTheButtonAndTheMenu() throws Exception
    {
        FullscreenImage screen = open(2);
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);

        screen.findViewById(ViewIds.wallpaperButton).performClick();
        // After the neutral button, the dialog is no longer showing.
        choose(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        screen.findViewById(ViewIds.wallpaperButton).performClick();
        // The positive button sets the home screen: the system bitmap appears once the background
        // work ends, and the lock bitmap stays unset.
        choose(DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals("Set Wallpaper Success!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        shadowOf(screen).clickMenuItem(ViewIds.wallpaperMenuItem);
        // Opened from the menu instead, the negative button sets the lock screen.
        choose(DialogInterface.BUTTON_NEGATIVE);
        Screens.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
    }

    private static void assertShared(FullscreenImage screen) throws Exception
    {
        // A one-element array lets the lambda store the intent it found, because a lambda can
        // capture only effectively final locals.
        Intent[] chooser = new Intent[1];
        Screens.waitFor(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the package name with ".provider" appended. The cached
        // copy must be non-empty and must open through that URI.
        assertEquals(screen.getPackageName() + ".provider", uri.getAuthority());
        File file = new File(screen.getCacheDir(), "shared_images/shared_images.png");
        assertTrue(file.length() > 0);
        assertNotNull(screen.getContentResolver().openInputStream(uri));
    }

    @Test
    public void sharesThePictureFromTheButtonAndTheMenu() throws Exception
    {
        FullscreenImage screen = open(3);
        // The button and the menu item each start a new chooser; getNextStartedActivity consumes
        // one intent per call, so the second check sees the second chooser.
        screen.findViewById(ViewIds.shareButton).performClick();
        assertShared(screen);
        shadowOf(screen).clickMenuItem(ViewIds.shareMenuItem);
        assertShared(screen);
    }

    @Test
    public void loadsTheBannerAndClosesByUpOrBack()
    {
        FullscreenImage screen = open(0);
        // Idling runs the posted ad load before the banner's height is checked.
        Screens.idle();
        FrameLayout ads = screen.findViewById(ViewIds.adContainer);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertTrue(ads.getChildAt(0).getMinimumHeight() > 0);

        // android.R.id.home is the up arrow. A second screen is opened to test back, because the
        // first is already finishing.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
        FullscreenImage other = open(0);
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void closesAtOnceWithNoPictures()
    {
        // Without the "imageList" extra, or with an empty list, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(FullscreenImage.class).setup().get().isFinishing());
        Intent empty = new Intent().putExtra("imageList", new ArrayList<>());
        assertTrue(Robolectric.buildActivity(FullscreenImage.class, empty).setup().get().isFinishing());
    }
}
