/**
 * Stand-in for SuperRecyclerView's SuperBaseAdapter (not served here): a RecyclerView adapter
 * that shows any header views first, then one row per item of mData, inflating the layout that
 * getItemViewLayoutId names and handing it to convert with the item's index in mData.
 */
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** View types of header rows are HEADER_TYPE_BASE - index (layout ids are positive). */
    private static final int HEADER_TYPE_BASE = -1000000;

    private final Context mContext;
    protected List<T> mData;
    private final List<View> headerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SuperBaseAdapter(Context context) {
        this(context, null);
    }

    public SuperBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data != null ? data : new ArrayList<T>();
    }

    /** Binds one item to its row; position is the item's index in mData. */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    /** The layout resource for the item at this index of mData. */
    protected abstract int getItemViewLayoutId(int position, T item);

    /** Adds a view shown above the items (headers keep the order they were added in). */
    public void addHeaderView(View header) {
        if (header == null || headerViews.contains(header)) {
            return;
        }
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + (mData == null ? 0 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return HEADER_TYPE_BASE - position;
        }
        int index = position - headerViews.size();
        return getItemViewLayoutId(index, mData.get(index));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerIndex = HEADER_TYPE_BASE - viewType;
        if (viewType <= HEADER_TYPE_BASE && headerIndex < headerViews.size()) {
            View header = headerViews.get(headerIndex);
            ViewParent old = header.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(header);
            }
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            BaseViewHolder holder = new BaseViewHolder(header);
            holder.setIsRecyclable(false);
            return holder;
        }
        Context context = mContext != null ? mContext : parent.getContext();
        View row = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headerViews.size()) {
            return;
        }
        final int index = position - headerViews.size();
        final T item = mData.get(index);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, item, index);
                    }
                }
            });
        }
        convert(holder, item, index);
    }

    /** Tap on a data row: the row view, its item and the item's index in mData. */
    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }
}
