package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which android-all 15
 * lacks; SDK 35 never calls it, so an empty class lets WallpaperManager run in tests.
 */
public final class WallpaperDescription
{
}
