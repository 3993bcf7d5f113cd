/*
 * Shows the child entries of one category in a RecyclerView and highlights the last tapped one.
 * addData appends a single child and addAllData swaps in a new list, each followed by a full
 * refresh. A tap stores the row position, redraws so that only that row is red, and passes the
 * position and child to an optional listener. Loading a new list clears the highlight, so no child
 * is marked after the parent changes.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeFenleiBean;

import java.util.ArrayList;
import java.util.List;

public class ClassityChildAdapter extends RecyclerView.Adapter<ClassityChildAdapter.Holder> {
    /**
     * Public and replaced by reference in addAllData, so it may be the caller's own list.
     */
    public List<HomeFenleiBean.ResultBean.ChildrenBean> mData = new ArrayList<>();
    /**
     * -1 means no child is highlighted.
     */
    public int lastClickPosition = -1;
    private Context mContext;
    OnItemSlectClickListener onItemSlectClickListener;

    public ClassityChildAdapter(Context context) {
        this.mContext = context;
    }

    public void addData(HomeFenleiBean.ResultBean.ChildrenBean s) {
        // A null child is ignored with no refresh.
        if (s != null) {
            mData.add(s);
            notifyDataSetChanged();
        }
    }

    public void addAllData(List<HomeFenleiBean.ResultBean.ChildrenBean> d) {
        if (d != null) {
            // Reset first so the new list opens with no red row; without this, the old index would
            // stay highlighted.
            lastClickPosition = -1;
            mData = d;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.text_list_item, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int position) {
        HomeFenleiBean.ResultBean.ChildrenBean item = mData.get(position);
        viewHolder.text.setText(item.getName());
        // Setting the color in both branches stops recycled views from keeping an earlier row's
        // red.
        if (lastClickPosition == position) {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                lastClickPosition = position;
                // A full refresh turns the previously red row black again.
                notifyDataSetChanged();
                // With no listener set, a tap only moves the highlight.
                if (onItemSlectClickListener != null) {
                    onItemSlectClickListener.onclick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView text;

        public Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public void setOnItemSlectClickListener(OnItemSlectClickListener onItemSlectClickListener) {
        this.onItemSlectClickListener = onItemSlectClickListener;
    }

    public interface OnItemSlectClickListener {
        void onclick(int position, HomeFenleiBean.ResultBean.ChildrenBean item);
    }
}
