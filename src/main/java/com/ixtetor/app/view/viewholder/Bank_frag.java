package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * 我的银行卡 of BankFrag (layout bank_frag): action bar, the cards (bank_list), the empty view and
 * the add button.
 */
public class Bank_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.bank_frag;
    }

    @ViewInject(rid = R.id.bank_list)
    public SuperRecyclerView bank_list;
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;
    @ViewInject(rid = R.id.bank_add_btn)
    public TextView bank_add_btn;
}
