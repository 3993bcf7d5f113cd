package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the screen tests of this package share: the login, the screen's texts, its requests. */
final class ScreenSupport {

    private ScreenSupport() {
    }

    /** A logged-in user (id 7, token "t"), as the login screen leaves it. */
    static void logIn() {
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(
                "{\"code\":10000,\"result\":{\"token\":\"t\",\"userid\":7,\"username\":\"13800000000\","
                        + "\"info\":{\"member_id\":7}}}", RUserInfoBean.class));
        MyApplication.getInstance().isLand = true;
        SPUtil.putAndApply(Host.app(), "user_token", "t");
    }

    /** Nobody logged in (SharedInfo outlives a test, so each test states which it wants). */
    static void logOut() {
        SharedInfo.getInstance().setUserInfoBean(null);
        MyApplication.getInstance().isLand = false;
    }

    /**
     * A copy of the shipped data, so that a test can change an answer with backend.answer without
     * touching the shipped files (the copy is deleted when the JVM ends).
     */
    static File shippedDataCopy() {
        try {
            Path target = Files.createTempDirectory("screen-data");
            Path source = Backend.SHIPPED_DATA.toPath();
            try (Stream<Path> files = Files.walk(source)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path to = target.resolve(source.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(p, to);
                    }
                    to.toFile().deleteOnExit();
                }
            }
            target.toFile().deleteOnExit();
            return target.toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Taps a view as a user would: the click, then the main looper's turn. ButterKnife's debouncer
     * shuts every bound click until the looper has run once after a click; a user's tap always
     * comes after that, but a test that ended right after a click leaves it shut (Robolectric
     * drops the pending re-enabling when it resets the looper), so it is opened first.
     */
    static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        assertTrue("not clickable: " + view, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper a few frames on, so that lists lay out their rows. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits until the app has sent a request for the path (e.g. "/api/user/exchange_gold"). */
    static Map<String, Object> awaitRequest(Backend backend, String path) {
        Backend.idleUntil(() -> lastRequest(backend, path) != null);
        return lastRequest(backend, path);
    }

    static Map<String, Object> lastRequest(Backend backend, String path) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : backend.requests()) {
            if (path.equals(r.get("path"))) {
                last = r;
            }
        }
        return last;
    }

    static int count(Backend backend, String path) {
        int n = 0;
        for (Map<String, Object> r : backend.requests()) {
            if (path.equals(r.get("path"))) {
                n++;
            }
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> params(Map<String, Object> request) {
        return (Map<String, Object>) request.get("params");
    }

    /** The texts that show on the activity's screen. */
    static List<String> texts(Activity activity) {
        settle();
        List<String> out = new ArrayList<>();
        Host.collectText(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Waits until each text shows on the activity's screen (the answers come in on the looper). */
    static void awaitShown(Activity activity, String... expected) {
        try {
            Backend.idleUntil(() -> texts(activity).containsAll(Arrays.asList(expected)));
        } catch (AssertionError timedOut) {
            assertShows(activity, expected);
            throw timedOut;
        }
    }

    /** Fails, naming what is missing, unless each text shows on the activity's screen. */
    static void assertShows(Activity activity, String... expected) {
        List<String> shown = texts(activity);
        List<String> missing = new ArrayList<>();
        for (String e : expected) {
            if (!shown.contains(e)) {
                missing.add(e);
            }
        }
        assertTrue("missing " + missing + " in " + shown, missing.isEmpty());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root with this id that is a T (ids repeat in some screens). */
    static <T extends View> T find(View root, int id, Class<T> type) {
        if (root.getId() == id && type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), id, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** A view of one of MainActivity's tab pages (the pages are fragments of these types). */
    static View tabView(MainActivity main, Class<?> page, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The row of a RecyclerView for an adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Item i of a SuperRecyclerView (its refresh header row comes first). */
    static View item(RecyclerView list, int i) {
        return row(list, i + 1);
    }

    /** The app's hint dialog (AppDialog) that shows now: its text. */
    static String appDialogHint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dia_tv_hint)).getText().toString();
    }

    /** Taps the confirming button of the app's hint dialog (AppDialog) that shows now. */
    static void confirmAppDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.dia_tv_ensuere));
    }
}
