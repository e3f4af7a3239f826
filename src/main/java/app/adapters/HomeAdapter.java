package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pribenix.landscape_drawing_ideas.FullscreenImage;
import com.pribenix.landscape_drawing_ideas.HomeActivityPribenix;

import java.util.ArrayList;
import java.util.List;

import app.settings.DrawableIds;
import app.settings.ImageItem;
import app.settings.LayoutIds;
import app.settings.ViewIds;

/**
 * HomeAdapter.java -> Manages image list of HomeActivityPribenix
 * - Manages favorite images
 * - Opens fullscreen when image clicked
 */
public class HomeAdapter
        extends RecyclerView.Adapter

{
    private final Context context;
    /**
     * Elements must be ImageItem. The raw list is cast on every read and copied whole into the
     * fullscreen intent.
     */
    private final List items;
    private final SharedPreferences prefs;





    // Constructor
    public HomeAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;


        // Initialize SharedPreferences
        prefs = context.getSharedPreferences("Favorites", Context.MODE_PRIVATE);


        // Load favorites when adapter is created
        loadFavorites();
    }



    /**
     * Save a single image favorite status to SharedPreferences.
     * @param item The image item
     * @param position The position of the image in the list
     */
    private void saveFavorite(ImageItem item, int position)
    {
        SharedPreferences.Editor editor = prefs.edit();

        // The key is the file name, as in FullscreenImage, so the flag stays with its image
        // whatever the asset order.
        editor.putBoolean(item.getFileName(), item.isFavorite());
        // apply writes to disk later, but the new value is visible in memory at once.
        editor.apply();
    }

    /**
     * Open fullscreen view when image is clicked.
     * @param position The position of the clicked image
     * @param v The view that was clicked
     */
    private void openFullscreen(int position, View v)
    {
        Intent intent = new Intent(context, FullscreenImage.class);
        // The ArrayList copy makes the list a Serializable extra. The keys must match those
        // FullscreenImage reads.
        intent.putExtra("imageList", new ArrayList<>(items));
        intent.putExtra("position", position);
        // The context must be a HomeActivityPribenix. Otherwise the cast below throws after the
        // fullscreen screen has already started.
        context.startActivity(intent);

        ((HomeActivityPribenix) context).incrementOpenCount();
    }

    /**
     * Toggle favorite status when favorite button is clicked.
     * @param item The image item
     * @param holder The ViewHolder for the item
     * @param position The position of the item in the list
     * @param v The view that was clicked
     */
    private void toggleFavorite(ImageItem item, HomeViewHolder holder, int position, View v)
    {
        boolean newState = !item.isFavorite();
        // The item changes before the icon and the save so both use the new state.
        item.setFavorite(newState);

        // Update favorite icon
        holder.favoriteButton.setImageResource(
                newState ? DrawableIds.favoriteFilled : DrawableIds.favoriteBorder
        );

        // Save updated favorite status
        saveFavorite(item, position);
    }

    /**
     * Load saved favorite status for all images from SharedPreferences.
     */
    private void loadFavorites()
    {
        for (int i = 0; i < items.size(); i++)
        {
            // A missing key reads as false.
            boolean isFavorite = prefs.getBoolean(((ImageItem) items.get(i)).getFileName(), false);
            ((ImageItem) items.get(i)).setFavorite(isFavorite);
        }
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.homeItemLayout, parent, false);

        return new HomeViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Holders come only from onCreateViewHolder, so the cast always holds.
        bindView((HomeViewHolder) holder, position);
    }

    public void bindView(HomeViewHolder holder, int position)
    {
        // Both click listeners capture this item and position, and each rebind replaces them.
        ImageItem item = (ImageItem) items.get(position);

        Glide.with(context)
                .load("file:///android_asset/" + item.getFileName())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);

        // Numbers shown are 1-based: position 0 shows "1".
        holder.numberText.setText(String.valueOf(position + 1));


        // Favorite
        holder.favoriteButton.setImageResource(
                item.isFavorite() ? DrawableIds.favoriteFilled : DrawableIds.favoriteBorder
        );


        // Open fullscreen
        holder.imageView.setOnClickListener(v -> openFullscreen(position, v));


        // Inline Favorite Toggle
        holder.favoriteButton.setOnClickListener(v -> toggleFavorite(item, holder, position, v));
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;
        TextView numberText;
        ImageButton favoriteButton;


        public HomeViewHolder(View view)
        {
            super(view);

            imageView = view.findViewById(ViewIds.imageView);
            numberText = view.findViewById(ViewIds.numberText);
            favoriteButton = view.findViewById(ViewIds.itemFavoriteButton);
        }
    }
}
