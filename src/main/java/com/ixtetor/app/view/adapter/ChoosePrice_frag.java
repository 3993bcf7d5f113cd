/*
 * Holds references to the views of one screen layout: a bar with two tabs and a cancel button,
 * several containers and images, an action bar with title and side areas, and a price list. Each
 * public field carries a ViewInject annotation that names a view id. getRId names the layout those
 * ids belong to.
 */
package com.ixtetor.app.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * Fields are public so code outside this class can reach the views directly.
 */
public class ChoosePrice_frag  extends AbstractViewHolder {
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    /**
     * The only list view in this holder; price choices are expected to be shown in it.
     */
    @ViewInject(rid = R.id.choose_price_list)
    public ListView choose_price_list;
    @Override
    public int getRId() {
        // Every rid in the annotations above should exist in this layout.
        return R.layout.choose_price_frag;
    }
}
