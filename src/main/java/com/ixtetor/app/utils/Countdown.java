package com.ixtetor.app.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Counts a "get code" button down from the given seconds, showing "N" + unit, and starts at once.
 * While it runs the button takes clicks only when clickable; at the end its text comes back.
 */
public class Countdown {

    public Countdown(Activity activity, final View view, int seconds, final String unit, boolean clickable) {
        final TextView textView = (TextView) view;
        final CharSequence text = textView.getText();
        view.setEnabled(clickable);
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + unit);
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                view.setEnabled(true);
            }
        }.start();
    }
}
