/*
 * Renders the product management rows in the product_manger_list_item layout from a list of
 * strings. Listeners for cancel, pay and item clicks are optional fields that the activity sets. A
 * click on order_btn1 passes the bound position to the cancel listener when one is set, and the
 * activity then checks that position against its own list.
 */
package com.ixtetor.app.mine.store;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ProductManegeAdapter extends SuperBaseAdapter<String> {
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept from the constructor, and the same context is passed to the base adapter.
     */
    Context context;


    public ProductManegeAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, final int position) {
        ImageView productIcon = (ImageView) holder.getView(R.id.product_icon);
        TextView product_name = (TextView) holder.getView(R.id.product_name);
        TextView productPrice = (TextView) holder.getView(R.id.product_price);
        TextView productNum = (TextView) holder.getView(R.id.product_num);
        TextView order_btn1 = (TextView) holder.getView(R.id.order_btn1);
        TextView order_btn2 = (TextView) holder.getView(R.id.order_btn2);
        LinearLayout orderItemView = (LinearLayout) holder.getView(R.id.order_item_view);


        // Every row gets the same fixed product name, whatever the item string is.
        product_name.setText("ES TEELAUDER雅诗兰黛小棕瓶明星护 肤套装");

        // status is a local set to 0, so each row takes the first branch: both buttons are shown
        // and order_btn1 gets the delete text.
        int status = 0;

        if (status == 0) {
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除");
        } else if (status == 1) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("已完成");
        } else if (status == 3) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除");
        } else if (status == 4) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
        } else {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind and captures that row's position. A tap before
        // setItemCancelClickListener is called does nothing because of the null check.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onCancle(position);
                }
            }
        });

        // Clicks on order_btn2 are taken by an empty handler, so they do nothing.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        // Every row uses the same layout whatever its position or item.
        return R.layout.product_manger_list_item;
    }


    //取消订单
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    //去付款
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    /**
     * Gets the adapter position at bind time. The receiver must check it against its own data, as
     * the activity does against mList.
     */
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    //点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
