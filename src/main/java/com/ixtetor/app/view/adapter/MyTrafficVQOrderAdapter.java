/*
 * Binds order rows into the my_traffic_qr_order_list_item layout through SuperBaseAdapter. convert
 * finds the row's text views and wires two buttons. The first button calls the cancel listener and
 * the second calls the pay listener, and both pass the position captured at bind time. Listeners
 * are optional and set through setters before or after binding; a listener that is still null
 * turns its button tap into a no-op.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyOrderBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyTrafficVQOrderAdapter extends SuperBaseAdapter<MyOrderBean.DataBean> {

    /**
     * Stored by setOnItemClickListener.
     */
    private MyTrafficVQOrderAdapter.OnItemClickListener onItemClickListener;// 点击事件
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    Context context;

    /**
     * The list and context go to the base adapter. The context is also kept for the row binding.
     */
    public MyTrafficVQOrderAdapter(Context context, List<MyOrderBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyOrderBean.DataBean item, final int position) {
        TextView product_state = (TextView) holder.getView(R.id.product_state);
        TextView car_num = (TextView) holder.getView(R.id.car_num);
        TextView wz_time = (TextView) holder.getView(R.id.wz_time);
        TextView wz_place = (TextView) holder.getView(R.id.wz_place);
        TextView wz_act = (TextView) holder.getView(R.id.wz_act);
        TextView wz_zhinajin = (TextView) holder.getView(R.id.wz_zhinajin);
        TextView wz_fuwufei = (TextView) holder.getView(R.id.wz_fuwufei);
        TextView wz_koufen = (TextView) holder.getView(R.id.wz_koufen);
        TextView wz_fakuan = (TextView) holder.getView(R.id.wz_fakuan);
        TextView wz_total_price = (TextView) holder.getView(R.id.wz_total_price);

        TextView order_btn1 = (TextView) holder.getView(R.id.order_btn1);
        TextView order_btn2 = (TextView) holder.getView(R.id.order_btn2);
        LinearLayout order_item_view =(LinearLayout) holder.getView(R.id.order_item_view);

        // Calls onCancle with the position only, so the listener must look up the order itself.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCancelClickListener != null){
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        // Calls onPay with the position. A null pay listener leaves the button with no effect.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemPayClickListener != null){
                    itemPayClickListener.onPay(position);
                }
            }
        });
        // Giving the row a listener with an empty body makes the row clickable, so taps on it stop
        // here and perform no action.
        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Receives the first button's taps.
     */
    public interface OnItemCancelClickListener {
        /**
         * 点击
         * @param position
         */
        void onCancle(int position);
    }
    /**
     * Receives the second button's taps.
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
    protected int getItemViewLayoutId(int position, MyOrderBean.DataBean item) {
        return R.layout.my_traffic_qr_order_list_item;
    }


    public void setOnItemClickListener(MyTrafficVQOrderAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
