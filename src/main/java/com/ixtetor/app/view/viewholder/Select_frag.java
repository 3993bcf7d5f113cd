package com.ixtetor.app.view.viewholder;

import android.widget.ListView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 选择银行卡 of SelectFrag (layout select_frag): action bar and the banks.
 */
public class Select_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.select_frag;
    }

    @ViewInject(rid = R.id.select_bank_list)
    public ListView select_bank_list;
}
