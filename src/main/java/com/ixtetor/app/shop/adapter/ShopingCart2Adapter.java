/*
 * Renders a shopping cart grouped by store. Each row shows the store name, a store checkbox and a
 * nested RecyclerView of that store's goods driven by CartContentListAdapter. Store and goods
 * selection flags are kept in step in both directions: toggling the store sets all its goods to
 * the same state, and a goods tap recomputes whether all goods are selected. Each change posts a
 * "refrush_cart_list_by_checkbox" MessageEvent carrying the store position on the default
 * EventBus.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.bean.ShoppingCartBean2;
import com.ixtetor.app.store.MyStroeActivity;
import com.ixtetor.app.utils.MessageEvent;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopingCart2Adapter extends SuperBaseAdapter<ShoppingCartBean2.ResultBean.CartValBean> {
    Context context;
    /**
     * Overwritten on every bind; the listeners below use the local adapter and checkbox, not this
     * field.
     */
    private RecyclerView shopcart_child_recycler;

    public ShopingCart2Adapter(Context context, List<ShoppingCartBean2.ResultBean.CartValBean> data) {
        super(context, data);
        this.context = context;
    }

    private int parentPostion = 0;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartBean2.ResultBean.CartValBean item, int position) {
        shopcart_child_recycler = holder.getView(R.id.shopcart_child_recycler);
        TextView store_name = holder.getView(R.id.store_name);
        CheckBox check_item = holder.getView(R.id.check_item);
        store_name.setText(item.getStore_name());
        store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Prefixing "" passes the store id as a String extra; the cast needs the
                // constructor's Context to be an Activity.
                intent.putExtra("store_id", "" + item.getStore_id());
                ActivityUtils.push((Activity) context, MyStroeActivity.class,intent);
            }
        });
        // A fresh child adapter and layout manager are created on every bind, and the store
        // position is handed to the child adapter.
        CartContentListAdapter listAdapter = new CartContentListAdapter(context, item.getGoods(), position);
        shopcart_child_recycler.setLayoutManager(new LinearLayoutManager(context));
        shopcart_child_recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new CartContentListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position1) {
                boolean isSelectAll = true;
                // Stays true only when every goods item of the store at position1 is selected, and
                // an empty goods list also leaves it true.
                for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX bean1 : mData.get(position1).getGoods()) {
                    if (!bean1.isSelect()) {
                        isSelectAll = false;
                        break;
                    }
                }
                // The result is written to this row's store and mirrored in its checkbox before
                // the event is posted.
                mData.get(position).setSelect(isSelectAll);
                check_item.setChecked(isSelectAll);
                EventBus.getDefault().post(new MessageEvent("refrush_cart_list_by_checkbox",""+position));
            }

            // Specification taps in the child list are ignored here.
            @Override
            public void onSpecificationClick(int position, ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX bean) {

            }
        });
        check_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the store's stored selection rather than reading the checkbox state.
                boolean isChecked;
                if (mData.get(position).isSelect()) {
                    isChecked = false;
                } else {
                    isChecked = true;
                }
                mData.get(position).setSelect(isChecked);
                // Gives each goods item the store's new state; the child list is redrawn inside
                // the loop, so a store with no goods triggers no redraw.
                for (int i = 0; i < mData.get(position).getGoods().size(); i++) {
                    mData.get(position).getGoods().get(i).setSelect(isChecked);
                    listAdapter.notifyDataSetChanged();
                }
                EventBus.getDefault().post(new MessageEvent("refrush_cart_list_by_checkbox",""+position));
            }
        });
        // The checkbox reacts through an OnClickListener, so setting its state from the model here
        // does not fire the toggle logic.
        check_item.setChecked(item.isSelect());
    }


    @Override
    protected int getItemViewLayoutId(int position, ShoppingCartBean2.ResultBean.CartValBean item) {
        return R.layout.item_cart_content_list1;
    }

    ShopingCart2Adapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);

        void onSpecificationClick(int position, ShoppingCartBean2.ResultBean.CartValBean bean);
    }

    public void setOnItemClickListener(ShopingCart2Adapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemClick(int position);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
