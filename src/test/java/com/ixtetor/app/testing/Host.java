package com.ixtetor.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.view.activity.LoginingAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of running the program in Robolectric: it starts the launcher, and starts each
 * activity that the program asks for, as the system would.
 */
public final class Host {

    private Host() {
    }

    /** Starts the splash and, when it asks for it after its delay, MainActivity. */
    public static MainActivity start() {
        ActivityController<LoginingAct> splash = Robolectric.buildActivity(LoginingAct.class).setup();
        Intent next = waitForStartedActivity(splash.get());
        MainActivity main = (MainActivity) open(next).get();
        Backend.idleUntil(() -> true);
        return main;
    }

    /** Opens the activity that an intent names, as the system would, and runs it to resumed. */
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen of this app that the activity asked to start, or null. */
    public static Intent nextScreen(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null && next.getComponent() == null) {
            // a system screen (a permission request, a dial): not ours to open
        }
        return next;
    }

    /** The next screen that this activity asked to start, waiting up to 10 s for it. */
    public static Intent waitForStartedActivity(Activity from) {
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = nextScreen(from)) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no activity started by " + from);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return next;
    }

    /** The texts of the TextViews under the view that show on the screen, in layout order. */
    public static void collectText(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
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
                collectText(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File out) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
