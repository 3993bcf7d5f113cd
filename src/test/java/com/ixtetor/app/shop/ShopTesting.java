package com.ixtetor.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the shop tests share: a signed-in member, the text a screen shows, its requests, taps. */
public final class ShopTesting {

    private ShopTesting() {
    }

    /** Signs a member in, as the login screen leaves it. */
    public static void login() {
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(
                "{\"code\":10000,\"result\":{\"token\":\"t\",\"userid\":7,\"username\":\"13800000000\","
                        + "\"info\":{\"member_id\":7}}}", RUserInfoBean.class));
        MyApplication.getInstance().isLand = true;
        SPUtil.putAndApply(Host.app(), "user_token", "t");
    }

    /** No member signed in (the user is kept in memory from test to test). */
    public static void logout() {
        SharedInfo.getInstance().setUserInfoBean(null);
        MyApplication.getInstance().isLand = false;
    }

    /** The texts of the shown TextViews under the view (laid out or not), in layout order. */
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

    /** The shown TextView with this text under the view. */
    public static TextView withText(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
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

    /** Taps the row (the ancestor with rowId) that shows this text. */
    public static void tapRow(View root, String text, int rowId) {
        tap(row(root, text, rowId));
    }

    /** The row (the view with rowId) under root that shows this text. */
    public static View row(View root, String text, int rowId) {
        List<TextView> all = new ArrayList<>();
        findAll(root, text, all);
        for (TextView view : all) {
            for (Object v = view; v instanceof View && v != root.getParent(); v = ((View) v).getParent()) {
                if (((View) v).getId() == rowId) {
                    return (View) v;
                }
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    private static void findAll(View view, String text, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findAll(group.getChildAt(i), text, out);
            }
        }
    }

    /** The shown views with this id under root, in layout order. */
    public static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collectViews(root, id, out);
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

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per frame). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scrolls the list to its end and lets the scroll come to rest there, which is when the list
     * asks for the next page.
     */
    public static void loadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    /** Pulls the list down from its top and lets go, which refreshes it. */
    public static void pullToRefresh(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 640; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 640, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The requests the backend got for this path (e.g. "/api/Goods/goods_list"), in order. */
    public static List<Map<String, Object>> requests(Backend backend, String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> request : backend.requests()) {
            if (path.equals(request.get("path"))) {
                out.add(request);
            }
        }
        return out;
    }

    /** The parameters of the last request for this path. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> lastParams(Backend backend, String path) {
        List<Map<String, Object>> sent = requests(backend, path);
        assertNotNull(sent);
        if (sent.isEmpty()) {
            throw new AssertionError("nothing sent to " + path + "; sent: " + backend.requests());
        }
        return (Map<String, Object>) sent.get(sent.size() - 1).get("params");
    }

    /**
     * Waits until the answers of the requests sent so far with a loading dialog have been handled
     * (each dialog is shown when its request starts and dismissed when the answer is handled). Call
     * it once the backend has got the request.
     */
    public static void waitForLoadingDialogs() {
        ShadowLooper.idleMainLooper();
        Backend.idleUntil(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Waits until the screen shows this text. */
    public static void waitForText(View root, String text) {
        Backend.idleUntil(() -> find(root, text) != null);
    }

    public static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** The next screen the activity asked for; fails if there is none or it is another one. */
    public static Intent nextScreen(Activity from, Class<? extends Activity> expected) {
        Intent next = Host.nextScreen(from);
        assertNotNull("no screen started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The fragment of this type that the activity holds. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }
}
