/**
 * Stand-in for SuperRecyclerView's SuperRecyclerView (not served here): a RecyclerView with
 * pull-to-refresh and load-more. The adapter it is given is wrapped so that row 0 is a refresh
 * header (collapsed unless pulled or refreshing) and the last row a load-more footer (collapsed
 * unless loading). Dragging down at the top past a threshold and releasing calls onRefresh;
 * scrolling to the end calls onLoadMore once until completeLoadMore.
 */
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class SuperRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private LoadingListener loadingListener;

    private boolean refreshing;
    private boolean loadingMore;
    private boolean pulling;
    private float pullDistance;
    private float lastY;

    private LinearLayout refreshHeader;
    private ProgressBar refreshProgress;
    private TextView refreshText;
    private LinearLayout loadMoreFooter;
    private TextView loadMoreText;
    private WrapAdapter wrapAdapter;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshProgress = new ProgressBar(context);
        refreshHeader.addView(refreshProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        refreshText = new TextView(context);
        refreshText.setPadding(dp(8), 0, 0, 0);
        refreshHeader.addView(refreshText);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(0, 0));

        loadMoreFooter = new LinearLayout(context);
        loadMoreFooter.setGravity(Gravity.CENTER);
        loadMoreFooter.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(24), dp(24)));
        loadMoreText = new TextView(context);
        loadMoreText.setPadding(dp(8), 0, 0, 0);
        loadMoreText.setText("正在加载...");
        loadMoreFooter.addView(loadMoreText);
        loadMoreFooter.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        if (!enabled) {
            pulling = false;
            pullDistance = 0;
            applyHeaderState();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
            applyFooterState();
        }
    }

    /** Kept for the caller; this stand-in draws the same plain spinner for every style. */
    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    /** Kept for the caller; this stand-in draws the same plain spinner for every style. */
    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /** Ends a refresh: the header collapses and another pull may start. */
    public void completeRefresh() {
        refreshing = false;
        pulling = false;
        pullDistance = 0;
        applyHeaderState();
    }

    /** Ends a load-more: the footer collapses and reaching the end loads again. */
    public void completeLoadMore() {
        loadingMore = false;
        applyFooterState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        installSpanLookup();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        installSpanLookup();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dx > 0 || dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            pulling = false;
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (pulling || (dy > 0 && isAtTop())) {
                    if (!pulling) {
                        pulling = true;
                        sendCopy(ev, MotionEvent.ACTION_CANCEL);
                    }
                    pullDistance = Math.max(0, pullDistance + dy / 2);
                    applyHeaderState();
                    if (pullDistance == 0) {
                        // Pulled back up fully: hand the gesture back to the list.
                        pulling = false;
                        sendCopy(ev, MotionEvent.ACTION_DOWN);
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= dp(60)) {
                        startRefresh();
                    } else {
                        pullDistance = 0;
                        applyHeaderState();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void sendCopy(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /** True when the refresh header (adapter row 0) is on screen with nothing scrolled above it. */
    private boolean isAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildAdapterPosition(child) == 0) {
                return child.getTop() >= getPaddingTop();
            }
        }
        return getChildCount() == 0;
    }

    private boolean canPull() {
        LayoutManager lm = getLayoutManager();
        return refreshEnabled && !refreshing && loadingListener != null && wrapAdapter != null
                && lm != null && lm.canScrollVertically();
    }

    private void startRefresh() {
        refreshing = true;
        pullDistance = 0;
        applyHeaderState();
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || loadingMore || refreshing || loadingListener == null || wrapAdapter == null) {
            return;
        }
        if (wrapAdapter.dataCount() <= 0) {
            return;
        }
        int total = wrapAdapter.getItemCount();
        LayoutManager lm = getLayoutManager();
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            last = (canScrollVertically(1) || canScrollHorizontally(1)) ? -1 : total - 1;
        }
        if (last >= total - 2) {
            loadingMore = true;
            applyFooterState();
            loadingListener.onLoadMore();
        }
    }

    private boolean isVertical() {
        LayoutManager lm = getLayoutManager();
        return lm == null || lm.canScrollVertically();
    }

    private void applyHeaderState() {
        int height;
        if (refreshing) {
            height = dp(50);
            refreshProgress.setVisibility(View.VISIBLE);
            refreshText.setText("正在刷新...");
        } else if (pullDistance > 0) {
            height = (int) pullDistance;
            refreshProgress.setVisibility(View.GONE);
            refreshText.setText(pullDistance >= dp(60) ? "释放立即刷新" : "下拉刷新");
        } else {
            height = 0;
        }
        setSize(refreshHeader, height == 0 ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    private void applyFooterState() {
        if (loadingMore && loadMoreEnabled) {
            if (isVertical()) {
                setSize(loadMoreFooter, ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
            } else {
                setSize(loadMoreFooter, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            setSize(loadMoreFooter, 0, 0);
        }
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(width, height);
        }
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Makes the refresh header, the adapter's own headers and the footer span a whole grid row. */
    private void installSpanLookup() {
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof GridLayoutManager) || wrapAdapter == null) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) lm;
        GridLayoutManager.SpanSizeLookup base = grid.getSpanSizeLookup();
        if (base instanceof FullSpanLookup) {
            base = ((FullSpanLookup) base).base;
        }
        grid.setSpanSizeLookup(new FullSpanLookup(base, grid));
    }

    private final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup base;
        final GridLayoutManager grid;

        FullSpanLookup(GridLayoutManager.SpanSizeLookup base, GridLayoutManager grid) {
            this.base = base;
            this.grid = grid;
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter != null && wrapAdapter.isFullSpan(position)) {
                return grid.getSpanCount();
            }
            return base.getSpanSize(position);
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
            setIsRecyclable(false);
        }
    }

    /** Puts the refresh header before and the load-more footer after the app's adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int dataCount() {
            int count = inner.getItemCount();
            if (inner instanceof SuperBaseAdapter) {
                count -= ((SuperBaseAdapter) inner).getHeaderViewCount();
            }
            return count;
        }

        boolean isFullSpan(int position) {
            if (position == 0 || position == getItemCount() - 1) {
                return true;
            }
            return inner instanceof SuperBaseAdapter
                    && position - 1 < ((SuperBaseAdapter) inner).getHeaderViewCount();
        }

        private boolean isInner(int position) {
            return position > 0 && position < getItemCount() - 1;
        }

        private boolean isInnerHolder(ViewHolder holder) {
            int type = holder.getItemViewType();
            return type != TYPE_REFRESH_HEADER && type != TYPE_LOAD_MORE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (position == 0) {
                return Long.MIN_VALUE;
            }
            if (position == getItemCount() - 1) {
                return Long.MIN_VALUE + 1;
            }
            return inner.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                detach(refreshHeader);
                return new FixedHolder(refreshHeader);
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                detach(loadMoreFooter);
                return new FixedHolder(loadMoreFooter);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == 0) {
                applyHeaderState();
            } else if (position == getItemCount() - 1) {
                applyFooterState();
            } else {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            } else {
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (isInnerHolder(holder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return isInnerHolder(holder) && inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isInnerHolder(holder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (isInnerHolder(holder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /** Pull-to-refresh and load-more callbacks. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
