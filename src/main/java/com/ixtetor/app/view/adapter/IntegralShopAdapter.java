/*
 * Feeds a ListView with integral-shop entries, one row per element of the list given to the
 * constructor. The list is kept by reference and indexed directly by getCount and getView, so it
 * must not be null. getView builds a row holder through ReflectUtils.injectViewHolder the first
 * time, stores it as the view's tag, and fetches it back from the tag for recycled rows before
 * writing the entry's fields.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.bean.IntegralShopBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.integral_shop_listview_item;

import java.util.List;

public class IntegralShopAdapter extends BaseAdapter {
    private LayoutInflater inflater; // 视图容器
    private Context context;
    private List<IntegralShopBean.DataBean.ListBean> mData;
    private int status;

    public IntegralShopAdapter(Context context, List<IntegralShopBean.DataBean.ListBean> mData) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public IntegralShopBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        integral_shop_listview_item viewHolder = null;
        if (convertView == null) {
            // A new row: its holder's root view becomes the row, and the tag lets later calls for
            // this recycled view skip building it again.
            viewHolder = ReflectUtils.injectViewHolder(integral_shop_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (integral_shop_listview_item) convertView.getTag();
        }

        IntegralShopBean.DataBean.ListBean bean = mData.get(position);
        /**
         * 1红包券
    2加息券
         */
        if (bean.getCategory() == 1) {
            viewHolder.type.setText("红包券");
            viewHolder.count.setText(bean.getValue() + "元");
            viewHolder.expect_add.setText("预期收益增加" + bean.getValue() + "元");
        } else if (bean.getCategory() == 2) {
            viewHolder.type.setText("加息券");
            viewHolder.count.setText(bean.getValue() + "%");
            viewHolder.expect_add.setText("预期收益增加" + bean.getValue() + "%");
        } else {
            viewHolder.type.setText("实物");
            viewHolder.count.setText("");
            viewHolder.expect_add.setText("");
        }

        // These fields are written for every category, whichever branch ran above.
        viewHolder.duration.setText("有效期" + bean.getDay() + "天");
        viewHolder.need_money.setText("满" + bean.getMin_invest() + "以上可以使用");
        viewHolder.need_integral_txt.setText(bean.getIntegral() + "分");
        return convertView;
    }


}
