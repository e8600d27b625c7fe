/*
 * Registry of open activities for the whole process: screens add and remove themselves, and
 * finishActivity closes every registered activity of exactly the given class.
 */
package com.sun.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的页面，以便按类关闭
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getAppInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so a removeActivity call made while an activity finishes cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
