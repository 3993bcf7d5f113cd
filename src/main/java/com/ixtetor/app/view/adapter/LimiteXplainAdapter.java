/*
 * Feeds a ListView with per-bank limits, one row per list element, showing the bank name and a
 * text joining the per-transaction and per-day limits. getCount treats a null list as empty. Row
 * holders come from ReflectUtils.injectViewHolder and are reused from the view's tag.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.bean.BankListBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Limite_bank_item;

import java.util.List;

public class LimiteXplainAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater m_inflater;
    private List<BankListBean.DataBean.ListBean> list;

    public LimiteXplainAdapter(Context context, List<BankListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        this.m_inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Limite_bank_item holder = null;
        if (convertView == null) {//首次进入该Item
            holder = ReflectUtils.injectViewHolder(Limite_bank_item.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Limite_bank_item) convertView.getTag();
        }
        BankListBean.DataBean.ListBean bean = list.get(position);
        holder.limite_xplain_name.setText(bean.getBank_name());
        // Values are concatenated as they are, with no unit added. For example, 5000 per
        // transaction and 20000 per day give "5000/笔,   20000/日".
        holder.limite_xplain_num.setText(bean.getPer_transaction() +"/笔,   " + bean.getPer_day() +"/日");

        return convertView;
    }
}
