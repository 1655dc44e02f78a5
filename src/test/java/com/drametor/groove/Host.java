package com.drametor.groove;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.server.GrooveServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part in tests: the replacement server (one for the JVM, which the app reaches through
 * the groove.server setting), starting activities as Android does, taps, and waiting for the
 * app's background work.
 */
public final class Host {
    public static GrooveServer server;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private Host() {
    }

    /**
     * Starts the server once, forgets any user saved by an earlier test, and gives this device an
     * Android id of its own (as every device has), so that each test's visitor is a new user.
     */
    public static GrooveServer server() throws Exception {
        if (server == null) {
            server = new GrooveServer();
            System.setProperty("groove.server", "http://127.0.0.1:" + server.start(0));
        }
        launched.clear();
        UserDataManager.clearUserData();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        BaseApplication.androidId = BaseApplication.getAndroidId(RuntimeEnvironment.getApplication());
        return server;
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        topTask(controller.get());
        idle();
        return controller.get();
    }

    /**
     * Ends the activities launched since the last call, last first, as Android ends a finished task,
     * so that their listeners (EventBus, IM) and timers stop.
     */
    public static void closeAll() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (int i = launched.size() - 1; i >= 0; i--) {
            Activity activity = launched.get(i).get();
            if (!activity.isDestroyed()) {
                activity.finish();
                instrumentation.callActivityOnPause(activity);
                instrumentation.callActivityOnStop(activity);
                instrumentation.callActivityOnDestroy(activity);
            }
        }
        launched.clear();
        idle();
    }

    /** As on a device, getRunningTasks answers the app's own task with the activity last started on top. */
    private static void topTask(Activity activity) {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((android.app.ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE)).setTasks(java.util.List.of(task));
    }

    /** The activity that the app started last (from any activity), launched; null when none. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static long lastTap;

    /**
     * A tap, after enough time that the app's double-tap guards let it through: the looper's clock
     * moves on, and at least a second of wall-clock time (which the guards read) since the last tap.
     * As a finger, it lands only on a view that shows with a size.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("tap on a view that shows with no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        long wait = lastTap + 1001 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        boolean clicked = view.performClick();
        // Read after the click, so that the guard's own reading is never later than this one.
        lastTap = System.currentTimeMillis();
        assertTrue("tap on a view that can't be clicked", clicked);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (System.nanoTime() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Logs in as a new visitor through the login screen and answers the main screen it opens. */
    public static MainActivity loginAsVisitor() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.img_choose));
        tap(login.findViewById(R.id.rl_visitor_login));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return launch(MainActivity.class, started[0]);
    }
}
