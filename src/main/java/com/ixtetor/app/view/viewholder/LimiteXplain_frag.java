package com.ixtetor.app.view.viewholder;

import android.widget.ListView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 限额说明 of LimiteXplainFrag (layout limitexplain_frag): action bar and the bank limits.
 */
public class LimiteXplain_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.limitexplain_frag;
    }

    @ViewInject(rid = R.id.limite_list)
    public ListView limite_list;
}
