package com.ixtetor.app.utils.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container around a scrolling view T. Pulling down when T is at its top and
 * letting go past the threshold refreshes; pulling up at its end loads more. Which of the two are
 * allowed is set with setMode. While refreshing, no new pull starts until onRefreshComplete.
 * <p>
 * Layout: a "pull" header above and footer below the wrapped view, hidden by negative padding and
 * revealed by scrolling this layout.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Pulled distance is divided by this, so the content moves slower than the finger. */
    private static final float FRICTION = 2.0f;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;

    private final int mTouchSlop;
    private final int mIndicatorHeight;
    private TextView mHeaderView;
    private TextView mFooterView;
    private FrameLayout mRefreshableViewWrapper;
    private T mRefreshableView;

    private Mode mMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private int mDragging = DRAG_NONE;
    private float mInitialX;
    private float mInitialY;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = Math.round(56 * getResources().getDisplayMetrics().density);

        mHeaderView = createIndicator(context, "下拉刷新");
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));

        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mFooterView = createIndicator(context, "上拉加载更多");
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));

        // 头部和底部放在可见区域之外，靠滚动露出
        setPadding(0, -mIndicatorHeight, 0, -mIndicatorHeight);
    }

    /** Builds the view to wrap; called once, from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its very top, so a downward pull refreshes. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its very end, so an upward pull loads more. */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Lets the subclass show the refreshing state inside the wrapped view. Returns false to keep
     * the indicator of this container visible instead.
     */
    protected boolean onRefreshing(boolean fromStart) {
        return false;
    }

    /** Hides whatever onRefreshing showed. */
    protected void onReset() {
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    /** Called for both directions. Replaces an OnRefreshListener2 set before. */
    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    /** Told which direction was pulled. Replaces an OnRefreshListener set before. */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /**
     * Ends the refresh or load: hides the indicators and lets the next pull start. Safe to call
     * when nothing is refreshing.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("上拉加载更多");
        scrollTo(0, 0);
        onReset();
    }

    /**
     * Puts the empty view inside this container, over the wrapped view, and has the wrapped view
     * show it whenever its adapter is empty (when T is an AdapterView).
     */
    public void setEmptyView(View emptyView) {
        if (emptyView != null && emptyView.getParent() != mRefreshableViewWrapper) {
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(emptyView);
            }
            ViewGroup.LayoutParams old = emptyView.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    old != null ? old.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    old != null ? old.height : ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            mRefreshableViewWrapper.addView(emptyView, lp);
        }
        if (mRefreshableView instanceof AdapterView) {
            ((AdapterView<?>) mRefreshableView).setEmptyView(emptyView);
        }
    }

    /**
     * Starts a refresh (fromStart) or a load (!fromStart) as if the user had pulled, if the mode
     * allows it and none is running.
     */
    protected final void startRefreshing(boolean fromStart) {
        if (mRefreshing || !(fromStart ? canPullStart() : canPullEnd())) {
            return;
        }
        mRefreshing = true;
        if (onRefreshing(fromStart)) {
            scrollTo(0, 0);
        } else if (fromStart) {
            mHeaderView.setText("正在刷新...");
            scrollTo(0, -mIndicatorHeight);
        } else {
            mFooterView.setText("正在加载...");
            scrollTo(0, mIndicatorHeight);
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private boolean canPullStart() {
        return mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH;
    }

    private boolean canPullEnd() {
        return mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH;
    }

    /**
     * Decides from the movement so far whether a pull starts; sets mDragging and returns true if so.
     */
    private boolean checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - mInitialY;
        float dx = ev.getX() - mInitialX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullStart() && isReadyForPullStart()) {
            mDragging = DRAG_START;
        } else if (dy < 0 && canPullEnd() && isReadyForPullEnd()) {
            mDragging = DRAG_END;
        } else {
            return false;
        }
        // 从这里开始计算拉动距离
        mInitialY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mDragging = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == DRAG_NONE) {
                    checkDragStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = DRAG_NONE;
                break;
        }
        return mDragging != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子 View 处理按下（如空列表）时，由这里接手
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mDragging = DRAG_NONE;
                return (canPullStart() && isReadyForPullStart()) || (canPullEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (mDragging == DRAG_NONE && !checkDragStart(ev)) {
                    return true;
                }
                float dy = ev.getY() - mInitialY;
                int max = mIndicatorHeight * 3;
                if (mDragging == DRAG_START) {
                    int pulled = (int) Math.min(max, Math.max(0, dy / FRICTION));
                    mHeaderView.setText(pulled >= mIndicatorHeight ? "释放立即刷新" : "下拉刷新");
                    scrollTo(0, -pulled);
                } else {
                    int pulled = (int) Math.min(max, Math.max(0, -dy / FRICTION));
                    mFooterView.setText(pulled >= mIndicatorHeight ? "释放立即加载" : "上拉加载更多");
                    scrollTo(0, pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != DRAG_NONE) {
                    boolean fromStart = mDragging == DRAG_START;
                    boolean farEnough = Math.abs(getScrollY()) >= mIndicatorHeight;
                    mDragging = DRAG_NONE;
                    scrollTo(0, 0);
                    if (farEnough && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefreshing(fromStart);
                    } else {
                        mHeaderView.setText("下拉刷新");
                        mFooterView.setText("上拉加载更多");
                    }
                }
                return true;
        }
        return true;
    }

    private static TextView createIndicator(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF999999);
        tv.setText(text);
        return tv;
    }

    /**
     * Which pulls are allowed.
     */
    public enum Mode {
        /** No pulling. */
        DISABLED,
        /** Pull down at the top to refresh (the default). */
        PULL_FROM_START,
        /** Pull up at the end (or scroll to it) to load more. */
        PULL_FROM_END,
        /** Both. */
        BOTH
    }

    /**
     * Called when either pull completes.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Called with the direction of the pull: down to refresh, up to load more.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
