/*
 * Gathers view ids and menu item ids under readable names, so screens, adapters and tests all look
 * views up through this one holder.
 */
package app.settings;

import com.pribenix.landscape_drawing_ideas.R;

/**
 * Abstract holder of the view ids; it is never instantiated.
 */
public abstract class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int galleryRecycler = R.id.galleryRecycler;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int favoritesRecycler = R.id.favoritesRecycler;
    public static final int imageView = R.id.imageView;
    public static final int numberText = R.id.numberText;
    /**
     * The heart on a list item. It is separate from favoriteButton, the heart on the fullscreen
     * screen, and the tests use each where it lives.
     */
    public static final int itemFavoriteButton = R.id.itemFavoriteButton;
    public static final int viewPager = R.id.viewPager;
    public static final int wallpaperButton = R.id.wallpaperButton;
    public static final int favoriteButton = R.id.favoriteButton;
    public static final int shareButton = R.id.shareButton;
    public static final int positionText = R.id.positionText;
    public static final int adContainer = R.id.adContainer;
    /**
     * Menu item ids share this holder with the view ids; screens compare them with
     * MenuItem.getItemId in onOptionsItemSelected.
     */
    public static final int wallpaperMenuItem = R.id.wallpaperMenuItem;
    public static final int shareMenuItem = R.id.shareMenuItem;
    public static final int gridMenuItem = R.id.gridMenuItem;
    public static final int galleryMenuItem = R.id.galleryMenuItem;
    public static final int favoritesMenuItem = R.id.favoritesMenuItem;
}
