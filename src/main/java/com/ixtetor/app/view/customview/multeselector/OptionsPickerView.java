package com.ixtetor.app.view.customview.multeselector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked option wheels (e.g. province / city / district) under a title bar with cancel
 * and submit. The second wheel shows the list belonging to the first wheel's choice, and the third
 * the one belonging to the first two. Items show getPickerViewText() when they have it, otherwise
 * toString().
 * <p>
 * show() adds the picker to the decor view given to the Builder (or the activity's content view).
 * Its outermost view is a FrameLayout with id outmost_container; callers may resize it.
 */
public class OptionsPickerView {

    /** Public so a caller embedding the wheels in its own panel can hide the title bar. */
    public View rv_top_bar;

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final ViewGroup mDecorView;
    private final boolean mOwnDecor;
    private final FrameLayout mOutmost;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;

    private List<?> mOptions1 = new ArrayList<>();
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    private OptionsPickerView(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
        ViewGroup decor = builder.decorView;
        if (decor == null && mContext instanceof Activity) {
            decor = (ViewGroup) ((Activity) mContext).getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        }
        mDecorView = decor;
        mOwnDecor = builder.decorView == null;

        mOutmost = new FrameLayout(mContext);
        mOutmost.setId(R.id.outmost_container);

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.setClickable(true);
        mOutmost.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 标题栏：取消 / 标题 / 确定
        RelativeLayout topBar = new RelativeLayout(mContext);
        topBar.setBackgroundColor(0xFFF5F5F5);
        final TextView cancel = createBarButton("取消", builder.cancelColor);
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(cancel, cancelLp);
        final TextView submit = createBarButton("确定", builder.submitColor);
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(submit, submitLp);
        TextView title = new TextView(mContext);
        title.setText(builder.title);
        title.setTextColor(0xFF000000);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(title, titleLp);
        content.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
        rv_top_bar = topBar;

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mWheel1 = createWheel(builder, wheels);
        mWheel2 = createWheel(builder, wheels);
        mWheel3 = createWheel(builder, wheels);

        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateWheel2();
                updateWheel3();
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateWheel3();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    int[] op = getSelectData();
                    mListener.onOptionsSelect(op[0], op[1], op[2], v);
                }
                dismiss();
            }
        });
        if (mOwnDecor) {
            // 作为弹层显示在页面上时，点击空白处关闭
            mOutmost.setBackgroundColor(0x60000000);
            mOutmost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** One wheel. */
    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    /** Two wheels; options2.get(i) is the second wheel's list for first-wheel item i. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    /**
     * Three wheels; options3.get(i).get(j) is the third wheel's list for items i and j of the
     * first two wheels. Every wheel starts at its first item.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1 == null ? new ArrayList<>() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheel1, mOptions1);
        mWheel1.setValue(0);
        mWheel2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
        updateWheel2();
        mWheel2.setValue(0);
        updateWheel3();
        mWheel3.setValue(0);
    }

    /** Adds the picker to its decor view, unless it is already there. */
    public void show() {
        if (mDecorView == null || mOutmost.getParent() != null) {
            return;
        }
        mDecorView.addView(mOutmost, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The current position of each wheel: {first, second, third}; 0 for a wheel not in use.
     */
    public int[] getSelectData() {
        return new int[]{
                mWheel1.getValue(),
                mOptions2 == null ? 0 : mWheel2.getValue(),
                mOptions3 == null ? 0 : mWheel3.getValue()
        };
    }

    private void dismiss() {
        if (mOutmost.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOutmost.getParent()).removeView(mOutmost);
        }
    }

    private void updateWheel2() {
        if (mOptions2 == null) {
            return;
        }
        int i = mWheel1.getValue();
        fill(mWheel2, i < mOptions2.size() ? mOptions2.get(i) : null);
    }

    private void updateWheel3() {
        if (mOptions3 == null) {
            return;
        }
        int i = mWheel1.getValue();
        int j = mWheel2.getValue();
        List<?> list = null;
        if (i < mOptions3.size() && mOptions3.get(i) != null && j < mOptions3.get(i).size()) {
            list = mOptions3.get(i).get(j);
        }
        fill(mWheel3, list);
    }

    /**
     * Puts the items' texts on the wheel, keeping its position if it is still in range. An empty
     * list shows one blank row.
     */
    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts;
        if (items == null || items.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[items.size()];
            for (int k = 0; k < items.size(); k++) {
                texts[k] = textOf(items.get(k));
            }
        }
        int old = wheel.getValue();
        // 先清空显示值，否则新旧长度不一致时 NumberPicker 会报错
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(old, texts.length - 1));
        wheel.setWrapSelectorWheel(false);
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            Object text = m.invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    private NumberPicker createWheel(Builder builder, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mContext);
        // 不弹出输入法
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    builder.contentTextSize, mContext.getResources().getDisplayMetrics()));
        }
        setDividerColor(wheel, builder.dividerColor);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * NumberPicker has no public setter for its divider colour; where its field is reachable the
     * colour is applied, otherwise the platform divider stays.
     */
    private static void setDividerColor(NumberPicker wheel, int color) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(wheel, new ColorDrawable(color));
        } catch (Throwable ignored) {
            // 取不到字段时保持系统默认分割线
        }
    }

    private TextView createBarButton(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private int dp(int dp) {
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets up an OptionsPickerView. Colours are ARGB ints; the text size is in sp.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = 0xFFD5D5D5;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int textColorCenter = 0xFF2A2A2A;
        private int contentTextSize = 18;
        private ViewGroup decorView;

        /**
         * @param listener told the chosen positions when submit is tapped; may be null
         */
        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title == null ? "" : title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** Where show() puts the picker; without it the activity's content view is used. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    /**
     * Told the positions of the three wheels (0 for unused ones) and the submit button.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
