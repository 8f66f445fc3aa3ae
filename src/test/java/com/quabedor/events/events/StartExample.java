/*
 * Replays the app's launch as the launcher does and saves a PNG of each screen under target/start.
 * The LAUNCHER intent is resolved to its activity, that splash is built, two seconds of
 * main-looper time let it start its next screen, and that screen is built from the started Intent.
 * Native graphics mode makes drawing produce real pixels.
 */
package com.quabedor.events.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the launcher does it (see the README); a PNG of each screen lands in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolves to whichever activity the manifest marks as launcher, so no class is fixed
        // here.
        Activity splash = open(launcher.setClassName(context, context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(splash, "1-splash");
        save(open(shadowOf(splash).getNextStartedActivity()), "2-main");
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The result is ignored, as the folder may already exist; the path is relative to the
        // working directory.
        new File("target/start").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
