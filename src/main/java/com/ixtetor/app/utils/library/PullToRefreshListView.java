/*
 * Adapts PullToRefreshBase to a ListView. The list carries its own header and footer rows, whose
 * texts show the refresh and load states in place of the container's indicators while the adapter
 * has items. Reaching the end by scrolling, not only by pulling, calls startRefreshing(false),
 * which the base drops unless the mode allows end pulls and nothing is running. The readiness
 * checks look at the first and last visible children to decide whether a pull may begin. An empty
 * or hidden list always allows pulling down and never allows pulling up.
 */
package com.ixtetor.app.utils.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh ListView. Pull down at the top to refresh; in a mode that allows it, scrolling to
 * the last row (or pulling up there) loads more.
 * <p>
 * The list holds a header row of its own, which shows "正在刷新..." while refreshing, so the
 * positions passed to an OnItemClickListener are one more than the adapter's (row n is adapter
 * item n - 1).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    // 这些字段在父类构造中赋值，不能写初始值
    private TextView mListHeaderText;
    private TextView mListFooterText;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // 布局里写给本控件的列表属性（分割线等）交给内部 ListView
        ListView listView = attrs == null ? new ListView(context) : new ListView(context, attrs);
        // Replaces any id copied in from attrs, so the inner list never shares this container's
        // layout id.
        listView.setId(android.R.id.list);

        // 48dp in pixels, e.g. 96 px at density 2.0, used as the minimum height of both state
        // texts.
        int height = Math.round(48 * context.getResources().getDisplayMetrics().density);
        mListHeaderText = createStateText(context, "正在刷新...", height);
        FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(mListHeaderText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height));
        // Not selectable, so taps on this row reach no item listener, but it still takes position
        // 0 and shifts every click position by one.
        listView.addHeaderView(headerFrame, null, false);

        mListFooterText = createStateText(context, "正在加载...", height);
        FrameLayout footerFrame = new FrameLayout(context);
        footerFrame.addView(mListFooterText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height));
        listView.addFooterView(footerFrame, null, false);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑到最后一行停下时加载更多
                if (scrollState == SCROLL_STATE_IDLE && !isAdapterEmpty()
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    // getCount includes the header and footer rows, so this passes only once the
                    // footer row is in view.
                    startRefreshing(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /**
     * Positions count the list's own header row, so adapter item i arrives as i + 1.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        // An empty adapter or a hidden list counts as being at the top, so pulling down still
        // refreshes.
        if (isAdapterEmpty() || list.getVisibility() != VISIBLE) {
            return true;
        }
        // Any row scrolled past, the list's own header row included, means the list is not at the
        // top.
        if (list.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = list.getChildAt(0);
        // The top is reached only when the first child sits at or below the top padding; no child
        // at all also counts as ready.
        return first == null || first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        if (isAdapterEmpty() || list.getVisibility() != VISIBLE) {
            return false;
        }
        // The last position is the footer row, so the footer must be shown and its bottom must sit
        // at or above the bottom padding.
        int lastIndex = list.getCount() - 1;
        if (list.getLastVisiblePosition() < lastIndex) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return last == null || last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    @Override
    protected boolean onRefreshing(boolean fromStart) {
        if (isAdapterEmpty()) {
            // 列表为空（可能被空视图替换）时，用外层的提示
            return false;
        }
        ListView list = getRefreshableView();
        // Jumping to position 0 brings the header text into view; returning true keeps the
        // container's own indicator hidden.
        if (fromStart) {
            mListHeaderText.setVisibility(VISIBLE);
            list.setSelection(0);
        } else {
            mListFooterText.setVisibility(VISIBLE);
            // Jumps to the footer row so the loading text is visible.
            list.setSelection(list.getCount() - 1);
        }
        return true;
    }

    @Override
    protected void onReset() {
        // Runs from onRefreshComplete and hides both texts, whichever direction ran.
        mListHeaderText.setVisibility(GONE);
        mListFooterText.setVisibility(GONE);
    }

    private boolean isAdapterEmpty() {
        ListAdapter adapter = getRefreshableView().getAdapter();
        // A missing adapter counts as empty.
        return adapter == null || adapter.isEmpty();
    }

    private static TextView createStateText(Context context, String text, int height) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF999999);
        tv.setText(text);
        tv.setMinHeight(height);
        tv.setVisibility(GONE);
        return tv;
    }
}
