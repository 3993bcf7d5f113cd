/*
 * Holds one group row of the product list. getRId gives the row layout, and the fields name their
 * view ids. The row itself contains a list, so one adapter row expands into a whole group of
 * projects.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A group of projects of MyProductOneAdapter2 (layout myproductone_item_view1): group title, "more"
 * link and the group's projects.
 */
public class MyProductOne_item_view1 extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.myproductone_item_view1;
    }

    @ViewInject(rid = R.id.bid_one_title)
    public TextView bid_one_title;
    @ViewInject(rid = R.id.check_more_view)
    public LinearLayout check_more_view;
    @ViewInject(rid = R.id.more_txt)
    public TextView more_txt;
    /**
     * A ListView nested inside a list row; it needs its own adapter, and its height has to be
     * managed by the layout or the code that fills it.
     */
    @ViewInject(rid = R.id.myproduct_child_listview)
    public ListView myproduct_child_listview;
}
