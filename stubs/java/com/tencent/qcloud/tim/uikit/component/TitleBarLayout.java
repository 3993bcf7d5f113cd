/** Stand-in for TUIKit's TitleBarLayout (not served here): a row of a left group (icon, text), a middle title and a right group (text, icon). */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * Builds the bar in code when constructed: a left group (icon, then text) and a right group (text,
 * then icon), each 80dp wide with 12dp side padding, around a middle title that takes the rest of
 * the width. setTitle sends LEFT and RIGHT to the side texts and any other position, null
 * included, to the middle. The click listeners attach to the whole left or right group.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private LinearLayout leftGroup;
    private LinearLayout rightGroup;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftTitle;
    private TextView middleTitle;
    private TextView rightTitle;

    public TitleBarLayout(Context context) {
        super(context);
        build(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    private void build(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int side = dp(80);
        int pad = dp(12);

        leftGroup = new LinearLayout(context);
        leftGroup.setOrientation(HORIZONTAL);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        leftGroup.setPadding(pad, 0, pad, 0);
        leftIcon = new ImageView(context);
        leftGroup.addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftTitle = text(context, 15);
        leftGroup.addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(leftGroup, new LayoutParams(side, LayoutParams.MATCH_PARENT));

        middleTitle = text(context, 17);
        middleTitle.setGravity(Gravity.CENTER);
        addView(middleTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        rightGroup = new LinearLayout(context);
        rightGroup.setOrientation(HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightGroup.setPadding(pad, 0, pad, 0);
        rightTitle = text(context, 15);
        rightGroup.addView(rightTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIcon = new ImageView(context);
        rightGroup.addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightGroup, new LayoutParams(side, LayoutParams.MATCH_PARENT));
    }

    private static TextView text(Context context, int sp) {
        TextView t = new TextView(context);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(Color.BLACK);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        if (position == POSITION.LEFT) {
            leftTitle.setText(title);
        } else if (position == POSITION.RIGHT) {
            rightTitle.setText(title);
        } else {
            middleTitle.setText(title);
        }
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    @Override
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    @Override
    public TextView getMiddleTitle() {
        return middleTitle;
    }

    @Override
    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    @Override
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }
}
