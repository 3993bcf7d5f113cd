package com.ixtetor.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start command (see README): starts the backend stand-in and the program from its
 * launcher in Robolectric, opens the tab or screen named by -Dscreen (home, shop, publish, im,
 * mine, or an activity's class name; home when none), then writes a screenshot to
 * target/screen.png and prints the text on the screen. Not a test: surefire runs it only when
 * asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Rule
    public Backend backend = new Backend();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void run() throws Exception {
        String screen = System.getProperty("screen", "home");
        MainActivity main = Host.start();
        Activity shown = main;
        int tab = java.util.Arrays.asList("home", "shop", "publish", "im", "mine").indexOf(screen);
        if (tab >= 0) {
            int[] buttons = {R.id.rb_home, R.id.rb_find, R.id.rb_saishi, R.id.rb_im, R.id.rb_mine};
            ((RadioButton) main.findViewById(buttons[tab])).setChecked(true);
            Intent asked = Host.nextScreen(main);
            if (asked != null) {
                shown = Host.open(asked).get();
            }
        } else {
            String name = screen.contains(".") ? screen : "com.ixtetor.app." + screen;
            shown = Host.open(new Intent().setClassName(MyApplication.getInstance(), name)).get();
        }
        Backend.idleUntil(() -> true);
        Thread.sleep(1500);
        Backend.idleUntil(() -> true);
        File png = Host.screenshot(shown, new File("target/screen.png"));
        List<String> text = new ArrayList<>();
        Host.collectText(shown.getWindow().getDecorView(), text);
        System.out.println("screen: " + shown.getClass().getName());
        System.out.println("screenshot: " + png.getAbsolutePath());
        System.out.println("text on the screen:");
        for (String line : text) {
            System.out.println("  " + line);
        }
    }
}
