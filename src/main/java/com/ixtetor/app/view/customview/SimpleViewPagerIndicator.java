/*
 * Builds one evenly weighted TextView per title and draws an underline beneath the selected one in
 * dispatchDraw. Two fields hold the tab state: mSelected, which title is coloured, and
 * mTranslationX, the underline's left edge. Tab taps update them through setCurrentItem, pager
 * swipes through the listener added in setViewPager, and resizes through onSizeChanged.
 * setCurrentItem calls into the pager only when the pager shows a different page. The pager's
 * onPageSelected then sets the colours and tells mListener.
 */
package com.ixtetor.app.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of equally wide title tabs with a sliding underline. Bound to a LazyViewPager, the
 * underline follows the swipe, a tapped title switches the page, and every page change is reported
 * to the OnPageChangeListener.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    private static final int COLOR_TEXT_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF7F24;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private String[] mTitles = new String[0];
    /** Left edge of the underline, in pixels. */
    private float mTranslationX;
    private int mSelected;
    private ViewPager mViewPager;
    private OnPageChangeListener mListener;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPaint.setColor(COLOR_SELECTED);
        // The underline is 2dp rounded to whole pixels, with a minimum of one: density 1.5 gives 3
        // px, while density 0.2 rounds 0.4 down to 0 and is raised to 1.
        mIndicatorHeight = Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density));
    }

    public void setTitles(String[] titles) {
        // A null array counts as no titles, so getTabWidth and dispatchDraw can rely on mTitles
        // never being null.
        mTitles = titles == null ? new String[0] : titles;
        removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            // Width 0 with weight 1 splits the row evenly among the tabs.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setText(mTitles[i]);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is copied into a final local on each pass, so every listener keeps its
                    // own tab number.
                    setCurrentItem(index);
                }
            });
            addView(tv, lp);
        }
        // A selection beyond the new title count falls back to the first tab. With no titles it
        // becomes 0 and no child is highlighted.
        if (mSelected >= mTitles.length) {
            mSelected = 0;
        }
        highlight(mSelected);
        // The width is 0 before the first layout, which makes this offset 0; onSizeChanged
        // recomputes it once the real width is known.
        mTranslationX = mSelected * getTabWidth();
        invalidate();
    }

    /**
     * Binds the tabs to the pager. The pager's adapter may be set later.
     */
    public void setViewPager(LazyViewPager viewPager) {
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The underline follows the swipe fraction: with 3 tabs on a 900 px row, position 1
            // and offset 0.5 give (1 + 0.5) * 300 = 450 px.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 下划线随滑动移动
                mTranslationX = (position + positionOffset) * getTabWidth();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reaches here without passing through setCurrentItem, so the selection
                // and colours are set here too. A tap's page change also lands here, so the
                // listener hears both taps and swipes.
                mSelected = position;
                highlight(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Selects a tab: moves the underline there and shows that page if a pager is bound.
     */
    public void setCurrentItem(int position) {
        // Negative positions are ignored. The upper bound is checked only when titles exist, so
        // with no titles any non-negative position is accepted.
        if (position < 0 || (mTitles.length > 0 && position >= mTitles.length)) {
            return;
        }
        mSelected = position;
        highlight(position);
        mTranslationX = position * getTabWidth();
        invalidate();
        // Skipping the pager when it already shows this page avoids a needless page change.
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only TextView children are recoloured, and child index i is compared with the title
            // position.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_TEXT_NORMAL);
            }
        }
    }

    private float getTabWidth() {
        // Float division keeps fractional tab widths: 1000 px over 3 titles gives 333.33 px rather
        // than 333.
        return mTitles.length == 0 ? 0 : (float) getWidth() / mTitles.length;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the underline under the selected tab when the width changes, for example on the
        // first layout.
        mTranslationX = mSelected * getTabWidth();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mTitles.length == 0) {
            return;
        }
        float tabWidth = getTabWidth();
        // 下划线取标签宽度的一半，居中
        float left = mTranslationX + tabWidth / 4;
        // The bar spans the bottom mIndicatorHeight pixels; for a 300 px first tab it runs from 75
        // to 225 px.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, left + tabWidth / 2, getHeight(), mPaint);
    }

    /**
     * Told the position of the page that became selected.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
