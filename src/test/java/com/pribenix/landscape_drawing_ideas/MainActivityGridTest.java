/*
 * Checks the grid screen: a GridLayoutManager over the five pictures, a tap on the fourth that
 * opens fullscreen at "4 / 5", and an up press that finishes the screen.
 */
package com.pribenix.landscape_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGridTest
{
    @Test
    public void showsThePicturesInAGridOpensOneAndCloses()
    {
        MainActivityGrid grid = Robolectric.buildActivity(MainActivityGrid.class).setup().get();
        RecyclerView list = Screens.list(grid);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(5, list.getAdapter().getItemCount());

        Screens.tapPicture(grid, 3);
        TextView position = Screens.opened(grid, FullscreenImage.class).findViewById(ViewIds.positionText);
        assertEquals("4 / 5", position.getText().toString());

        // android.R.id.home stands for the toolbar's up arrow, which the launcher turns off but
        // the grid leaves as inherited; pressing it finishes the grid.
        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertTrue(grid.isFinishing());
    }
}
