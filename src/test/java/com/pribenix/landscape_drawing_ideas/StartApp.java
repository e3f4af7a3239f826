/*
 * Resolves the app's launcher activity from the package's MAIN / LAUNCHER intent and starts it in
 * Robolectric. It waits for the first picture, draws the whole window into a bitmap saved as a
 * PNG, and prints the toolbar title and each item's number. It asserts nothing; the output is for
 * a person to look at.
 */
package com.pribenix.landscape_drawing_ideas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.settings.ViewIds;

/**
 * Starts the app as the system's launcher would, in Robolectric, saves a picture of its window
 * as target/launcher.png and prints the screen's title and items. Not a test: run it by name,
 * `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        // The launcher's own query: the package's MAIN / LAUNCHER activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken; if no activity answers the query, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Loading the class by name keeps the run right if another activity becomes the launcher;
        // asSubclass fails at once if the class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        View window = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(ViewIds.galleryRecycler);
        ImageView first = Screens.item(list, 0).itemView.findViewById(ViewIds.imageView);
        // Glide delivers on other threads, so drawing waits until at least the first picture is
        // set; later items may still be blank.
        Screens.waitFor(() -> first.getDrawable() != null);

        // ARGB_8888 keeps full colour and alpha; PNG is lossless, so the quality value of 100 has
        // no effect.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream fails if target is
        // missing there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png"))
        {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        System.out.println("Screen: " + type.getSimpleName() + " \"" + toolbar.getTitle() + "\"");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
        {
            // Each item is scrolled into view first, because RecyclerView holds views only for
            // laid-out positions.
            TextView number = Screens.item(list, i).itemView.findViewById(ViewIds.numberText);
            System.out.println("  item " + number.getText());
        }
        System.out.println("Saved target/launcher.png");
    }
}
