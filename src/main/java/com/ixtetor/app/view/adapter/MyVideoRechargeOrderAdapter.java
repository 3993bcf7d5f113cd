/*
 * Shows video recharge order records in SuperBaseAdapter rows. Each row has a title, purchased
 * months, status text, order time, price and payment type. The order's numeric status decides
 * which of the two buttons show and what the first one says. The first button always reports to
 * the cancel listener and the second to the pay listener, each with the position from bind time.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyOrderRechargeInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 *   视频充值记录适配器
 */
public class MyVideoRechargeOrderAdapter extends SuperBaseAdapter<MyOrderRechargeInfo.DataBean> {

    private OnItemClickListener onItemClickListener;// 点击事件
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    Context context;
    /**
     * Stored by setType. Setting it redraws every row.
     */
    int type;
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * The list and context go to the base adapter. The context is also kept for the row binding.
     */
    public MyVideoRechargeOrderAdapter(Context context, List<MyOrderRechargeInfo.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyOrderRechargeInfo.DataBean item, final int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView buy_time = (TextView) holder.getView(R.id.buy_time);
        TextView state_txt = (TextView) holder.getView(R.id.state_txt);
        TextView pay_time = (TextView) holder.getView(R.id.pay_time);
        TextView pay_style = (TextView) holder.getView(R.id.pay_style);
        TextView total_money = (TextView) holder.getView(R.id.total_money);

        TextView order_btn1 = (TextView) holder.getView(R.id.order_btn1);
        TextView order_btn2 = (TextView) holder.getView(R.id.order_btn2);
        LinearLayout order_item_view =(LinearLayout) holder.getView(R.id.order_item_view);
        title.setText(item.getTitle());
        // The month count is wrapped in fixed text. For example, num 3 gives 购买时长： 3个月.
        buy_time.setText("购买时长： "+ item.getNum() + "个月");
        state_txt.setText(item.getStatus_text());
        pay_time.setText(item.getOrder_time());
        // The price is shown after a ￥ sign exactly as the bean returns it, with no formatting
        // applied.
        total_money.setText("￥" + item.getPrice());
        pay_style.setText(item.getPay_type_text());
        // Status 0 shows both buttons, with the first labelled 取消订单. Status 1 shows only the
        // first, labelled 客服. Statuses 2, 3 and 4 show only the first, labelled 删除订单. A status
        // outside 0 to 4 changes neither button here.
        if(item.getStatus() ==  0){
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
        }else if(item.getStatus() ==  1){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("客服");
        }else if(item.getStatus() ==  2){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }else if(item.getStatus() ==  3){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }else if(item.getStatus() ==  4){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }
        // The first button reports to onCancle whatever its label says. The listener therefore has
        // to read the order status at that position to tell cancel, customer service and delete
        // apart.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCancelClickListener != null){
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        // In practice only rows with status 0 can fire this, because statuses 1 to 4 hide the
        // second button.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemPayClickListener != null){
                    itemPayClickListener.onPay(position);
                }
            }
        });

    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    /**
     * Receives first-button taps for every status.
     */
    public interface OnItemCancelClickListener {
        /**
         * 点击
         * @param position
         */
        void onCancle(int position);
    }
    /**
     * Receives second-button taps.
     */
    public interface OnItemPayClickListener {
        /**
         * 点击
         * @param position
         */
        void onPay(int position);
    }

    public interface OnItemClickListener {
        /**
         * 点击
         *
         * @param position
         */
        void onItemClick(int position);

    }


    /**
     * Every row uses the same layout, whatever its position or item.
     */
    @Override
    protected int getItemViewLayoutId(int position, MyOrderRechargeInfo.DataBean item) {
        return R.layout.my_videorech_order_list_item;
    }


    public void setOnItemClickListener(MyVideoRechargeOrderAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
