package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for RxTool's com.vondear.rxui RxDialog (not served here): a title-less Dialog with a
 * transparent window background, closed by a touch outside; the (alpha, gravity) constructor sets
 * the window's alpha and gravity.
 */
public class RxDialog extends Dialog {
    protected Context mContext;

    public RxDialog(Context context) {
        super(context);
        init(context);
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        init(context);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);
    }
}
