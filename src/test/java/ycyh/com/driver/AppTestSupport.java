package ycyh.com.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ycyh.com.driver.api.ServerInterceptor;
import ycyh.com.driver.server.StandInServer;

/**
 * Shared by the tests and the start class: the stand-in backend (one per JVM, on a free port, with
 * the app's server setting pointed at it) and waiting for the app's background requests.
 */
public final class AppTestSupport {

    static {
        // MultiDex.install reads the VM version to decide whether the VM loads secondary dex files
        // itself; the JVM's own version string would make it try (and fail) to patch the class path.
        System.setProperty("java.vm.version", "2.1.0");
        // The app ends its process with System.exit (exitApp, killAppProcess), which would end the
        // test JVM: while app code is on the stack the exit throws instead. The runners' own exit
        // after the run (JUnitCore's for the start class, surefire's) has no app code on the stack.
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkPermission(java.security.Permission perm, Object context) {
                }

                @Override
                public void checkExit(int status) {
                    if (StackWalker.getInstance().walk(s -> s.anyMatch(f -> f.getClassName().startsWith("ycyh.com.driver.")
                            && !f.getClassName().startsWith(AppTestSupport.class.getName())))) {
                        throw new SecurityException("System.exit(" + status + ") inside a test");
                    }
                }
            });
        }
    }

    private static StandInServer server;

    private AppTestSupport() {
    }

    /**
     * The running stand-in backend; started on first use with fresh seed data. Each call points the
     * app's server setting at it (tests in another graphics mode run in another Robolectric sandbox,
     * with their own copy of this class and its own stand-in) and tells the host the length of the
     * app's sound (R.raw.music), without which MediaPlayer.create returns null (Robolectric forgets
     * it after each test). Every test and the start call this before they open a screen.
     */
    public static synchronized StandInServer server() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ServerInterceptor.PROPERTY, server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (background replies arrive), at most 20 s (CI machines may be slow). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static final java.util.List<ActivityController<?>> LAUNCHED = new java.util.ArrayList<>();

    /** Builds, starts and shows the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            LAUNCHED.add(controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity as the launcher or another screen would start it. */
    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Destroys what launch started, so no timer, poll or EventBus subscriber outlives its test, then
     * settles: a late reply would otherwise land in the next test, saving this test's driver over
     * that test's login. Every test class calls it after each test.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : LAUNCHED) {
            try {
                controller.close();
            } catch (RuntimeException e) {
                // the test had already finished and destroyed this screen
            }
        }
        LAUNCHED.clear();
        settle();
    }

    /** Lets the replies still under way arrive: the stand-in quiet for 200 ms, at most 5 s. */
    public static void settle() {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (server().busyWithin(200) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls the view into the window as the user would scroll to it, and fails the test when it
     * is still not shown (it or a parent not VISIBLE), has no size or lies outside the window.
     */
    public static void reach(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // lays out what changed since
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name + " can't be reached: " + (!view.isShown() ? "not shown"
                    : view.getWidth() == 0 || view.getHeight() == 0 ? "no size" : "outside the window"));
        }
    }

    /**
     * Taps a view as a finger would (reach, then click) and lets the click's follow-up tasks run.
     * ButterKnife ignores a click until the main looper has run its re-enable task; a test that
     * ended before that task ran would leave its static guard shut for the next test, so the
     * guard is opened first.
     */
    public static void click(View view) {
        reach(view);
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree, one "id: text" line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "-";
            if (view.getId() != View.NO_ID) {
                try {
                    id = view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException e) {
                    // an id the resources do not name
                }
            }
            out.append(id).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
