/*
 * Shows one row per day in a SuperBaseAdapter list. Each row carries a day heading and a nested
 * vertical RecyclerView listing that day's entries through CompitionChildAdapter. setType stores a
 * type value and refreshes the list, and a delete listener can be registered from outside.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CompitionBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompitionAdapter extends SuperBaseAdapter<CompitionBean.DataBean.ListBeanX> {
    List<String> stringList = new ArrayList<>();
    /**
     * Defaults to 1 until setType is called.
     */
    private int type = 1;
    private int tabPosition = 0;
    private OnItemDeleteListener onItemDeleteListener;
    Context context;
    public CompitionAdapter(Context context, List<CompitionBean.DataBean.ListBeanX> data) {
        super(context, data);
        this.context = context;
    }

    public void setType(int type) {
        // Every row is redrawn after the type is stored.
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CompitionBean.DataBean.ListBeanX item, final int position) {
        TextView time = (TextView) holder.getView(R.id.time);
        // The day text becomes the heading of the row.
        time.setText(item.getDay());
        RecyclerView compition_recy=(RecyclerView)holder.getView(R.id.compition_recy);
        // A new child adapter is built on each bind from the item's own list, so a recycled row
        // shows the entries of its new day.
        CompitionChildAdapter childAdapter=new CompitionChildAdapter(item.getList(),context);
        // A new vertical linear layout manager is set on each bind as well.
        compition_recy.setLayoutManager(new LinearLayoutManager(context));
        compition_recy.setAdapter(childAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, CompitionBean.DataBean.ListBeanX item) {
        // Every day row uses the same layout, which holds the nested list.
        return R.layout.compition_list_item;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onDeleteClick(int position);
    }

}
