/*
 * Holds strong references to registered activities in a static list, so the app can finish all of
 * them or every instance of one class. addActivity and getActivitySize prune dead entries first;
 * the finish methods work on a snapshot.
 */
package com.lorrovio.live.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * App-wide stack of the screens registered in BaseActivity.onCreate. Finishing or destroyed
 * screens are dropped on every call, so the size counts only live ones.
 */
public class ActivityTool {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        prune();
        activities.add(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static void finishActivity(Class<?> cls) {
        // A snapshot lets remove run inside the loop without ConcurrentModificationException. The
        // match is on the exact class, so subclasses are left running.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public static int getActivitySize() {
        prune();
        return activities.size();
    }

    private static void prune() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Both checks are needed: isFinishing catches a screen on its way out, and isDestroyed
            // catches one that is already gone.
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
