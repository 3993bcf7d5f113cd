/*
 * Holds the newcomer row's views. Its ids home_item_apr, home_item_qixian and home_progress are
 * the same names Home_list_item uses, but each holder resolves them against its own layout, so the
 * two rows can differ in design.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A newcomer project row of HomeAdapter (layout home_list_item_new): rate, term, minimum amount
 * and progress.
 */
public class Home_list_item_new extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.home_list_item_new;
    }

    @ViewInject(rid = R.id.home_item_apr)
    public TextView home_item_apr;
    @ViewInject(rid = R.id.home_item_qixian)
    public TextView home_item_qixian;
    @ViewInject(rid = R.id.home_item_qitou)
    public TextView home_item_qitou;
    @ViewInject(rid = R.id.home_progress)
    public ProgressBar home_progress;
}
