/*
 * Binds R.layout.zijin_history_frag to public widget fields through @ViewInject ids and holds no
 * logic. A LazyViewPager and a SimpleViewPagerIndicator are exposed side by side, and nothing here
 * connects the indicator to the pager. Two TextViews, touzi_daishoubenjin and touzi_daishoushouyi,
 * sit beside the shared actionbar_* and include_* ids.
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

public class ZiJinHistory_frag extends AbstractViewHolder {

    @Override
    public int getRId() {
        return R.layout.zijin_history_frag;
    }

    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    /**
     * Both pager fields repeat in myrapayment_frg under the same ids, invest_list and
     * invest_indicator, so renaming either id affects both holders.
     */
    @ViewInject(rid = R.id.invest_list)
    public LazyViewPager invest_list;
    @ViewInject(rid = R.id.invest_indicator)
    public SimpleViewPagerIndicator invest_indicator;

    /**
     * These two fields are the only ones this holder has that myrapayment_frg lacks.
     */
    @ViewInject(rid = R.id.touzi_daishoubenjin)
    public TextView touzi_daishoubenjin;
    @ViewInject(rid = R.id.touzi_daishoushouyi)
    public TextView touzi_daishoushouyi;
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
