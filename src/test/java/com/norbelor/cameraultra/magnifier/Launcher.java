package com.norbelor.cameraultra.magnifier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): plays a phone's launcher and the device. It starts the
 * manifest's launcher activity with the manifest's Application, lets the main looper run so the
 * app goes its own way, prints each activity it reaches and saves a PNG of each screen under
 * target/screens/. It is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * The looper advances in 250 ms steps, and a screen counts as settled after 15 s without a new
     * start. That is at most 60 steps per screen.
     */
    private static final Duration STEP = Duration.ofMillis(250);
    private static final Duration QUIET = Duration.ofSeconds(15);

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        ActivityController<? extends Activity> current = null;
        while (intent != null) {
            // Only a screen still in the foreground is paused and stopped, as when a phone covers
            // it with the next one. A screen that finished itself is left alone.
            if (current != null && !current.get().isFinishing()) {
                current.pause().stop();
            }
            // Only explicit intents can be followed, because the component is the class that gets
            // built.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().visible();
            screen++;
            System.out.println("Reached " + type.getName());
            // Cleared so the loop ends when the current screen starts nothing within the quiet
            // time.
            intent = null;
            for (Duration waited = Duration.ZERO; intent == null && waited.compareTo(QUIET) < 0; waited = waited.plus(STEP)) {
                // Advancing the fake clock runs delayed posts such as timers that lead to the next
                // screen.
                shadowOf(Looper.getMainLooper()).idleFor(STEP);
                // Read from the application, so starts made through any context of the app are
                // seen.
                intent = shadowOf(app).getNextStartedActivity();
            }
            // The screen is saved after the wait, so it shows the state it settled in, including
            // the last screen.
            save(current.get(), screen);
        }
        System.out.println("Stayed on " + current.get().getClass().getName() + " for " + QUIET.getSeconds() + " s");
    }

    /** Starts the content providers the manifest declares, as a phone does before the app runs. */
    private static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // Passing the ProviderInfo gives the provider the authority the manifest declares for
            // it.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private static void save(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gives a 1 x 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names sort in visiting order, for example "3-MainActivity.png" for the third screen.
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
