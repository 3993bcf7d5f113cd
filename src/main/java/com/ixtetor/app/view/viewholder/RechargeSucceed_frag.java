/*
 * Holds the recharge-success screen's views, each bound by its @ViewInject id in
 * recharge_succeed_frag. The two actions are TextViews, so the screen attaches their click
 * handlers.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 充值成功 (RechargeSucceedFrag): the amount recharged, the available balance, and the two
 * buttons (done, go invest).
 */
public class RechargeSucceed_frag extends AbstractViewHolder {

    @Override
    public int getRId() {
        return R.layout.recharge_succeed_frag;
    }

    /**
     * The recharged amount; the screen sets it from the result of the recharge.
     */
    @ViewInject(rid = R.id.chenggong_money)
    public TextView chenggong_money;
    @ViewInject(rid = R.id.chenggong_yue)
    public TextView chenggong_yue;
    @ViewInject(rid = R.id.chenggong_wancheng)
    public TextView chenggong_wancheng;
    @ViewInject(rid = R.id.chenggong_touzi)
    public TextView chenggong_touzi;
}
