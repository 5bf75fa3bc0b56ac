package com.lorrovio.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrovio.live.api.Api;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the backend replacement (stubs/server) on free ports, points the app's settings
 * at it, and runs the main looper while waiting for network answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = Backend.start(0, 0);
        Api.BASE_URL = "http://127.0.0.1:" + backend.httpPort() + "/";
        Api.CHAT_SERVER_URL = "http://127.0.0.1:" + backend.socketPort();
    }

    /**
     * The app keeps state in statics that outlive one test's application: the shared preferences editor, the screen
     * stack and the default event bus with every screen still registered on it; and the screens a test started
     * would go on with their timers. Each test starts from none of it.
     */
    @After
    public void stopBackend() throws ReflectiveOperationException {
        for (ActivityController<?> controller : started) { // their timers would go on reporting into the next test
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // paused or destroyed by the test itself
            }
        }
        started.clear();
        backend.stop();
        PreferencesUtil.commit();
        ActivityTool.finishAllActivity();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds; network callbacks arrive on it. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Waits for the activity to start another of the app's screens and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    /** Waits for the latest toast to read the given text. */
    public static void waitToast(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the latest was \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** Waits until no thread runs code of the given class, as when a callback thread has gone on. */
    public static void waitForNoThreadIn(Class<?> type) {
        waitUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(type.getName())));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs the phone in on the backend (its user is made on first login) and keeps the session in the app. */
    public Store.User loginAs(String tel) {
        Store.User user;
        synchronized (backend.store()) {
            user = backend.store().login(tel, backend.store().sendCode(tel), "");
        }
        keepSession(user.token, user.mid);
        return user;
    }

    /** Marks the app as logged in with the session values the login screen keeps. */
    public static void keepSession(String token, int mid) {
        PreferencesUtil.init(org.robolectric.RuntimeEnvironment.getApplication());
        PreferencesUtil.putString("token", token);
        PreferencesUtil.putInt("mid", mid);
        PreferencesUtil.putBoolean("islogin", true);
        PreferencesUtil.putBoolean("isfer", false);
        PreferencesUtil.commit();
    }
}
