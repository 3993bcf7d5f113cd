/*
 * Binds the goods of one order into child rows showing image, name, price and quantity. When type
 * is 30 and an item's refund flag is "1", a "售后" label is shown and tapping it reports the row
 * position to the after-sales listener. In all other cases the label is hidden. Tapping a row
 * opens MyProductOrderDetailAct for the item's order id unless intentType is 1. The caller sets
 * type and intentType, and each setter redraws every row.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.MyProductOrderDetailAct;
import com.ixtetor.app.shop.bean.ProductOrderListBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopOrderChildAdapter extends SuperBaseAdapter<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> {
    Context context;

    /**
     * Only the value 30 changes what convert does, by enabling the after-sales label.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    int type;
    int intentType;

    public ShopOrderChildAdapter(Context context, List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * A value of 1 stops row taps from opening the order detail; any other value, including the
     * default 0, lets them open it.
     */
    public void setIntentType(int intentType) {
        this.intentType = intentType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean item, int position) {
        ImageView product_icon = holder.getView(R.id.product_icon);
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_spec = holder.getView(R.id.product_spec);
        TextView product_num = holder.getView(R.id.product_count);
        LinearLayout item_view = holder.getView(R.id.order_item_view);
        product_name.setText(item.getGoods_name());
        // For example, a price of "59.00" is shown as "￥59.00".
        product_price.setText("￥" + item.getGoods_price());
        product_num.setText("x" + item.getGoods_num());
        // Images get corners rounded by GlideRoundTransform with radius argument 3, and nodata_img
        // is shown when loading fails.
        GlideApp.with(context).load(item.getGoods_image_url()).transform(new GlideRoundTransform(context,3)).error(R.mipmap.nodata_img).into(product_icon);
        /**
         * 售后信息
         */
        if (type == 30) {
            // equals is called on getRefund, so the refund flag must not be null when type is 30.
            if (item.getRefund().equals("1")) {
                product_spec.setVisibility(View.VISIBLE);
                product_spec.setText("售后");
                // The listener field is read at tap time, so a listener registered after binding
                // still receives the position.
                product_spec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ononShouhouClickListener != null) {
                            ononShouhouClickListener.onShouhouClick(position);
                        }
                    }
                });
            } else {
                // The label is hidden explicitly because a reused row may still show it from a
                // previous item.
                product_spec.setVisibility(View.GONE);
            }
        } else {
            product_spec.setVisibility(View.GONE);
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentType != 1) {
                    Intent intent = new Intent();
                    // The order id goes in as whatever type getOrder_id returns, with no String
                    // conversion.
                    intent.putExtra("id",  item.getOrder_id());
                    // The cast requires the constructor's Context to be an Activity.
                    ActivityUtils.push((Activity) context, MyProductOrderDetailAct.class,intent);
                }
            }
        });
    }


    @Override
    protected int getItemViewLayoutId(int position, ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean item) {
        return R.layout.my_order_list_child_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemShouhouClickListener ononShouhouClickListener;

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int position);
    }

    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        // Only one after-sales listener is kept; a later call replaces it.
        this.ononShouhouClickListener = onShouhouClick;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
