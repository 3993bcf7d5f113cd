/*
 * A ListView adapter over a caller-owned list of reward records. getView inflates a row only when
 * none is offered for reuse and stores a Holder in the row's tag, so later binds skip the view
 * lookups. It then writes the title, the formatted time and the value.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyPointsBean;
import com.ixtetor.app.utils.AppTools;

import java.util.List;

/**
 * Points records (积分明细) of JinfenDetailFragment / JinfenDetailFragment2: one row per reward,
 * with its title, time and points (layout my_points_list_item). The list is held by reference, so
 * the fragments refill it and call notifyDataSetChanged.
 */
public class MyPointsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<MyPointsBean.DataBean.RewardBean> mData;

    public MyPointsAdapter(Context context, List<MyPointsBean.DataBean.RewardBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list means an empty ListView.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public MyPointsBean.DataBean.RewardBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_points_list_item, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries a Holder, because every row inflated above gets one in
            // its tag.
            holder = (Holder) convertView.getTag();
        }
        MyPointsBean.DataBean.RewardBean bean = mData.get(position);
        holder.title.setText(bean.getTitle());
        // The add time is formatted by AppTools.timestampTotime with the pattern year-month-day
        // hour:minute.
        holder.time.setText(AppTools.timestampTotime(bean.getAddTime(), "yyyy-MM-dd HH:mm"));
        holder.value.setText(bean.getValue());
        return convertView;
    }

    private static class Holder {
        final TextView title;
        final TextView time;
        final TextView value;

        Holder(View view) {
            title = view.findViewById(R.id.points_title);
            time = view.findViewById(R.id.points_time);
            value = view.findViewById(R.id.points_value);
        }
    }
}
