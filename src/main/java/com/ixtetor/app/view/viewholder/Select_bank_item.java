package com.ixtetor.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A bank row (layout select_bank_item): SelectAdapter shows logo and name; RechargeAdapter also the
 * limits and the bind button.
 */
public class Select_bank_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.select_bank_item;
    }

    @ViewInject(rid = R.id.select_bank_item_iv)
    public ImageView select_bank_item_iv;
    @ViewInject(rid = R.id.select_bank_item_name)
    public TextView select_bank_item_name;
    @ViewInject(rid = R.id.select_bank_item_xian)
    public TextView select_bank_item_xian;
    @ViewInject(rid = R.id.select_bank_item_bind)
    public TextView select_bank_item_bind;
}
