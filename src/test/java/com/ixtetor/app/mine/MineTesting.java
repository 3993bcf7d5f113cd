package com.ixtetor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests of the mine and store-entry screens share: a logged-in user, the backend's
 * requests by path, and the user's taps on texts, dialogs, pickers and the photo picker.
 */
public final class MineTesting {

    private MineTesting() {
    }

    /**
     * The backend stand-in on a copy of the shipped data, so that a test can change single answers
     * with answer() and leave the rest as shipped.
     */
    public static class OwnData extends Backend {
        private final File dir;

        public OwnData() {
            this(newTempDir());
        }

        private OwnData(File dir) {
            super(dir);
            this.dir = dir;
        }

        @Override
        public void before() {
            copyTree(SHIPPED_DATA.toPath(), dir.toPath());
            super.before();
        }

        @Override
        public void after() {
            super.after();
            deleteTree(dir.toPath());
        }
    }

    /** A logged-in user (user id 7), as LoginAct leaves it. */
    public static void login() {
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(
                "{\"code\":10000,\"result\":{\"token\":\"t\",\"userid\":7,\"username\":\"13800000000\","
                        + "\"info\":{\"member_id\":7}}}", RUserInfoBean.class));
        MyApplication.getInstance().isLand = true;
        SPUtil.putAndApply(Host.app(), "user_token", "t");
    }

    // ------------------------------------------------------------------ requests

    /** The requests to /api/<path>, oldest first. */
    public static List<Map<String, Object>> requests(Backend backend, String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : backend.requests()) {
            if (("/api/" + path).equals(r.get("path"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Runs the main looper until the n-th request to /api/<path> has come, and returns it. */
    public static Map<String, Object> awaitRequest(Backend backend, String path, int n) {
        Backend.idleUntil(() -> requests(backend, path).size() >= n);
        return requests(backend, path).get(n - 1);
    }

    /** Runs the main looper until a request to /api/<path> has come, and returns the first. */
    public static Map<String, Object> awaitRequest(Backend backend, String path) {
        return awaitRequest(backend, path, 1);
    }

    /** A parameter of a recorded request (query or form). */
    public static Object param(Map<String, Object> request, String name) {
        return ((Map<?, ?>) request.get("params")).get(name);
    }

    /** The field name of a file that a recorded request uploaded, or null. */
    public static Object file(Map<String, Object> request, String name) {
        return ((Map<?, ?>) request.get("files")).get(name);
    }

    // ------------------------------------------------------------------ screen

    public static void awaitToast(String text) {
        Backend.idleUntil(() -> ShadowToast.showedToast(text));
    }

    public static void awaitText(Activity activity, String text) {
        Backend.idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /** The text of the view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shows(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown TextView under root whose whole text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with this id and runs what the click posted. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        tap(view);
    }

    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the shown text as a user would: the first clickable view from the text up, else the
     * list row that holds it (ListView or RecyclerView).
     */
    public static void tapText(View root, String text) {
        ShadowLooper.idleMainLooper();
        TextView found = find(root, text);
        assertNotNull("no text \"" + text + "\" on the screen", found);
        View view = found;
        while (true) {
            if (view.isClickable()) {
                tap(view);
                return;
            }
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("nothing to tap at \"" + text + "\"");
            }
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            if (parent instanceof RecyclerView) {
                tap(view);
                return;
            }
            view = parent;
        }
    }

    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The list row (of a ListView or RecyclerView) that shows this text. */
    public static View row(View root, String text) {
        ShadowLooper.idleMainLooper();
        View view = find(root, text);
        assertNotNull("no text \"" + text + "\" on the screen", view);
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView || parent instanceof RecyclerView) {
                return view;
            }
            view = parent;
        }
        throw new AssertionError("\"" + text + "\" is not in a list");
    }

    public static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Types the text into the field with this id, as the user would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen this activity asked for, by class, with its intent. */
    public static Intent next(Activity activity, Class<?> screen) {
        Intent next = Host.nextScreen(activity);
        assertNotNull("no screen started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The screen this activity asked for with startActivityForResult, taken off both of the
     * host's lists (the host hands out the latest first), so that next() and awaitNext() see only
     * what comes after it.
     */
    public static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no screen started for a result", started);
        assertEquals(started.intent.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
        return started;
    }

    /** Runs the main looper until the activity asks for a screen, which must be this one. */
    public static Intent awaitNext(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = Host.nextScreen(activity)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    // ------------------------------------------------------------------ dialogs

    /** The latest dialog that shows. */
    public static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** The message of the latest (platform or support) AlertDialog, or of the app's AppDialog. */
    public static String dialogMessage() {
        Dialog dialog = dialog();
        TextView message = dialog.findViewById(android.R.id.message);
        if (message == null) {
            message = dialog.findViewById(R.id.dia_tv_hint);
        }
        return message == null ? null : message.getText().toString();
    }

    /** Presses the positive button of the latest AlertDialog, or the confirm of an AppDialog. */
    public static void confirm() {
        Dialog dialog = dialog();
        View button;
        if (dialog instanceof android.app.AlertDialog) {
            button = ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        } else if (dialog instanceof android.support.v7.app.AlertDialog) {
            button = ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        } else {
            button = dialog.findViewById(R.id.dia_tv_ensuere);
        }
        assertNotNull("no confirm button on " + dialog, button);
        tap(button);
    }

    /** Types into the text field of the latest dialog and presses its positive button. */
    public static void typeInDialog(String text) {
        List<android.widget.EditText> fields = new ArrayList<>();
        collectFields(dialog().getWindow().getDecorView(), fields);
        assertEquals("text fields in the dialog", 1, fields.size());
        fields.get(0).setText(text);
        confirm();
    }

    private static void collectFields(View view, List<android.widget.EditText> out) {
        if (view instanceof android.widget.EditText) {
            out.add((android.widget.EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFields(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the text in the latest dialog (an item of a list dialog, a sheet's row). */
    public static void tapInDialog(String text) {
        tapText(dialog().getWindow().getDecorView(), text);
    }

    /**
     * Turns the wheels of the latest OptionsPickerView to these indexes, as a user would one after
     * the other, and confirms.
     */
    public static void pick(int... indexes) {
        Dialog dialog = dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < indexes.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(indexes[i]);
            assertEquals("wheel " + i + " has no item " + indexes[i], indexes[i], wheel.getValue());
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, old, indexes[i]);
            }
        }
        View confirm = dialog.findViewById(R.id.tv_finish);
        if (confirm == null) {
            confirm = find(dialog.getWindow().getDecorView(), "确定");
        }
        assertNotNull("no confirm on the picker", confirm);
        tap(confirm);
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Chooses "from the album" in the photo sheet that the screen shows, and answers the system
     * picker that it opens with this image.
     */
    public static void pickPhoto(Activity activity, File image) {
        View album = dialog().findViewById(R.id.photo);
        assertNotNull("no photo sheet", album);
        tap(album);
        ShadowActivity.IntentForResult picker = nextForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();
    }

    /** A small PNG photo in the app's cache folder. */
    public static File photo() {
        File file = new File(Host.app().getCacheDir(), "photo-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    // ------------------------------------------------------------------ files

    private static File newTempDir() {
        try {
            return Files.createTempDirectory("mine-data").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void copyTree(Path from, Path to) {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void deleteTree(Path root) {
        try (Stream<Path> paths = Files.walk(root)) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a temporary folder: left to the system
        }
    }
}
