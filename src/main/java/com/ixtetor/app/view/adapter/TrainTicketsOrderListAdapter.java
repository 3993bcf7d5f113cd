/*
 * Binds each train order to a row of a SuperBaseAdapter list and sets the texts, the state label,
 * the button visibility and all three click listeners again on every convert call. The two buttons
 * only report the row position to listeners the screen installs. The row tap goes straight to the
 * detail screen with the type set by setType. Both buttons are hidden first and shown again only
 * for the states that need them, so a recycled row never keeps buttons from its previous order.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.TrainTicketOrderListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.activity.trainticket.TrainTickersOrderDetail2Activity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Train order rows: trip, order number, departure, state and total. By (state, status): (2,0)
 * 待支付 shows cancel (order_btn1) and pay (order_btn2); (2,1) 处理中 shows cancel; (9,0) 已取消
 * shows delete on order_btn1; (1,1) 已完成 and (1,2) 已退款 show no button. order_btn1 always
 * reports to the cancel listener, which tells cancel from delete by the row's state. A row tap
 * opens TrainTickersOrderDetail2Activity with "orderno" and "intentType" (the list's order type).
 */
public class TrainTicketsOrderListAdapter extends SuperBaseAdapter<TrainTicketOrderListBean.DataBean> {

    /**
     * Used for the superclass and cast to Activity when a row is tapped.
     */
    private final Context context;
    /**
     * Stays 0 until setType is called, and that value is what the detail screen receives.
     */
    private int type;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;

    /**
     * The context must be an Activity, since a row tap pushes the detail screen from it.
     */
    public TrainTicketsOrderListAdapter(Context context, List<TrainTicketOrderListBean.DataBean> data) {
        // The superclass holds the data list and creates the holders.
        super(context, data);
        this.context = context;
    }

    /** The order type of the list (1 train); passed on to the detail screen. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TrainTicketOrderListBean.DataBean item, final int position) {
        LinearLayout order_item_view = holder.getView(R.id.order_item_view);
        TextView trip_txt = holder.getView(R.id.trip_txt);
        TextView product_state = holder.getView(R.id.product_state);
        TextView train_number_txt = holder.getView(R.id.train_number_txt);
        TextView start_time_txt = holder.getView(R.id.start_time_txt);
        TextView product_order_num = holder.getView(R.id.product_order_num);
        TextView total_money = holder.getView(R.id.total_money);
        TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);

        trip_txt.setText(item.getStart_addr() + " - " + item.getEnd_addr());
        train_number_txt.setText(item.getTrain_number());
        // A start time of 0 or less shows an empty field instead of a formatted date.
        start_time_txt.setText(item.getStart_time() > 0
                ? AppTools.timestampTotime(item.getStart_time(), "yyyy-MM-dd HH:mm") : "");
        product_order_num.setText("订单号： " + item.getOrderno());
        total_money.setText("合计：￥" + item.getTotal_pay_cash());

        int state = item.getState();
        int status = item.getStatus();
        // Reset before the state checks, because this row may be a recycled view that showed a
        // different order.
        order_btn1.setVisibility(View.GONE);
        order_btn2.setVisibility(View.GONE);
        // For example, state 2 with status 0 shows both buttons, while state 1 with status 1 shows
        // none.
        if (state == 2 && status == 0) {
            product_state.setText("待支付");
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
            order_btn2.setVisibility(View.VISIBLE);
            order_btn2.setText("立即付款");
        } else if (state == 2 && status == 1) {
            product_state.setText("处理中");
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
        } else if (state == 1 && status == 1) {
            product_state.setText("已完成");
        } else if (state == 9 && status == 0) {
            product_state.setText("已取消");
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else if (state == 1 && status == 2) {
            product_state.setText("已退款");
        } else {
            // Any other pair, such as state 1 with status 0, gets an empty label and no buttons.
            product_state.setText("");
        }

        // The listeners are set even while the buttons are hidden, and they are replaced on every
        // bind so the captured position matches the row.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
                    // Reached for both cancel and delete, so the listener must check the order's
                    // state to tell the two apart.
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
                // The order number identifies the order, and the list's type goes with it as
                // "intentType".
                intent.putExtra("orderno", item.getOrderno());
                intent.putExtra("intentType", type);
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                ActivityUtils.push((Activity) context, TrainTickersOrderDetail2Activity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, TrainTicketOrderListBean.DataBean item) {
        // One layout serves every row, whatever its state.
        return R.layout.train_order_list_item;
    }

    /**
     * Optional: with no listener, cancel and delete taps do nothing.
     */
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    /**
     * Optional: with no listener, pay taps do nothing.
     */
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
