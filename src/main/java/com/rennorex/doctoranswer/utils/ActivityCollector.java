/*
 * Keeps a static list of weak references so a group of screens can be closed together. addActivity
 * skips an activity that is already listed, compared by identity. finishAll finishes every one
 * that is still alive and not already finishing, then empties the list.
 */
package com.rennorex.doctoranswer.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 收集一组页面（如提问流程），流程结束时一起关掉
 */
public class ActivityCollector {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public static void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
