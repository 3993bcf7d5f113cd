/**
 * Stand-in for com.androidkun.xtablayout.XTabLayout (not served here): a horizontal strip of text
 * tabs with an underline under the selected one. Tapping or select() changes the selection,
 * recolours the text and reports onTabUnselected / onTabSelected / onTabReselected to the listener;
 * setupWithViewPager builds one tab per page title and keeps pager and tabs in step both ways.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: text, optional icon, position in the strip. */
    public static final class Tab {
        private final XTabLayout mParent;
        private CharSequence mText;
        private Drawable mIcon;
        private int mPosition = -1;
        private TabView mView;

        Tab(XTabLayout parent) {
            mParent = parent;
        }

        public Tab setText(CharSequence text) {
            mText = text;
            if (mView != null) {
                mView.update();
            }
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public Tab setIcon(Drawable icon) {
            mIcon = icon;
            if (mView != null) {
                mView.update();
            }
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public boolean isSelected() {
            return mParent != null && mParent.mSelectedTab == this;
        }

        public void select() {
            if (mParent == null) {
                throw new IllegalArgumentException("Tab not attached to a XTabLayout");
            }
            mParent.selectTab(this);
        }
    }

    /** Sets the pager's page when a tab is selected. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager mViewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            if (mViewPager.getCurrentItem() != tab.getPosition()) {
                mViewPager.setCurrentItem(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /** Selects the tab of the page the pager moved to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final XTabLayout mTabLayout;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        /**
         * This is empty here, so the underline jumps to the new tab when a page is selected; the
         * library's listener moves the indicator along while the page scrolls.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < mTabLayout.getTabCount()) {
                Tab tab = mTabLayout.getTabAt(position);
                if (!tab.isSelected()) {
                    tab.select();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private final TabStrip mStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private int mMode = MODE_FIXED;
    private int mGravity = GRAVITY_FILL;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFFFF6600;
    private int mIndicatorColor = 0xFFFF6600;
    private int mIndicatorHeight;
    private float mTextSizePx;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private TabLayoutOnPageChangeListener mPageListener;
    private DataSetObserver mAdapterObserver;
    private ViewPager.OnAdapterChangeListener mAdapterChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mIndicatorHeight = dp(2);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        readAttrs(attrs);
        mStrip = new TabStrip(context);
        addView(mStrip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyMode();
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    private void addTab(Tab tab, boolean setSelected) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab belongs to a different XTabLayout.");
        }
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        tab.mView = new TabView(getContext(), tab);
        mStrip.addView(tab.mView, tabLayoutParams());
        if (setSelected) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
            tab.mView = null;
        }
        mTabs.clear();
        mSelectedTab = null;
    }

    /** Replaces the listener set before (setupWithViewPager's own pager sync stays in place). */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        applyMode();
    }

    public void setTabGravity(int gravity) {
        mGravity = gravity;
        applyMode();
    }

    /** Tabs for every page of viewPager's adapter (titles from getPageTitle), kept in step with it. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            if (mPageListener != null) {
                mViewPager.removeOnPageChangeListener(mPageListener);
            }
            if (mAdapterChangeListener != null) {
                mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
            }
        }
        setPagerAdapter(null);
        mViewPager = viewPager;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        mPageListener = new TabLayoutOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(mPageListener);
        mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (pager == mViewPager) {
                    setPagerAdapter(newAdapter);
                    populateFromPager();
                }
            }
        };
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        setPagerAdapter(viewPager.getAdapter());
        populateFromPager();
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null && mAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            if (mAdapterObserver == null) {
                mAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPager();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPager();
                    }
                };
            }
            adapter.registerDataSetObserver(mAdapterObserver);
        }
    }

    private void populateFromPager() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        if (count > 0 && mViewPager != null) {
            int current = mViewPager.getCurrentItem();
            selectTab(getTabAt(current >= 0 && current < count ? current : 0));
        }
    }

    void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            if (tab != null && mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs) {
            if (t.mView != null) {
                t.mView.update();
            }
        }
        mStrip.invalidate();
        if (tab != null && tab.mView != null) {
            final View v = tab.mView;
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
                }
            });
        }
        if (previous != null && mListener != null) {
            mListener.onTabUnselected(previous);
        }
        if (tab != null) {
            if (mViewPager != null && mViewPager.getAdapter() != null
                    && tab.getPosition() < mViewPager.getAdapter().getCount()
                    && mViewPager.getCurrentItem() != tab.getPosition()) {
                mViewPager.setCurrentItem(tab.getPosition());
            }
            if (mListener != null) {
                mListener.onTabSelected(tab);
            }
        }
    }

    private void applyMode() {
        if (mStrip == null) {
            return;
        }
        boolean fixed = mMode == MODE_FIXED;
        setFillViewport(fixed);
        mStrip.setGravity(fixed && mGravity == GRAVITY_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            mStrip.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (mMode == MODE_FIXED && mGravity == GRAVITY_FILL) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Picks up xTabMode / xTabGravity / xTab*Color attributes from XML, matched by name. */
    private void readAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Only the five attributes below are read; the library's other xTab attributes, such as
        // text size, are ignored, so tab text stays at 14sp.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null) {
                continue;
            }
            try {
                if (name.equals("xTabMode")) {
                    String v = attrs.getAttributeValue(i);
                    mMode = "scrollable".equals(v) || "0".equals(v) ? MODE_SCROLLABLE : MODE_FIXED;
                } else if (name.equals("xTabGravity")) {
                    String v = attrs.getAttributeValue(i);
                    mGravity = "center".equals(v) || "1".equals(v) ? GRAVITY_CENTER : GRAVITY_FILL;
                } else if (name.equals("xTabTextColor")) {
                    mTextColor = colorAttr(attrs, i, mTextColor);
                } else if (name.equals("xTabSelectedTextColor")) {
                    mSelectedTextColor = colorAttr(attrs, i, mSelectedTextColor);
                } else if (name.equals("xTabIndicatorColor")) {
                    mIndicatorColor = colorAttr(attrs, i, mIndicatorColor);
                }
            } catch (RuntimeException ignored) {
                // an attribute this stand-in cannot read keeps its default
            }
        }
    }

    private int colorAttr(AttributeSet attrs, int index, int fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return ContextCompat.getColor(getContext(), res);
        }
        String v = attrs.getAttributeValue(index);
        return v != null && v.startsWith("#") ? Color.parseColor(v) : fallback;
    }

    /** Holds the tab views and draws the underline under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint();

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (mSelectedTab != null && mSelectedTab.mView != null && mSelectedTab.mView.getParent() == this) {
                View v = mSelectedTab.mView;
                mPaint.setColor(mIndicatorColor);
                canvas.drawRect(v.getLeft(), getHeight() - mIndicatorHeight, v.getRight(), getHeight(), mPaint);
            }
        }
    }

    /** The view of one tab: its text (and icon above it); a click selects the tab. */
    private class TabView extends TextView {
        private final Tab mTab;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            setPadding(dp(12), dp(6), dp(12), dp(6));
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTab.select();
                }
            });
            update();
        }

        void update() {
            setText(mTab.mText);
            setCompoundDrawablesWithIntrinsicBounds(null, mTab.mIcon, null, null);
            boolean selected = mTab.isSelected();
            setSelected(selected);
            setTextColor(selected ? mSelectedTextColor : mTextColor);
        }
    }
}
