package com.pribenix.landscape_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.settings.ViewIds;

/**
 * Test helpers: what a user sees and does on the screens.
 */
final class Screens
{
    private Screens()
    {
    }

    /** Idles the main looper until the condition holds: Glide delivers from its own threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // At most ten seconds. The 20 ms sleep between idles gives other threads time to deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (true)
        {
            idle();
            if (condition.getAsBoolean())
            {
                return;
            }
            if (System.currentTimeMillis() > end)
            {
                // fail throws, which ends the loop.
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Runs what is due on the main thread, such as a posted ad load. */
    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the given one asked for, as the system would. */
    static <T extends Activity> T opened(Activity from, Class<T> type)
    {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if anything else was started. The intent is then used unchanged, extras included.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The item view at a position, scrolled into sight. */
    static RecyclerView.ViewHolder item(RecyclerView list, int position)
    {
        list.scrollToPosition(position);
        // Measure and layout make RecyclerView create the holder. Without them,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The list of a list screen: the launcher, the grid or the gallery. */
    static RecyclerView list(Activity activity)
    {
        // All three list screens share galleryRecycler.
        return activity.findViewById(ViewIds.galleryRecycler);
    }

    /** The heart of the item at a position. */
    static ImageView heart(RecyclerView list, int position)
    {
        return item(list, position).itemView.findViewById(ViewIds.itemFavoriteButton);
    }

    /** A tap on the picture at a position of a list screen. */
    static void tapPicture(Activity activity, int position)
    {
        item(list(activity), position).itemView.findViewById(ViewIds.imageView).performClick();
    }

    /** The drawable resource an image view shows. */
    static int icon(ImageView view)
    {
        // Robolectric records the resource id each drawable was made from, so icons compare by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
