/*
 * Holds the views of one coupon row for an adapter. getRId returns the row layout, and each
 * field's @ViewInject names the view id it maps to. The fields are plain public references with no
 * logic, so all text for amount, term, threshold and expiry is formatted by the code that fills
 * the row.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A coupon row of BuyListAdapter (layout buy_list_item): kind, amount, term, threshold, expiry and
 * the use button.
 */
public class Buy_list_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.buy_list_item;
    }

    @ViewInject(rid = R.id.buy_list_item_type)
    public TextView buy_list_item_type;
    @ViewInject(rid = R.id.buy_list_item_amount)
    public TextView buy_list_item_amount;
    @ViewInject(rid = R.id.buy_list_item_due)
    public TextView buy_list_item_due;
    @ViewInject(rid = R.id.buy_list_item_money)
    public TextView buy_list_item_money;
    @ViewInject(rid = R.id.buy_list_item_time)
    public TextView buy_list_item_time;
    /**
     * This is a TextView rather than a Button, so the use action is attached to a text view.
     */
    @ViewInject(rid = R.id.buy_list_item_check)
    public TextView buy_list_item_check;
}
