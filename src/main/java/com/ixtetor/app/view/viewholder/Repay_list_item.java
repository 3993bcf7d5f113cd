/*
 * Holds one repayment row's views, each bound by its @ViewInject id in repay_list_item. The row
 * has a status text and a separate repay block, and the adapter chooses which one to show.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A repayment of RepaymentAdapter (layout repay_list_item): name, date, amount, and either a status
 * text or the repay button.
 */
public class Repay_list_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.repay_list_item;
    }

    @ViewInject(rid = R.id.repay_item_name)
    public TextView repay_item_name;
    @ViewInject(rid = R.id.repay_item_time)
    public TextView repay_item_time;
    @ViewInject(rid = R.id.repay_item_money)
    public TextView repay_item_money;
    @ViewInject(rid = R.id.repay_item_daihuan)
    public TextView repay_item_daihuan;
    /**
     * A wrapper around repay_item_huan, so the whole repay block can be shown or hidden apart from
     * the status text.
     */
    @ViewInject(rid = R.id.repay_item_ll_huan)
    public LinearLayout repay_item_ll_huan;
    @ViewInject(rid = R.id.repay_item_huan)
    public TextView repay_item_huan;
}
