/*
 * Supplies a pager's pages, one per ImageItem. onCreateViewHolder inflates the fullscreen page
 * layout into a PageViewHolder, which looks up its image view. onBindViewHolder casts the item at
 * the page's position to ImageItem and loads its asset file into that view with Glide. The page
 * count is the list's size, so an empty list gives no pages.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.settings.ImageItem;
import app.settings.LayoutIds;
import app.settings.ViewIds;

/**
 * FullscreenAdapter
 * - One ViewPager2 page per image of FullscreenImage
 */
public class FullscreenAdapter
        extends RecyclerView.Adapter

{
    private final Context context;
    /**
     * Elements must be ImageItem.
     */
    private final List items;





    // Constructor
    public FullscreenAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // ViewPager2 needs the page's root to match its parent in both directions.
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.fullscreenPageLayout, parent, false);

        return new PageViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // A list element of any other type throws ClassCastException here, when the page is bound,
        // not when the adapter is built.
        ImageItem item = (ImageItem) items.get(position);

        // Glide is bound to the stored context, and disk caching is off, so each page bound reads
        // its asset again.
        Glide.with(context)
                .load("file:///android_asset/" + item.getFileName())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(((PageViewHolder) holder).imageView);
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;

        public PageViewHolder(View view)
        {
            super(view);

            imageView = view.findViewById(ViewIds.imageView);
        }
    }
}
