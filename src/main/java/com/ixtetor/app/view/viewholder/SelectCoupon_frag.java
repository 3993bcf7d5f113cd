package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.ixtetor.app.utils.library.PullToRefreshListView;

/**
 * The coupon picker of SelectCouponFrag (layout select_coupon_frag): action bar, the coupon list
 * and its empty view.
 */
public class SelectCoupon_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.select_coupon_frag;
    }

    @ViewInject(rid = R.id.select_coupon_list)
    public PullToRefreshListView select_coupon_list;
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;
}
