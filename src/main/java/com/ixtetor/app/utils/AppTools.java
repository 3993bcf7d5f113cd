/*
 * Gathers static helpers that the screens call directly: toasts through the application instance,
 * a loading dialog built in code, phone number checks, dialing and copying, dp-to-pixel sizing,
 * the app's version name, and number and time formats. None of them keeps state apart from the
 * compiled phone pattern.
 */
package com.ixtetor.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetor.app.service.MyApplication;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers used across the screens: toasts, the loading dialog, phone checks and formats.
 */
public class AppTools {

    /**
     * The whole string must match: a 1, a digit from 3 to 9, then nine more digits. So
     * "13812345678" passes, while "12345678901" or any 12-digit number fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Shows a short toast; nothing for a null message. */
    public static void toast(String msg) {
        if (msg == null) {
            return;
        }
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static Dialog createLoadingDialog(Activity activity, String msg) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = dip2px(activity, 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(msg);
        layout.addView(text);
        Dialog dialog = new Dialog(activity);
        // The back key closes the dialog but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        return dialog;
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean checkIphoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static void callTel(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        toast("复制成功");
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // plus 0.5 gives 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The app's version name. */
    public static String getVersion() {
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The number in plain notation (no exponent), e.g. 1.0E7 gives 10000000. */
    public static String scienceTurnNum(double d) {
        // valueOf goes through Double.toString, so 0.1 stays "0.1" rather than its long binary
        // expansion, and 2.50 becomes "2.5".
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /** A time in seconds since 1970, formatted with the pattern. */
    public static String timestampTotime(long seconds, String pattern) {
        // Seconds are multiplied by 1000 for Date. The device's default time zone applies, while
        // Locale.CHINA only sets month and day names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
