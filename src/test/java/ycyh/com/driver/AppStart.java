/*
 * Drives the app from its launcher intent, one screen at a time, against the test server. Each
 * screen is launched, its visible texts are printed and its window is drawn into a PNG. The main
 * looper then runs until that screen starts another activity, whose intent becomes the next
 * screen. The loop stops when a screen starts nothing within 5 s.
 */
package ycyh.com.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ycyh.com.driver.activity.FristActivity;

/**
 * The start: runs the app as Android would (README: mvn -q test-compile exec:java) against the
 * stand-in backend, follows each screen it opens, prints their texts and writes
 * target/screenshots/&lt;Activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend: " + AppTestSupport.server().url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FristActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        while (intent != null) {
            Activity activity = AppTestSupport.launch(intent);
            show(activity);
            intent = waitForNext(activity);
        }
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Idling runs posted tasks and delivered replies, so a screen that opens the next one
            // after a server answer can do so before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so the same start is never
            // followed twice.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        System.out.print(AppTestSupport.texts(root));
        // The window measures the configured 360x640 dp at xhdpi, which is 2 px per dp, so
        // 720x1280 px; createBitmap would throw on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots on the first run, relative to the working directory.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
