package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 还款 of RepaymentFrag (layout repayment_frag): own title bar (back, 还款记录), the three sums, the
 * entries (loan records, my borrowings, re-sign) and the service phone.
 */
public class Repayment_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.repayment_frag;
    }

    @ViewInject(rid = R.id.repay_back)
    public LinearLayout repay_back;
    @ViewInject(rid = R.id.repay_plan_txt)
    public TextView repay_plan_txt;
    @ViewInject(rid = R.id.repay_yinghuan)
    public TextView repay_yinghuan;
    @ViewInject(rid = R.id.repay_zong)
    public TextView repay_zong;
    @ViewInject(rid = R.id.repay_jie)
    public TextView repay_jie;
    @ViewInject(rid = R.id.my_fangkuan_list)
    public LinearLayout my_fangkuan_list;
    @ViewInject(rid = R.id.my_borrow_list)
    public LinearLayout my_borrow_list;
    @ViewInject(rid = R.id.my_sign_add)
    public LinearLayout my_sign_add;
    @ViewInject(rid = R.id.kefu_phone)
    public TextView kefu_phone;
}
