/*
 * Checks that the favorites screen lists exactly the pictures marked as favorites, whether a
 * picture was marked from a list item's heart or from the fullscreen heart, and that a mark made
 * in one place shows in the other. Pictures are told apart by the colour of their centre pixel,
 * read only after Glide has drawn them.
 */
package com.pribenix.landscape_drawing_ideas;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import app.settings.DrawableIds;
import app.settings.ViewIds;

/**
 * Native graphics mode gives the decoded bitmaps real pixels, which the centre-colour check needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoritesActivityTest
{
    // The centres of picture_2.png (the sun) and picture_4.png (the lake)
    private static final int SUN = Color.rgb(240, 180, 20);
    private static final int LAKE = Color.rgb(40, 90, 200);

    /** The centre colour of each picture that the Favourites screen shows. */
    private static Set<Integer> favorites() throws Exception
    {
        // Each call builds a fresh favorites screen, so the list reflects the marks stored at that
        // moment.
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.favoritesRecycler);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
        {
            ImageView picture = Screens.item(list, i).itemView.findViewById(ViewIds.imageView);
            // Glide delivers on its own threads, so this waits until the drawable is set before
            // any pixel is read.
            Screens.waitFor(() -> picture.getDrawable() != null);
            Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
            // The centre pixel of, for example, a 100 by 80 bitmap is at (50, 40).
            colours.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
        return colours;
    }

    @Test
    public void listsThePicturesMarkedOnAnyScreen() throws Exception
    {
        // Before anything is marked the set is empty; Robolectric gives each test fresh
        // preferences.
        assertEquals(Set.of(), favorites());

        MainActivityGrid grid = Robolectric.buildActivity(MainActivityGrid.class).setup().get();
        RecyclerView list = Screens.list(grid);
        // Item 1 (picture_2, the sun) is marked by its list heart. Item 3 (picture_4, the lake) is
        // opened and marked with the fullscreen heart.
        Screens.heart(list, 1).performClick();
        Screens.tapPicture(grid, 3);
        Screens.opened(grid, FullscreenImage.class).findViewById(ViewIds.favoriteButton).performClick();
        assertEquals(Set.of(SUN, LAKE), favorites());

        // A second tap on the same heart unmarks the sun, which leaves only the lake.
        Screens.heart(list, 1).performClick();
        assertEquals(Set.of(LAKE), favorites());
    }

    @Test
    public void aMarkMadeInAListShowsFullscreenAndBack()
    {
        MainActivityGrid grid = Robolectric.buildActivity(MainActivityGrid.class).setup().get();
        RecyclerView list = Screens.list(grid);
        Screens.heart(list, 1).performClick();
        // The picture is opened through the launcher, a different screen from this grid, so a
        // filled heart shows the mark is read from shared storage.
        FullscreenImage screen = FullscreenImageTest.open(1);
        ImageView heart = screen.findViewById(ViewIds.favoriteButton);
        assertEquals(DrawableIds.favoriteFilled, Screens.icon(heart));

        ViewPager2 pager = screen.findViewById(ViewIds.viewPager);
        // A jump without animation makes the following heart tap apply to item 3; a fresh grid
        // must then show that item's heart filled.
        pager.setCurrentItem(3, false);
        heart.performClick();
        RecyclerView again = Screens.list(
                Robolectric.buildActivity(MainActivityGrid.class).setup().get());
        assertEquals(DrawableIds.favoriteFilled, Screens.icon(Screens.heart(again, 3)));
    }
}
