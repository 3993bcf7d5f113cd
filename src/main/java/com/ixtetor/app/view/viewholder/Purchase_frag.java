package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 使用优惠券 of PurchaseFrag (layout purchase_frag): action bar, the coupons (purchase_list), the
 * empty view and the confirm button.
 */
public class Purchase_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.purchase_frag;
    }

    @ViewInject(rid = R.id.purchase_list)
    public ListView purchase_list;
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;
    @ViewInject(rid = R.id.purchase_ok_btn)
    public TextView purchase_ok_btn;
}
