// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Keeps the app's activities (weakly, dropping finished ones) so that some can be closed together. */
public final class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        prune();
        activities.add(new WeakReference<>(activity));
    }

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : alive()) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity that is not of this class. */
    public void finishActivityWithoutCurrent(Class<?> cls) {
        for (Activity activity : alive()) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    private List<Activity> alive() {
        prune();
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            list.add(ref.get());
        }
        return list;
    }

    private void prune() {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
