package com.ixtetor.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A lender of LendListAdapter (layout lend_list_item): rank (a medal for the first three), phone,
 * amount.
 */
public class Lend_list_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.lend_list_item;
    }

    @ViewInject(rid = R.id.front_icon)
    public ImageView front_icon;
    @ViewInject(rid = R.id.rank_txt)
    public TextView rank_txt;
    @ViewInject(rid = R.id.mobile)
    public TextView mobile;
    @ViewInject(rid = R.id.invest_amount)
    public TextView invest_amount;
}
