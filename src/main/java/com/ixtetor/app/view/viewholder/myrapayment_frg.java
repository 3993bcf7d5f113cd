/*
 * Binds R.layout.product_frag, a layout whose name differs from the class, to public widget fields
 * by @ViewInject id. The fields match ZiJinHistory_frag except for its two touzi_* text views.
 * Both holders therefore expect a LazyViewPager at invest_list and a SimpleViewPagerIndicator at
 * invest_indicator, along with the usual actionbar_* and include_* views. Nothing here ties the
 * indicator to the pager.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.ixtetor.app.view.customview.LazyViewPager;
import com.ixtetor.app.view.customview.SimpleViewPagerIndicator;

public class myrapayment_frg extends AbstractViewHolder {
    /**
     * Returning product_frag means every id below has to resolve in that layout, not in one named
     * after this class.
     */
    @Override
    public int getRId() {
        return R.layout.product_frag;
    }

    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.invest_list)
    public LazyViewPager invest_list;
    @ViewInject(rid = R.id.invest_indicator)
    public SimpleViewPagerIndicator invest_indicator;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
}
