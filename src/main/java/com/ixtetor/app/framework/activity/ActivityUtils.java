package com.ixtetor.app.framework.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens and closes screens. An Intent handed in carries only extras; the target class is set here.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void push(Activity activity, Class<?> target) {
        push(activity, target, null);
    }

    public static void push(Activity activity, Class<?> target, Intent intent) {
        activity.startActivity(target(activity, target, intent));
    }

    public static void push(Activity activity, Class<?> target, Intent intent, int requestCode) {
        activity.startActivityForResult(target(activity, target, intent), requestCode);
    }

    public static void pop(Activity activity) {
        activity.finish();
    }

    /** Hands the intent back with RESULT_OK and closes the screen. */
    public static void pop(Activity activity, Intent intent) {
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private static Intent target(Activity activity, Class<?> target, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(activity, target);
        return i;
    }
}
