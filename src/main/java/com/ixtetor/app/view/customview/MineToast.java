/*
 * Custom-layout toast helper built around a single static Toast. The first makeText call creates
 * that Toast, inflates the layout and sets its gravity. Later calls only change the text and
 * duration. show displays whatever the shared Toast last received.
 */
package com.ixtetor.app.view.customview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetor.app.R;

public class MineToast {
    /**
     * One Toast is shared by every call and every MineToast instance; it is created with the
     * context passed to the first call.
     */
    private static Toast toast;

    public static MineToast makeText(Context context, int msgId, int duration) {
        Resources res = context.getResources();
        return makeText(context, res.getString(msgId), duration);
    }

    public static MineToast makeText(Context context, CharSequence msg, int duration) {
        // This overload passes gravity 0 and zero offsets.
        return makeText(context, msg, duration, 0, 0, 0);
    }

    public static MineToast makeText(Context context, CharSequence msg, int duration, int gravity, int xOffset, int yOffset) {
        // Gravity and offsets are applied only when the Toast is created, so values passed on
        // later calls are ignored.
        if (toast == null) {
            toast = new Toast(context);
            LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflate.inflate(R.layout.tzcreate_toast, null);
            toast.setView(layout);
            toast.setGravity(gravity, xOffset, yOffset);
        }
        TextView toastTv = (TextView) toast.getView().findViewById(R.id.toast_tv);
        toastTv.setText(msg);
        toast.setDuration(duration);
        // The returned object holds no state. Its show acts on the shared Toast, so another
        // makeText call made before show changes what this instance displays.
        return new MineToast();
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
