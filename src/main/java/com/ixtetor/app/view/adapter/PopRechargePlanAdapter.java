/*
 * A SuperBaseAdapter with one layout that turns each plan bean into a row of three texts. It has
 * no listeners and no state besides what the base class keeps.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.PhoneRechargeListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows of the "充值计划" popup: the instalment number ("第N期"), its amount and its date.
 */
public class PopRechargePlanAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.PlanBean> {

    public PopRechargePlanAdapter(Context context, List<PhoneRechargeListBean.DataBean.PlanBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneRechargeListBean.DataBean.PlanBean item, int position) {
        TextView plan_no = holder.getView(R.id.plan_no);
        TextView plan_price = holder.getView(R.id.plan_price);
        TextView plan_time = holder.getView(R.id.plan_time);
        // For example, a plan with number 3 and price 50 shows 第3期 and ￥50; the time string is
        // shown as given.
        plan_no.setText("第" + item.getNo() + "期");
        plan_price.setText("￥" + item.getPrice());
        plan_time.setText(item.getTime());
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.PlanBean item) {
        return R.layout.pop_rchge_plan_item;
    }
}
