package com.ixtetor.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow helper with a fluent set-up:
 * {@code new PopWindowUtils(act).setOnViewClickListener(l).setConView(R.layout.x).showInCenter(v)}.
 * setConView inflates the layout and hands it to the ContentView listener, which wires the views
 * and may change the window's settings before it is shown. Centre popups dim the screen behind.
 */
public class PopWindowUtils {

    private static final float DIM_ALPHA = 0.5f;

    private final Activity mActivity;
    private PopupWindow mPopupWindow;
    private ContentView mContentViewListener;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable;
    private boolean mOutsideTouchable;
    private int mSoftInputMode = -1;

    public PopWindowUtils(Activity activity) {
        this.mActivity = activity;
    }

    public PopWindowUtils setOnViewClickListener(ContentView listener) {
        this.mContentViewListener = listener;
        return this;
    }

    /**
     * Inflates the popup's layout and builds the window; the listener is called here, before show.
     */
    public PopWindowUtils setConView(int layoutRes) {
        View contentView = LayoutInflater.from(mActivity).inflate(layoutRes, null);
        mPopupWindow = new PopupWindow(contentView, mWidth, mHeight, mFocusable);
        // 需要背景，点外部关闭和返回键才生效
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        if (mSoftInputMode != -1) {
            mPopupWindow.setSoftInputMode(mSoftInputMode);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        if (mContentViewListener != null) {
            mContentViewListener.getContentView(contentView, this);
        }
        return this;
    }

    /** Shows the popup in the middle of the window holding parent, dimming what is behind. */
    public void showInCenter(View parent) {
        showAt(parent, Gravity.CENTER);
    }

    /** Shows the popup at gravity in the window holding parent, dimming what is behind. */
    protected void showAt(View parent, int gravity) {
        if (!canShow()) {
            return;
        }
        setBackgroundAlpha(DIM_ALPHA);
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    /** Shows the popup just below anchor. */
    public void showDropDown(View anchor) {
        if (!canShow()) {
            return;
        }
        mPopupWindow.showAsDropDown(anchor);
    }

    public void setOutsideTouchable(boolean touchable) {
        mOutsideTouchable = touchable;
        if (mPopupWindow != null) {
            mPopupWindow.setOutsideTouchable(touchable);
        }
    }

    /** Whether the popup takes focus (needed for text input and the back key). */
    public void setFocusables(boolean focusable) {
        mFocusable = focusable;
        if (mPopupWindow != null) {
            mPopupWindow.setFocusable(focusable);
        }
    }

    /** A WindowManager.LayoutParams.SOFT_INPUT_* mode for the popup. */
    public void setSoftInputMode(int mode) {
        mSoftInputMode = mode;
        if (mPopupWindow != null) {
            mPopupWindow.setSoftInputMode(mode);
        }
    }

    /** Width in pixels, or MATCH_PARENT / WRAP_CONTENT. */
    public void setWidth(int width) {
        mWidth = width;
        if (mPopupWindow != null) {
            mPopupWindow.setWidth(width);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private boolean canShow() {
        return mPopupWindow != null && !mActivity.isFinishing() && !mPopupWindow.isShowing();
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        if (lp.alpha == alpha) {
            return;
        }
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Given the inflated layout (and this helper) before the popup is shown.
     */
    public interface ContentView {
        void getContentView(View contentView, PopWindowUtils popWindow);
    }
}
