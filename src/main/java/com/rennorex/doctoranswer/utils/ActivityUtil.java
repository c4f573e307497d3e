/*
 * Static helpers that build an explicit Intent for a target class, optionally add one extra, and
 * start it either normally or for a result. A static list of activities lets callers finish one
 * class or all of them. The Bundle overloads store the whole Bundle as a single extra under the
 * given key, so receivers read it with getBundleExtra(key). The finish methods only reach
 * activities passed to addActivity and not yet removed.
 */
package com.rennorex.doctoranswer.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 的跳转与管理：BaseActivity 创建时加入，销毁时移除
 */
public class ActivityUtil {
    /**
     * Holds strong references in insertion order. The same activity added twice appears twice, and
     * removeActivity drops only the first copy.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivity(Activity activity, Class<?> cls, String key, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, bundle);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> cls, String key, String value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> cls, String key, int value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, String key, String value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, String key, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 关闭某一类的 Activity
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy so the list can change while activities finish without breaking the
        // loop. getClass().equals matches the exact class only, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有 Activity
     */
    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared right after finishing, so later removeActivity calls for these activities find
        // nothing to remove.
        activities.clear();
    }
}
