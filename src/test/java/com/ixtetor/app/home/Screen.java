package com.ixtetor.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.customview.FlyBanner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the tests of the Home and Publish jobs share: the texts a screen shows, its requests, a user. */
public final class Screen {

    private Screen() {
    }

    /** Logs user 7 in, as the login screen leaves it. */
    public static void login() {
        Session.loggedIn();
    }

    /** Logs out: the user is kept in singletons that outlive a test. */
    public static void logout() {
        Session.loggedOut();
    }

    /** The message of the dialog shown last (platform or support AlertDialog), or null. */
    public static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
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

    /** Runs the main looper until the view shows this text, and returns the view showing it. */
    public static TextView awaitText(View root, String text) {
        Backend.idleUntil(() -> withText(root, text) != null);
        return withText(root, text);
    }

    /** The first shown view under root whose text is this, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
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

    /** Taps the view and lets the screen answer (a tap is taken once per frame, as on a device). */
    public static void tap(View view) {
        clicksOn();
        view.performClick();
        Backend.idleUntil(() -> true);
    }

    /**
     * ButterKnife takes no click until a click's view has run its re-enabling post; a view that a
     * click closes (a dialog's) never runs it.
     */
    private static void clicksOn() {
        try {
            java.lang.reflect.Field enabled =
                    butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view with this text (or the nearest clickable parent of it). */
    public static void tapText(View root, String text) {
        View view = awaitText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        clicksOn();
        view.performClick();
        Backend.idleUntil(() -> true);
    }

    /** Pulls the list down from its top and lets go, as a user asks for a refresh. */
    public static void pullToRefresh(RecyclerView list) {
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 60; y <= 410; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 410, 0));
        Backend.idleUntil(() -> true);
    }

    /** The list comes to rest at its end, as after a fling: a list that can load more does so. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Backend.idleUntil(() -> true);
    }

    /** Waits until the list shows a row with this text, then taps that row where the text is. */
    public static void tapRow(RecyclerView list, String text) {
        awaitText(list, text);
        tapText(list, text);
    }

    /** The row of the list that shows this text, once it shows. */
    public static View row(RecyclerView list, String text) {
        View view = awaitText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The image a FlyBanner shows (current) or one beside it, to tap. */
    public static View bannerPage(FlyBanner banner, boolean current) {
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        Backend.idleUntil(() -> pages.getChildCount() >= 3);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if ((page.getLeft() == pages.getScrollX()) == current) {
                return page;
            }
        }
        throw new AssertionError("no such banner page");
    }

    /** The first view of this type under root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Gives the test's own backend the shipped answers of these paths. */
    public static void answerAsShipped(Backend backend, String... paths) throws Exception {
        for (String path : paths) {
            backend.answer(path, new String(Files.readAllBytes(
                    new File(Backend.SHIPPED_DATA, path + ".json").toPath()), StandardCharsets.UTF_8));
        }
    }

    /** The requests the app sent to this path, in order. */
    public static List<Map<String, Object>> sent(Backend backend, String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> request : backend.requests()) {
            if (path.equals(request.get("path"))) {
                out.add(request);
            }
        }
        return out;
    }

    /** Waits for the n-th request to this path and returns it. */
    public static Map<String, Object> awaitSent(Backend backend, String path, int n) {
        Backend.idleUntil(() -> sent(backend, path).size() >= n);
        return sent(backend, path).get(n - 1);
    }

    /** Waits for the first request to this path and returns it. */
    public static Map<String, Object> awaitSent(Backend backend, String path) {
        return awaitSent(backend, path, 1);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> params(Map<String, Object> request) {
        return (Map<String, String>) request.get("params");
    }

    /** The next screen the activity started for a result (plain starts are passed over), or null. */
    public static ShadowActivity.IntentForResult nextForResult(Activity from) {
        ShadowActivity.IntentForResult next;
        while ((next = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null && next.requestCode < 0) {
            // started with startActivity: not asking for a result
        }
        return next;
    }

    /** Waits until the activity asks for a screen of this app (an answer may have to come first), and asserts it. */
    public static Intent awaitScreen(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = Host.nextScreen(from)) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Asserts the screen the activity asked for next, and returns its intent. */
    public static Intent nextScreen(Activity from, Class<?> expected) {
        Intent next = Host.nextScreen(from);
        assertNotNull("no screen started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
