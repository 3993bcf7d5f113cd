/*
 * Binds a list of product groups to rows, each row holding a title, a "more" link and a nested
 * list driven by its own MyProductOneAdapter. The caller hands data to setmData, which swaps the
 * list and asks the view to redraw. getView then reuses or builds an item view through
 * ReflectUtils, keeping the holder on the view with setTag. Row 0 gets the "可出借" (available to
 * lend) title with the link hidden, and row 1 gets "已结束" (ended) with the link shown.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.bean.MyProductNewBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.ProductMoreAct;
import com.ixtetor.app.view.viewholder.MyProductOne_item_view1;

import java.util.ArrayList;
import java.util.List;

public class MyProductOneAdapter2 extends BaseAdapter {

    private Context context;
    private List<MyProductNewBean.DataBean> mData = new ArrayList<>();
    private LayoutInflater inflater;
    private int status;

    public MyProductOneAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A null list is ignored, so the previous rows stay; otherwise the caller's list object itself
     * is kept, so later changes to it appear after the next refresh.
     */
    public void setmData(List<MyProductNewBean.DataBean> mData) {
        if (mData != null) {
            this.mData = mData;
            notifyDataSetChanged();
            LogUtils.e("=====", "mData: " + mData.size());
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MyProductNewBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyProductOne_item_view1 viewHolder;
        if (convertView == null) {
            // A fresh holder is inflated and stored as the view's tag, so the else branch can
            // recover it when the list passes the view back for reuse.
            viewHolder = ReflectUtils.injectViewHolder(MyProductOne_item_view1.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyProductOne_item_view1) convertView.getTag();
        }
        final MyProductNewBean.DataBean bean = mData.get(position);
        if (mData.size() > 0 && position == 0) {
            viewHolder.bid_one_title.setText("可出借");
            viewHolder.more_txt.setVisibility(View.GONE);
        }
        if (mData.size() > 1 && position == 1) {
            viewHolder.bid_one_title.setText("已结束");
            viewHolder.more_txt.setVisibility(View.VISIBLE);
        } else if (mData.size() == 0) {
            viewHolder.bid_one_title.setVisibility(View.GONE);
            viewHolder.more_txt.setVisibility(View.GONE);
        }
        // The click handler casts context to Activity, so this adapter must be constructed with an
        // Activity context.
        viewHolder.check_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push((Activity) context, ProductMoreAct.class);
            }
        });
        // A new nested adapter is built on every bind, given this row's own list and its position.
        viewHolder.myproduct_child_listview.setAdapter(new MyProductOneAdapter(context, bean.getList(), position));
        return convertView;
    }

}
