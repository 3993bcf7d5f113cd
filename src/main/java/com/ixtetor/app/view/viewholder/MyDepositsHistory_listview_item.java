/*
 * Holds one deposit row's text views, each bound by @ViewInject to an id in the layout getRId
 * returns. The holder has no logic of its own, so time, rate, amount and interest are formatted
 * before they are set here.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A deposit of MyDepositsHistoryAdapter (layout mydepositshistory_listview_item).
 */
public class MyDepositsHistory_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.mydepositshistory_listview_item;
    }

    @ViewInject(rid = R.id.dh_item_time)
    public TextView dh_item_time;
    @ViewInject(rid = R.id.dh_item_name)
    public TextView dh_item_name;
    @ViewInject(rid = R.id.dh_item_rate)
    public TextView dh_item_rate;
    @ViewInject(rid = R.id.dh_item_money)
    public TextView dh_item_money;
    @ViewInject(rid = R.id.dh_item_interest)
    public TextView dh_item_interest;
    /**
     * A TextView here, so the adapter attaches the click that opens the project's detail.
     */
    @ViewInject(rid = R.id.check_product_detail)
    public TextView check_product_detail;
    @ViewInject(rid = R.id.touzi_type)
    public TextView touzi_type;
}
