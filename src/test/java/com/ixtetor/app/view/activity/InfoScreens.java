package com.ixtetor.app.view.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetor.app.testing.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** What the info screens' tests read off a screen, and the finger's drag on a list. */
final class InfoScreens {

    private InfoScreens() {
    }

    /** The texts that show under the view, in layout order. */
    static List<String> texts(View root) {
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        Host.collectText(root, out);
        return out;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first TextView under the root with exactly this text, shown or not (null if none). */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In each row of the list on screen, in order, the view with this id. */
    static List<View> inRows(ViewGroup list, int id) {
        ShadowLooper.idleMainLooper();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found != null) {
                out.add(found);
            }
        }
        return out;
    }

    /** A finger drags over the view from y to y (view coordinates) and lifts. */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            float y = fromY + (toY - fromY) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * steps + 500, MotionEvent.ACTION_UP, x, toY, 0));
        // let a fling or a spinner settle
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Pull-to-refresh: a long drag down from the top of the list. */
    static void pullDown(View list) {
        drag(list, 20, list.getHeight() - 20);
    }

    /** Load-more: a drag up at the end of the list. */
    static void pushUp(View list) {
        drag(list, list.getHeight() - 20, 20);
    }
}
