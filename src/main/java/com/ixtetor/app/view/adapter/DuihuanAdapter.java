/*
 * Shows coupons that can be exchanged for points as ListView rows, reusing each row through a
 * reflection-built holder kept in its tag. Only the coupon amount and the points required come
 * from the item. The type, usage and validity labels are fixed text, and the money field is
 * cleared on every bind.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.bean.JiFenList;
import com.ixtetor.app.view.viewholder.Duihuan_listview_item;

import java.util.List;

public class DuihuanAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<JiFenList.ResultBean.ListBean> mData;
    private int status;

    public DuihuanAdapter(Context context, List<JiFenList.ResultBean.ListBean> mData) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read without a check.
        return mData.size();
    }

    @Override
    public JiFenList.ResultBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Duihuan_listview_item viewHolder = null;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Duihuan_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Duihuan_listview_item) convertView.getTag();
        }

        // Every field is written on each bind, so a recycled row never keeps text from the item it
        // showed before. For example, coupon 5 and point 100 render as "5元" and "所需积分:100分".
        JiFenList.ResultBean.ListBean bean = mData.get(position);
        viewHolder.type.setText("优惠券");
        viewHolder.count.setText(bean.getCoupon() + "元");
        viewHolder.expect_add.setText("商城购物可以使用");
        viewHolder.duration.setText("有效期30天");
        viewHolder.need_money.setText("");
        viewHolder.need_integral_txt.setText("所需积分:"+bean.getPoint()+"分");
        return convertView;
    }

}
