package com.ixtetor.app.view.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ixtetor.app.utils.PopWindowUtils;

/**
 * The popup helper under its other name: utils.PopWindowUtils, which can also show at the bottom.
 * Set-up: {@code new PopWindowUtil(act).setOnViewClickListener(l).setConView(R.layout.x).showInBottom(v)}.
 */
public class PopWindowUtil extends PopWindowUtils {

    public PopWindowUtil(Activity activity) {
        super(activity);
    }

    public PopWindowUtil setOnViewClickListener(final ContentView listener) {
        super.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                listener.getContentView(contentView, PopWindowUtil.this);
            }
        });
        return this;
    }

    @Override
    public PopWindowUtil setConView(int layoutRes) {
        super.setConView(layoutRes);
        return this;
    }

    /** Shows the popup along the bottom of the window holding parent, dimming what is behind. */
    public void showInBottom(View parent) {
        showAt(parent, Gravity.BOTTOM);
    }

    /** Whether the popup takes focus (needed for text input and the back key). */
    public void setFocusable(boolean focusable) {
        setFocusables(focusable);
    }

    /** Same as setWidth; may be called before setConView. */
    public void setWidthSize(int width) {
        setWidth(width);
    }

    /**
     * Given the inflated layout (and this helper) before the popup is shown.
     */
    public interface ContentView {
        void getContentView(View contentView, PopWindowUtil popWindow);
    }
}
