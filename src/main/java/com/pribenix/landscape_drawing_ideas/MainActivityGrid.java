package com.pribenix.landscape_drawing_ideas;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.GridAdapter;

/**
 * MainActivityGrid
 * - The images in a grid
 * - Toolbar, back press, banner, image loading and open count as in GalleryActivityPribenix
 */
public class MainActivityGrid
        extends GalleryActivityPribenix

{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Super fills recyclerView and imageList. The grid set below replaces the gallery's single
        // row.
        super.onCreate(savedInstanceState);


        // Two columns; GridAdapter casts this activity back to count the opens.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new GridAdapter(this, imageList));
    }
}
