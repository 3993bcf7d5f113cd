/*
 * Holds one coupon row's views. getRId gives the layout, and the annotated fields name the view
 * ids. One holder serves two adapters, so adding, removing or retyping a field here changes both
 * lists at once.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A coupon row (layout duihuan_listview_item): the points-exchange list (DuihuanAdapter) and the
 * user's coupons (MyRewardAdapter).
 */
public class Duihuan_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.duihuan_listview_item;
    }

    /**
     * The only field that is not a TextView; it is a LinearLayout for the row.
     */
    @ViewInject(rid = R.id.ll_main)
    public LinearLayout ll_main;
    @ViewInject(rid = R.id.type)
    public TextView type;
    @ViewInject(rid = R.id.count)
    public TextView count;
    @ViewInject(rid = R.id.expect_add)
    public TextView expect_add;
    @ViewInject(rid = R.id.duration)
    public TextView duration;
    @ViewInject(rid = R.id.need_money)
    public TextView need_money;
    @ViewInject(rid = R.id.need_integral_txt)
    public TextView need_integral_txt;
    @ViewInject(rid = R.id.duihuan)
    public TextView duihuan;
}
