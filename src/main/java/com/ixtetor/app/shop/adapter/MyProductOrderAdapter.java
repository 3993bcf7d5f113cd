/*
 * Binds one store order per my_order_list_item row and nests a ShopOrderChildAdapter for that
 * order's goods. convert adds up the goods quantities for the total line, picks the buttons from
 * order_state, and wires them to three listeners the screen registers through setters. Each
 * listener gets only the row position, so the screen looks the order up in its own data. The
 * after-sale tap from the nested adapter is handled here: it pushes RefundSelectTypeActivity with
 * the ids of the tapped goods. Clicks read the listener fields when they happen, so listeners may
 * be set before or after binding.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.tuikuan.activity.RefundSelectTypeActivity;
import com.ixtetor.app.shop.bean.ProductOrderListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop orders, one row per store order: store, state, its goods, the total, and the actions of the
 * state (10 unpaid: cancel and pay; 30 shipped: confirm receipt). The actions are reported with
 * the row's position; a tap on a goods opens the order's detail (ShopOrderChildAdapter).
 */
public class MyProductOrderAdapter extends SuperBaseAdapter<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean> {

    /**
     * Used for the nested layout manager and child adapter, and cast to Activity for the
     * after-sale push.
     */
    private final Context context;
    /**
     * These stay null until set; a tap on a button with no listener does nothing.
     */
    private OnItemPayClickListener payClickListener;
    private OnItemCancelClickListener cancelClickListener;
    private OnItemReceiveClickListener receiveClickListener;

    /**
     * pos is the position that convert received for the row.
     */
    public interface OnItemPayClickListener {
        void onPay(int pos);
    }

    public interface OnItemCancelClickListener {
        void onCancel(int pos);
    }

    public interface OnItemReceiveClickListener {
        void onReceive(int pos);
    }

    /** context must be an Activity: a goods tap pushes the order detail screen from it. */
    public MyProductOrderAdapter(Context context, List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * The new listener applies to the next tap without a rebind, because the click handlers read
     * this field when they run.
     */
    public void setItemPayClickListener(OnItemPayClickListener listener) {
        this.payClickListener = listener;
    }

    public void setItemCancelClickListener(OnItemCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    public void setItemReceiveClickListener(OnItemReceiveClickListener listener) {
        this.receiveClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean item, final int position) {
        TextView store_name = holder.getView(R.id.store_name);
        TextView state_desc = holder.getView(R.id.state_desc);
        TextView order_amount = holder.getView(R.id.order_amount);
        RecyclerView order_goods_recycler = holder.getView(R.id.order_goods_recycler);
        LinearLayout btn_view = holder.getView(R.id.btn_view);
        TextView cancel_btn = holder.getView(R.id.cancel_btn);
        TextView pay_btn = holder.getView(R.id.pay_btn);
        TextView receive_btn = holder.getView(R.id.receive_btn);

        store_name.setText(item.getStore_name());
        state_desc.setText(item.getState_desc());
        // A null goods list becomes an empty one, so the count loop and the child adapter still
        // work, and the row shows 0 pieces.
        final List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> goods =
                item.getExtend_order_goods() != null ? item.getExtend_order_goods()
                        : new ArrayList<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean>();
        // The count is the sum of goods_num, and a value that does not parse counts as one piece.
        // "2", "1" and "x" give 4.
        int count = 0;
        for (ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean g : goods) {
            try {
                count += Integer.parseInt(g.getGoods_num());
            } catch (NumberFormatException e) {
                count += 1;
            }
        }
        // With 4 pieces, amount 99.00 and fee 10.00, the text is "共4件商品  合计：￥99.00（含运费￥10.00）"; a
        // null fee drops the part in brackets.
        order_amount.setText("共" + count + "件商品  合计：￥" + item.getOrder_amount()
                + (item.getShipping_fee() != null ? "（含运费￥" + item.getShipping_fee() + "）" : ""));

        // State 10 shows cancel and pay, and state 30 shows confirm receipt. Any other state hides
        // the whole button bar, so a recycled row never keeps buttons of an earlier state.
        boolean unpaid = item.getOrder_state() == 10;
        boolean shipped = item.getOrder_state() == 30;
        btn_view.setVisibility(unpaid || shipped ? View.VISIBLE : View.GONE);
        cancel_btn.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        pay_btn.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        receive_btn.setVisibility(shipped ? View.VISIBLE : View.GONE);
        // All three handlers are set on every bind with this row's position captured, whether or
        // not the button is visible.
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener != null) {
                    payClickListener.onPay(position);
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancel(position);
                }
            }
        });
        receive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveClickListener != null) {
                    receiveClickListener.onReceive(position);
                }
            }
        });

        // The goods rows: a tap opens this order's detail (MyProductOrderDetailAct, "id" order_id);
        // a shipped order's goods still open to after-sale show "售后" (RefundSelectTypeActivity).
        order_goods_recycler.setLayoutManager(new LinearLayoutManager(context));
        // A new child adapter per bind shares the same goods list, so an index it reports is valid
        // in goods below.
        ShopOrderChildAdapter childAdapter = new ShopOrderChildAdapter(context, goods);
        // The order state is passed on, since which goods show the after-sale entry depends on it.
        childAdapter.setType(item.getOrder_state());
        childAdapter.setOnShouhouClickListener(new ShopOrderChildAdapter.OnItemShouhouClickListener() {
            @Override
            public void onShouhouClick(int i) {
                Intent intent = new Intent();
                // i indexes goods; the order id and the goods' rec_id are sent as strings.
                intent.putExtra("order_id", goods.get(i).getOrder_id() + "");
                intent.putExtra("order_goods_id", goods.get(i).getRec_id() + "");
                ActivityUtils.push((Activity) context, RefundSelectTypeActivity.class, intent);
            }
        });
        order_goods_recycler.setAdapter(childAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean item) {
        // Every order row uses the same layout.
        return R.layout.my_order_list_item;
    }
}
