package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.library.PullToRefreshListView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the finance screen tests share: opening a screen, its texts, taps, its requests. */
public final class FinanceScreens {

    private FinanceScreens() {
    }

    /** A copy of the shipped data, for a test that changes some answers with backend.answer. */
    public static File shippedDataCopy() {
        try {
            Path target = Files.createTempDirectory("fin-data");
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

    /** Starts the screen with these extras (key, value, key, value ...), run to resumed. */
    public static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(Host.app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            String k = (String) extras[i];
            if (v instanceof Integer) {
                intent.putExtra(k, (Integer) v);
            } else if (v instanceof Double) {
                intent.putExtra(k, (Double) v);
            } else if (v instanceof java.io.Serializable && !(v instanceof String)) {
                intent.putExtra(k, (java.io.Serializable) v);
            } else {
                intent.putExtra(k, (String) v);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A plain screen for pages (fragments) that no screen of the app hosts. */
    public static class HostScreen extends android.support.v7.app.AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
            frame.setId(android.R.id.custom);
            setContentView(frame);
        }
    }

    /** Shows the page in a plain screen, as a host screen would add it. */
    public static HostScreen host(android.support.v4.app.Fragment page) {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
        return screen;
    }

    /** The next screen the activity asked for, left in the queue, or null. */
    public static Intent peek(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Opens the screen that the activity asked for last, as the system would. */
    public static Activity follow(Activity from) {
        Backend.idleUntil(() -> peek(from) != null);
        Intent next = Host.nextScreen(from);
        assertTrue("no screen started by " + from, next != null);
        return Host.open(next).get();
    }

    /**
     * Taps a view as a user would, then lets the looper run. ButterKnife's debouncer shuts bound
     * clicks until the looper has run after a click; a test that ended right after one leaves it
     * shut, so it is opened first.
     */
    public static void tap(View view) {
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

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the row of a pull-to-refresh list for item i (its header row comes first). */
    public static void tapRow(PullToRefreshListView list, int i) {
        settle();
        ListView lv = list.getRefreshableView();
        int position = i + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getChildAt(position - lv.getFirstVisiblePosition()), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The laid-out row view of a pull-to-refresh list for item i. */
    public static View row(PullToRefreshListView list, int i) {
        settle();
        ListView lv = list.getRefreshableView();
        View row = lv.getChildAt(i + lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
        assertTrue("no row " + i, row != null);
        return row;
    }

    /**
     * Waits for the option picker (a dialog of wheels) to show, picks item index on its first
     * wheel and confirms it.
     */
    public static void pick(int index) {
        Backend.idleUntil(() -> picker() != null);
        ViewGroup picker = picker();
        NumberPicker wheel = (NumberPicker) ((ViewGroup) picker.getChildAt(2)).getChildAt(0);
        wheel.setValue(index);
        ViewGroup bar = (ViewGroup) picker.getChildAt(0);
        tap(bar.getChildAt(2));
    }

    private static ViewGroup picker() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) {
                continue;
            }
            ViewGroup content = (ViewGroup) d.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup) {
                ViewGroup root = (ViewGroup) content.getChildAt(0);
                if (root.getChildCount() == 3 && root.getChildAt(2) instanceof ViewGroup
                        && ((ViewGroup) root.getChildAt(2)).getChildAt(0) instanceof NumberPicker) {
                    return root;
                }
            }
        }
        return null;
    }

    /** Runs the main looper a few frames on, so that lists lay out their rows. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The last request to this path ("/api/x/y"), or null. */
    public static Map<String, Object> lastRequest(Backend backend, String path) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : backend.requests()) {
            if (path.equals(r.get("path"))) {
                last = r;
            }
        }
        return last;
    }

    /** Waits until the app has sent a request to this path; its params. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> awaitSent(Backend backend, String path) {
        Backend.idleUntil(() -> lastRequest(backend, path) != null);
        Map<String, Object> r = lastRequest(backend, path);
        assertTrue("not a POST: " + r, "POST".equals(r.get("method")));
        return (Map<String, Object>) r.get("params");
    }

    public static int count(Backend backend, String path) {
        int n = 0;
        for (Map<String, Object> r : backend.requests()) {
            if (path.equals(r.get("path"))) {
                n++;
            }
        }
        return n;
    }

    /** The texts that show on the activity's screen. */
    public static List<String> texts(Activity activity) {
        settle();
        List<String> out = new ArrayList<>();
        Host.collectText(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Waits until each text shows on the activity's screen. */
    public static void awaitShown(Activity activity, String... expected) {
        try {
            Backend.idleUntil(() -> texts(activity).containsAll(Arrays.asList(expected)));
        } catch (AssertionError timedOut) {
            List<String> shown = texts(activity);
            List<String> missing = new ArrayList<>(Arrays.asList(expected));
            missing.removeAll(shown);
            throw new AssertionError("missing " + missing + " in " + shown);
        }
    }

    /** Waits until this toast shows. */
    public static void awaitToast(String text) {
        try {
            Backend.idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast(text));
        } catch (AssertionError timedOut) {
            throw new AssertionError("toast \"" + text + "\" not shown; last: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }
}
