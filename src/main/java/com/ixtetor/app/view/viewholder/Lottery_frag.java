package com.ixtetor.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 抽奖 of LotteryFrag (layout lottery_frag): three boxes to draw from and the prize panel (gold text,
 * or a coupon card with name and amount); tapping the panel hides it.
 */
public class Lottery_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.lottery_frag;
    }

    @ViewInject(rid = R.id.lottery_hong)
    public ImageView lottery_hong;
    @ViewInject(rid = R.id.lottery_huang)
    public ImageView lottery_huang;
    @ViewInject(rid = R.id.lottery_lan)
    public ImageView lottery_lan;
    @ViewInject(rid = R.id.lotter_liwu)
    public RelativeLayout lotter_liwu;
    @ViewInject(rid = R.id.lotter_liwu_ll)
    public LinearLayout lotter_liwu_ll;
    @ViewInject(rid = R.id.lotter_liwu_jinbi)
    public TextView lotter_liwu_jinbi;
    @ViewInject(rid = R.id.lotter_liwu_name)
    public TextView lotter_liwu_name;
    @ViewInject(rid = R.id.lotter_liwu_money)
    public TextView lotter_liwu_money;
}
