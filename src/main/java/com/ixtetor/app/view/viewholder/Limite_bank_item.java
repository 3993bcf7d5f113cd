/*
 * Holds one bank row's two text views, the name and the limit figures, each found by its
 * @ViewInject id in the layout getRId returns.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A bank of LimiteXplainAdapter (layout limite_bank_item): name and limits.
 */
public class Limite_bank_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.limite_bank_item;
    }

    @ViewInject(rid = R.id.limite_xplain_name)
    public TextView limite_xplain_name;
    @ViewInject(rid = R.id.limite_xplain_num)
    public TextView limite_xplain_num;
}
