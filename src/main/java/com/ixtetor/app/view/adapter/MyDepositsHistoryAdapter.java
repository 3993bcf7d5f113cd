/*
 * Feeds a ListView with a user's deposit records using the classic convertView pattern. The first
 * time a row is needed, ReflectUtils.injectViewHolder builds a MyDepositsHistory_listview_item
 * holder with its root view. That view is tagged with the holder so later calls reuse both.
 * getView then copies date, title, rate, amount and interest from the bean at that position, and
 * sets a state badge whose visibility depends on the state value.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyDepositsHistorytBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.MyDepositsHistory_listview_item;

import java.util.List;

public class MyDepositsHistoryAdapter extends BaseAdapter {
    private int status;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; getCount, getItem and getView all read it live, so the host has to call
     * notifyDataSetChanged after changing it.
     */
    private List<MyDepositsHistorytBean.DataBean.ListBean> mData;


    public MyDepositsHistoryAdapter(Context context, List<MyDepositsHistorytBean.DataBean.ListBean> mData,int status) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
        this.status = status;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MyDepositsHistorytBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyDepositsHistory_listview_item viewHolder;
        if (convertView == null) {
            // The holder's root view becomes the row, and the tag set below is what lets the else
            // branch find the holder again on reuse.
            viewHolder = ReflectUtils.injectViewHolder(MyDepositsHistory_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyDepositsHistory_listview_item) convertView.getTag();
        }
        final MyDepositsHistorytBean.DataBean.ListBean bean = mData.get(position);
        // Keeps the first ten characters of add_time, e.g. "2020-01-02" out of "2020-01-02
        // 10:30:00"; a string shorter than ten characters throws StringIndexOutOfBoundsException.
        viewHolder.dh_item_time.setText(bean.getAdd_time().substring(0,10));
        viewHolder.dh_item_name.setText(bean.getTitle());
        viewHolder.dh_item_rate.setText(bean.getUser_interest() + "%");
        viewHolder.dh_item_money.setText(bean.getInv_total()+"元");
        viewHolder.dh_item_interest.setText(bean.getAccrual()+"元");
        viewHolder.check_product_detail.setText(bean.getAdd_time());
        // With a null state the badge is hidden and its text cleared, so a recycled row shows
        // nothing left over.
        if (bean.getState() != null) {
            // Only this exact state string shows the badge with the jieshu background; any other
            // non-null state hides the badge but still sets its text.
            if (bean.getState().equals("已结束")) {
                viewHolder.touzi_type.setVisibility(View.VISIBLE);
                viewHolder.touzi_type.setBackground( context.getResources().getDrawable(R.mipmap.jieshu));
            }else {
                viewHolder.touzi_type.setVisibility(View.GONE);
            }
            viewHolder.touzi_type.setText(bean.getState());
        } else {
            viewHolder.touzi_type.setVisibility(View.GONE);
            viewHolder.touzi_type.setText("");
        }

        return convertView;
    }


}
