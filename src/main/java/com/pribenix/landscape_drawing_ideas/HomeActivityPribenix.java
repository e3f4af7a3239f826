package com.pribenix.landscape_drawing_ideas;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HomeAdapter;
import app.settings.MenuIds;
import app.settings.ViewIds;

/**
 * HomeActivityPribenix
 * - Launcher: the images as a vertical list
 * - Menu to the grid, gallery and favorites screens
 * - Toolbar, back press, banner, image loading and open count as in GalleryActivityPribenix
 */
public class HomeActivityPribenix
        extends GalleryActivityPribenix

{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Super inflates the layout and fills recyclerView and imageList, which the lines below
        // use. Any layout manager or adapter it set is replaced here.
        super.onCreate(savedInstanceState);


        // The launcher has no screen to go up to.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);


        // Vertical list; HomeAdapter casts this activity back to count the opens.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HomeAdapter(this, imageList));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(MenuIds.homeMenu, menu);
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == ViewIds.gridMenuItem)
        {
            // Each screen opens on top of this one, so back returns here.
            startActivity(new Intent(this, MainActivityGrid.class));

            return true;
        }
        else if (item.getItemId() == ViewIds.galleryMenuItem)
        {
            startActivity(new Intent(this, GalleryActivityPribenix.class));

            return true;
        }
        else if (item.getItemId() == ViewIds.favoritesMenuItem)
        {
            startActivity(new Intent(this, FavoritesActivity.class));

            return true;
        }

        // Any other id goes to the gallery's handling.
        return super.onOptionsItemSelected(item);
    }
}
