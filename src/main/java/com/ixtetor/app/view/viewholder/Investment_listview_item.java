/*
 * Holds the three text views of one lending-record row. getRId returns investment_listview_item,
 * and each field's @ViewInject gives the id it maps to. The holder only stores references, so the
 * name, amount and time strings are built by the adapter.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A lending record of InvestmentAdapter (layout investment_listview_item): lender, amount, time.
 */
public class Investment_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.investment_listview_item;
    }

    @ViewInject(rid = R.id.investment_listview_item_name)
    public TextView investment_listview_item_name;
    @ViewInject(rid = R.id.investment_listview_item_money)
    public TextView investment_listview_item_money;
    @ViewInject(rid = R.id.investment_listview_item_time)
    public TextView investment_listview_item_time;
}
