/*
 * Holds one project row's views for the hot and activity lists. The layout comes from getRId, and
 * each annotated field names its view id. Formatting of term, rate and remaining amount, and the
 * progress value, are left to the adapter, since nothing here computes them.
 */
package com.ixtetor.app.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A hot/activity project row of HomeAdapter (layout home_list_item): badge, labels, title, term,
 * rate, remaining amount and progress.
 */
public class Home_list_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.home_list_item;
    }

    /**
     * Typed as a plain View, unlike product_act_txt1, so without a cast only View methods such as
     * visibility can be used on it.
     */
    @ViewInject(rid = R.id.product_act_txt2)
    public View product_act_txt2;
    @ViewInject(rid = R.id.home_item_type)
    public TextView home_item_type;
    @ViewInject(rid = R.id.home_item_qixian)
    public TextView home_item_qixian;
    @ViewInject(rid = R.id.home_item_apr)
    public TextView home_item_apr;
    @ViewInject(rid = R.id.rest_ketou_money)
    public TextView rest_ketou_money;
    @ViewInject(rid = R.id.home_pro_type)
    public TextView home_pro_type;
    @ViewInject(rid = R.id.product_act_txt1)
    public TextView product_act_txt1;
    /**
     * A ProgressBar; the adapter sets its progress from the project's figures.
     */
    @ViewInject(rid = R.id.home_progress)
    public ProgressBar home_progress;
}
