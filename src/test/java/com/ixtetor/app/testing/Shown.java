package com.ixtetor.app.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows (the texts of its shown views, its rows) and the screen it asked for next. */
public final class Shown {

    private Shown() {
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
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

    /** The text of the TextView with this id. */
    public static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The row (the ancestor with rowId) that shows this text. */
    public static View row(View root, String text, int rowId) {
        List<View> rows = new ArrayList<>();
        rows(root, rowId, rows);
        for (View row : rows) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" in " + texts(root));
    }

    /** The item of the list (a child of the RecyclerView) that shows this text. */
    public static View item(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item shows \"" + text + "\" in " + texts(list));
    }

    /** The shown views with this id under root, in layout order. */
    public static List<View> rows(View root, int id) {
        List<View> out = new ArrayList<>();
        rows(root, id, out);
        return out;
    }

    private static void rows(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                rows(group.getChildAt(i), id, out);
            }
        }
    }

    /** Waits until the screen shows this text. */
    public static void waitForText(Activity activity, String text) {
        Backend.idleUntil(() -> texts(activity).contains(text));
    }

    /** The next screen the activity asked for, which must be of this class. */
    public static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent next = Host.nextScreen(from);
        assertNotNull("no screen started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
