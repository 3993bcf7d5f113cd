/*
 * Shows short or long toasts with the MyApplication instance as the Context, so callers need no
 * activity to hand.
 */
package com.ixtetor.app.utils;

import android.widget.Toast;

import com.ixtetor.app.service.MyApplication;

/**
 * Toasts without a Context at hand.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
