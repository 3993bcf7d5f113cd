package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the travel and recharge tests share: texts, rows, dialogs, pulls, shipped answers. */
public final class TravelTesting {

    private TravelTesting() {
    }

    /** The texts of the shown TextViews under the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of a list (ListView or RecyclerView) under root that shows this text. */
    public static View row(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows \"" + text + "\" in " + texts(root), found);
        View v = found;
        while (!(v.getParent() instanceof AdapterView) && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views with this id under the activity's window, in layout order. */
    public static List<View> views(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        collectViews(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collectViews(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), id, out);
            }
        }
    }

    /** Taps the view with this id in the list row that shows this text. */
    public static void tapInRow(Activity activity, String rowText, int id) {
        Session.tap(row(activity, rowText).findViewById(id));
    }

    /** Taps a ListView row as a finger would (its item click). */
    public static void tapListRow(Activity activity, String rowText) {
        View row = row(activity, rowText);
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the activity asked for; fails if there is none or it is another one. */
    public static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent next = Host.nextScreen(from);
        assertNotNull("no screen started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast with this text (toasts of answers come on the main looper). */
    public static void awaitToast(String text) {
        Backend.idleUntil(() -> ShadowToast.showedToast(text));
    }

    /** The hint of the app's own confirm dialog (AppDialog) shown last. */
    public static String dialogHint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dia_tv_hint)).getText().toString();
    }

    /** Taps the confirm button of the AppDialog shown last. */
    public static void confirmDialog() {
        Session.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_tv_ensuere));
    }

    /** Picks the item with this text in the list dialog (support AlertDialog) shown last. */
    public static void pick(String item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + item + " in the dialog");
    }

    /** The content of the popup window shown last, once laid out. */
    public static View popup() {
        android.widget.PopupWindow window = shadowOf(Host.app()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        ShadowLooper.idleMainLooper();
        return window.getContentView();
    }

    /** Pulls the view down from its top and lets go, which refreshes a pull-to-refresh list. */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 640; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 640, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Hands the result that the picker screen set back to the screen that started it. */
    public static void returnResult(Activity caller, Intent request, Activity picker) {
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The text of a shipped answer of the backend stand-in (path as "api/x/y"). */
    public static String shipped(String path) {
        try {
            return new String(Files.readAllBytes(new File(Backend.SHIPPED_DATA, path + ".json").toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A shipped answer, parsed as the screens parse it. */
    public static <T> T shipped(String path, Class<T> type) {
        return new Gson().fromJson(shipped(path), type);
    }

    /** Waits until the screen has handled the answer of the n-th request to this path; its params. */
    public static Map<String, Object> answered(Backend backend, String path, int times) {
        return Session.awaitAnswer(backend, path, times);
    }

    public static Map<String, Object> answered(Backend backend, String path) {
        return Session.awaitAnswer(backend, path, 1);
    }

    /** How many requests to this path the backend got. */
    public static long count(Backend backend, String path) {
        return Session.paths(backend).stream().filter(path::equals).count();
    }
}
