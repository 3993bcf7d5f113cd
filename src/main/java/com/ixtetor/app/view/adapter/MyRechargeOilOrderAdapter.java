/*
 * Lists orders: convert fills each row from a DataBean with name, status text, order number,
 * coupon, prices and up to two action buttons chosen by order status. The type set through setType
 * decides both which price fields are shown and which detail screen a row tap opens, and changing
 * it redraws every row. Button taps go out through optional listeners with the row position, while
 * row taps start an activity directly.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyOrderRechargeInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.MyOilCardOrderDetail2Act;
import com.ixtetor.app.view.activity.MyOilOrderDetailAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyRechargeOilOrderAdapter extends SuperBaseAdapter<MyOrderRechargeInfo.DataBean> {


    /**
     * 3 selects the single-unit price layout and the MyOilOrderDetailAct screen; any other value
     * selects the periodic layout and the MyOilCardOrderDetail2Act screen.
     */
    int type;
    Context context;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener onItemClickListener;

    public MyRechargeOilOrderAdapter(Context context, List<MyOrderRechargeInfo.DataBean> data) {
        super(context, data);
        this.context = context;
    }


    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, final MyOrderRechargeInfo.DataBean item, final int position) {
        TextView product_state = holder.getView(R.id.product_state);
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_num = holder.getView(R.id.product_num);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_order_num = holder.getView(R.id.product_order_num);
        TextView product_coupon = holder.getView(R.id.product_coupon);
        TextView productTotalNum = holder.getView(R.id.product_total_num);
        TextView total_money = holder.getView(R.id.total_money);
        TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);
        ImageView productIcon = holder.getView(R.id.product_icon);
        LinearLayout order_item_view = holder.getView(R.id.order_item_view);


        product_name.setText(item.getTitle());
        product_state.setText(item.getStatus_text());

        product_order_num.setText("订单号： " + item.getOrderno());
        // An empty coupon hides the line; "0" reads as none, and any other value is shown as a
        // discount, so "5" becomes -￥5.
        if (StringUtil.isEmpty(item.getCoupon())) {
            product_coupon.setVisibility(View.GONE);
        } else {
            product_coupon.setVisibility(View.VISIBLE);
            if (item.getCoupon().equals("0")) {
                product_coupon.setText("优惠券：无");
            } else {
                product_coupon.setText("优惠券： -￥" + item.getCoupon());
            }
        }

        // For type 3 the order counts as one unit at price, with money as the total; otherwise
        // yuan_jia is the unit price, price is the total, and total_periods is shown in months, so
        // 6 reads 6个月.
        if (type == 3) {
            product_price.setText("￥" + item.getPrice());
            total_money.setText("合计：￥" + item.getMoney());
            product_num.setText("x1");

        } else {
            product_price.setText("￥" + item.getYuan_jia());
            total_money.setText("合计：￥" + item.getPrice());
            product_num.setText(item.getTotal_periods() + "个月");

        }


        // Status 0 shows both buttons with the first as cancel; 1 shows only a customer service
        // button; 2, 3 and 4 show only a delete button.
        if (item.getStatus() == 0) {
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
        } else if (item.getStatus() == 1) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("客服");
        } else if (item.getStatus() == 2) {
            order_btn2.setVisibility(View.GONE);
            //设置删除等
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else if (item.getStatus() == 3) {
            order_btn2.setVisibility(View.GONE);
            //设置删除等
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else if (item.getStatus() == 4) {
            order_btn2.setVisibility(View.GONE);
            //设置删除等
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }

        //取消订单
        order_btn1.setOnClickListener(new View.OnClickListener() {
            // Whatever its label, the first button reports onCancle with the position, so the
            // listener has to look up the order's status to know whether it means cancel, customer
            // service or delete.
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onCancle(position);
                }

            }
        });
//支付
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button is shown for status 0 and hidden for statuses 1 to 4.
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);
                }
            }
        });

        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads type at tap time and passes the order id with a type extra of 3 or 1;
                // context is cast to Activity, so the adapter needs an Activity context.
                if (type == 3) {
                    Intent mIntemnt = new Intent();
                    mIntemnt.putExtra("id", item.getId());
                    mIntemnt.putExtra("type", 3);
                    ActivityUtils.push((Activity) context, MyOilOrderDetailAct.class, mIntemnt);
                } else {
                    Intent mIntemnt = new Intent();
                    mIntemnt.putExtra("id", item.getId());
                    mIntemnt.putExtra("type", 1);
                    ActivityUtils.push((Activity) context, MyOilCardOrderDetail2Act.class, mIntemnt);
                }
            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderRechargeInfo.DataBean item) {
        return R.layout.my_recharge_order_list_item;
    }


    /**
     * Listeners are optional; each tap checks for null and does nothing without one.
     */
    public interface OnItemCancelClickListener {

        void onCancle(int pos);
    }

    public interface OnItemPayClickListener {

        void onPay(int pos);
    }

    public interface OnItemClickListener {

        void onItemClick(int pos);
    }


    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
