/*
 * Binds one interest-coupon row: three TextViews for the rate, the label and the gold price, found
 * by their @ViewInject ids in the layout given by getRId.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * An interest coupon of MyGoldAdapter (layout mygold_listview_item): rate, label, gold price.
 */
public class MyGold_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.mygold_listview_item;
    }

    @ViewInject(rid = R.id.my_gold_item_interest)
    public TextView my_gold_item_interest;
    @ViewInject(rid = R.id.my_gold_item_apr)
    public TextView my_gold_item_apr;
    @ViewInject(rid = R.id.my_gold_item_rx_gold)
    public TextView my_gold_item_rx_gold;
}
