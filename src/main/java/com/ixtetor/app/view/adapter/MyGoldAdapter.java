/*
 * Feeds a ListView with the user's gold entries, reusing each row's MyGold_listview_item holder
 * through the view tag after ReflectUtils.injectViewHolder creates it on first use. Each row shows
 * the interest value twice, once as a plain percentage and once with a plus sign and a fixed
 * suffix. It also shows the gold amount followed by the jinbi string resource.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyGoldBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.MyGold_listview_item;

import java.util.List;

public class MyGoldAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference and read live by getCount and getView, so changes need
     * notifyDataSetChanged to appear.
     */
    private List<MyGoldBean.DataBean.ListBean> mData;

    public MyGoldAdapter(Context context, List<MyGoldBean.DataBean.ListBean> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MyGoldBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so ids are not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGold_listview_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyGold_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyGold_listview_item) convertView.getTag();
        }
        final MyGoldBean.DataBean.ListBean bean = mData.get(position);
        viewHolder.my_gold_item_interest.setText(bean.getInterest() + "%");
        // For example, an interest of 1.5 gives "1.5%" in the line above and "+1.5%" followed by
        // the fixed suffix here.
        viewHolder.my_gold_item_apr.setText("+"+bean.getInterest() + "%加息券");
        // The gold value is concatenated with the resource string, so its unit text comes from
        // resources rather than from the bean.
        viewHolder.my_gold_item_rx_gold.setText(bean.getRx_gold() + context.getString(R.string.jinbi));

        return convertView;
    }


}
