/*
 * List adapter that shows bank entries, each as a name and a logo loaded from the entry's logo
 * address. Each row's view holder is created once by reflection, kept in the row's tag, and reused
 * when the list hands back a recycled row.
 */
package com.ixtetor.app.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.ixtetor.app.bean.BankListBean2;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Select_bank_item;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

    private List<BankListBean2.DataBean> list;
    private LayoutInflater m_inflater;
    private Context context;

    public SelectAdapter(Context context,List<BankListBean2.DataBean> list) {
        this.context = context;
        this.list = list;
        this.m_inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before data arrives; getItem and
        // getView are reached only for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the data changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Select_bank_item holder;
        if (convertView == null) {
            // The holder inflates its own row layout with no parent, and its root view becomes the
            // row.
            holder = ReflectUtils.injectViewHolder(Select_bank_item.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Select_bank_item) convertView.getTag();
        }
        final BankListBean2.DataBean bean = list.get(position);
        holder.select_bank_item_name.setText(bean.getTitle());

        // Glide loads the logo in the background; a recycled row gets a new load for its current
        // entry.
        Glide.with(context).load(bean.getLogo()).into(holder.select_bank_item_iv);
        return convertView;
    }
}
