/*
 * A SuperBaseAdapter that fills one order row per bean. getItemViewLayoutId gives every row the
 * same layout, and convert writes the texts, picks which of the two buttons show from the status,
 * and wires three tap handlers. Button taps are passed out by position to the cancel and pay
 * listeners, which stay null until their setters are called. A row tap starts the detail screen
 * directly, so the context must be an Activity.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.PhoneRechargeListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.activity.PhoneRechargeOrderDetailAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Phone-bill order rows (the video-order row layout): title and state, the phone number, order
 * time, total. Status 0 shows cancel and pay, 1 customer service, 2 to 4 delete; order_btn1 always
 * reports to the cancel listener. A row tap opens PhoneRechargeOrderDetailAct with "id" and "type"
 * (5).
 */
public class MyPhoneRechargeOrderAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean> {

    private final Context context;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;

    public MyPhoneRechargeOrderAdapter(Context context, List<PhoneRechargeListBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PhoneRechargeListBean.DataBean item, final int position) {
        TextView title = holder.getView(R.id.title);
        TextView buy_time = holder.getView(R.id.buy_time);
        TextView state_txt = holder.getView(R.id.state_txt);
        TextView pay_time = holder.getView(R.id.pay_time);
        TextView pay_style = holder.getView(R.id.pay_style);
        TextView total_money = holder.getView(R.id.total_money);
        TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);
        LinearLayout order_item_view = holder.getView(R.id.order_item_view);

        title.setText(item.getTitle());
        buy_time.setText("充值号码： " + item.getPhone());
        state_txt.setText(item.getStatus_text());
        pay_time.setText(item.getOrder_time());
        pay_style.setText("订单号： " + item.getOrderno());
        total_money.setText("￥" + item.getPrice());
        // Both visibilities are reset before the status check because rows are recycled. Without
        // this reset, a row bound after a status-0 row could keep the pay button, and a row bound
        // after an unknown status could keep order_btn1 hidden.
        order_btn1.setVisibility(View.VISIBLE);
        order_btn2.setVisibility(View.GONE);
        // Status 0 shows cancel plus pay; 1 shows the service label; 2, 3 and 4 show delete. Any
        // other value, such as 5 or -1, hides order_btn1 and leaves only the hidden pay button.
        if (item.getStatus() == 0) {
            order_btn1.setText("取消订单");
            order_btn2.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {
            order_btn1.setText("客服");
        } else if (item.getStatus() >= 2 && item.getStatus() <= 4) {
            order_btn1.setText("删除订单");
        } else {
            order_btn1.setVisibility(View.GONE);
        }
        // order_btn1 has one handler whatever its label, so the cancel listener must read the
        // status of the item at that position to tell cancel, service and delete apart.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);
                }
            }
        });
        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // The type extra is the same fixed 5 for every row of this adapter; only the id
                // varies.
                intent.putExtra("type", 5);
                ActivityUtils.push((Activity) context, PhoneRechargeOrderDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean item) {
        // Every row, whatever its status, uses this one layout, so every id read in convert must
        // exist in it.
        return R.layout.my_videorech_order_list_item;
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }
}
