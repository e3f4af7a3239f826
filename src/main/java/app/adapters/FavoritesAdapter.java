/*
 * Binds a list of asset file names to RecyclerView rows, one picture per row. onCreateViewHolder
 * inflates the favorite item layout and wraps it in a FavoriteViewHolder, which finds its image
 * view once. onBindViewHolder then loads the name at the row's position from the bundled assets
 * into that view with Glide, and getItemCount reports the list's size.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.settings.LayoutIds;
import app.settings.ViewIds;

/**
 * FavoritesAdapter
 * - Shows the favorite images of FavoritesActivity
 */
public class FavoritesAdapter
        extends RecyclerView.Adapter

{
    /**
     * Elements are the favorite images' asset file names.
     */
    private final List favorites;





    // Constructor
    public FavoritesAdapter(List favorites)
    {
        // Keeps the caller's list itself rather than a copy; getItemCount and onBindViewHolder
        // read it on every call.
        this.favorites = favorites;
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.favoriteItemLayout, parent, false);

        return new FavoriteViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return favorites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ImageView imageView = ((FavoriteViewHolder) holder).imageView;

        // Glide is tied to the image view, so a recycled row's earlier load gives way to the new
        // one. With no disk cache, each bind reads the asset again.
        Glide.with(imageView)
                .load("file:///android_asset/" + favorites.get(position))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;

        public FavoriteViewHolder(View view)
        {
            super(view);

            imageView = view.findViewById(ViewIds.imageView);
        }
    }
}
