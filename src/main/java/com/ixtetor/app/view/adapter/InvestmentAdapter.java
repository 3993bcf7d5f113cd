/*
 * Feeds a ListView with investment records, one row per element of the constructor's list. The
 * list is kept by reference and indexed directly, so it must not be null. Row holders are built
 * once through ReflectUtils.injectViewHolder, kept as the view's tag and reused for recycled rows.
 * Each bind writes a masked user name, the amount in yuan and the add time.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.bean.InvestmentBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Investment_listview_item;

import java.util.List;

public class InvestmentAdapter extends BaseAdapter {
    private LayoutInflater inflater; // 视图容器
    private Context context;
    private List<InvestmentBean.DataBean.ListBean> mData;

    public InvestmentAdapter(Context context, List<InvestmentBean.DataBean.ListBean> mData) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public InvestmentBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Investment_listview_item viewHolder = null;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Investment_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Investment_listview_item) convertView.getTag();
        }

        InvestmentBean.DataBean.ListBean bean = mData.get(position);
        // 保留前三位和后四位，中间用****替换
        if(bean.getUsername() != null && bean.getUsername().length() >= 4){
            String head = bean.getUsername().substring(0,3);
            String trailer = bean.getUsername().substring(bean.getUsername().length()-4, bean.getUsername().length());
            viewHolder.investment_listview_item_name.setText(head+"****"+trailer);
        } else if(bean.getUsername() != null && !bean.getUsername().equals("")){
            viewHolder.investment_listview_item_name.setText("****");
        } else {
            viewHolder.investment_listview_item_name.setText("");
        }

        viewHolder.investment_listview_item_money.setText(bean.getAmount()+"元");
        viewHolder.investment_listview_item_time.setText(bean.getAdd_time());
        return convertView;
    }


}
