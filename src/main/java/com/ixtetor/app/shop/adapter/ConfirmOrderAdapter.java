/*
 * Shows one card per store on an order-confirmation screen. Each card has the store name, the
 * goods subtotal, the summed freight and their total, a remarks box, a coupon row and a nested
 * list of that store's goods. convert binds those views from a StoreCartListApiBean and then calls
 * initChildRecy, which gives the card's inner RecyclerView a new anonymous adapter over the
 * store's goods. Typed remarks are written back into the bean, so the caller can read them from
 * its data list. Taps on the store name or a goods row open other screens through
 * ActivityUtils.push, and taps on the coupon row go to the registered OnItemClickListener.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.shop.bean.ConfirmOrderBean;
import com.ixtetor.app.store.MyStroeActivity;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ConfirmOrderAdapter extends SuperBaseAdapter<ConfirmOrderBean.ResultBean.StoreCartListApiBean> {


    /**
     * Set through setOnItemClickListener; while it is null, taps on the coupon row do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * selectYouhui receives the store bean whose coupon row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void selectYouhui(ConfirmOrderBean.ResultBean.StoreCartListApiBean item);
    }

    /**
     * Also cast to Activity when a click starts a screen, so the adapter must be built with an
     * Activity context or those clicks throw ClassCastException.
     */
    Context context;
    /**
     * Holds the inner RecyclerView of the card bound most recently; convert assigns it before
     * initChildRecy reads it, so that order must be kept.
     */
    private RecyclerView shopcart_child_recycler;
    /**
     * Holds the coupon TextView of the card bound most recently, which is the view setMoney writes
     * into.
     */
    private TextView mBuy_cpupon;

    public ConfirmOrderAdapter(Context context, List<ConfirmOrderBean.ResultBean.StoreCartListApiBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ConfirmOrderBean.ResultBean.StoreCartListApiBean item, int position) {
        shopcart_child_recycler=holder.getView(R.id.shopcart_child_recycler);
        mBuy_cpupon=holder.getView(R.id.buy_cpupon);
        TextView store_name=holder.getView(R.id.store_name);
        TextView product_total_money=holder.getView(R.id.product_total_money);
        TextView freight_txt=holder.getView(R.id.freight_txt);
        TextView store_price=holder.getView(R.id.store_price);
        EditText remarks_edit=holder.getView(R.id.remarks_edit);
        // The watcher from an earlier bind is kept as a tag on this EditText. Removing it before
        // setText keeps a recycled view's old watcher from copying this item's remarks into the
        // previous item's bean.
        Object oldRemarksWatcher=remarks_edit.getTag(R.id.remarks_edit);
        if (oldRemarksWatcher instanceof TextWatcher){
            remarks_edit.removeTextChangedListener((TextWatcher) oldRemarksWatcher);
        }
        remarks_edit.setText(item.getRemarks());

        View my_coupon_view=holder.getView(R.id.my_coupon_view);
        my_coupon_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.selectYouhui(item);
                }
            }
        });

        store_name.setText(item.getStore_name());
        store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The store id goes to the store screen as a String extra, made by appending "".
                intent.putExtra("store_id",item.getStore_id() + "");
                ActivityUtils.push((Activity) context,MyStroeActivity.class,intent);
            }
        });
        double total_price=0.0;
        // An empty subtotal counts as 0.0; a non-numeric one makes parseDouble throw
        // NumberFormatException.
        if (!StringUtil.isEmpty(item.getStore_goods_total())){
            total_price=Double.parseDouble(item.getStore_goods_total());
        }
        // Shows the raw string rather than the parsed value, so an empty subtotal prints only "￥".
        product_total_money.setText("￥"+item.getStore_goods_total());
        double freight_price =0.0;
        // Freight is the sum of every goods item's freight, with empty values skipped. For
        // example, freights "5" and "3.5" with subtotal "100" give 8.5 freight and a store price
        // of 108.5.
        for (int i=0;i<item.getGoods_list().size();i++){
            if (!StringUtil.isEmpty(item.getGoods_list().get(i).getGoods_freight())){
                freight_price+=Double.parseDouble(item.getGoods_list().get(i).getGoods_freight());
            }
        }
        double store_price1=total_price+freight_price;
        freight_txt.setText("￥"+freight_price);
        store_price.setText("￥"+store_price1);
        // Copies each edit into the bean as it happens, so the remarks live in the data list and
        // not only in the view.
        TextWatcher remarksWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setRemarks(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        remarks_edit.addTextChangedListener(remarksWatcher);
        // The tag key is the view's own id, so the next bind of this recycled view can find and
        // remove this watcher.
        remarks_edit.setTag(R.id.remarks_edit, remarksWatcher);

        // Relies on shopcart_child_recycler having been set for this holder earlier in the same
        // call.
        initChildRecy(item.getGoods_list());
    }
    /**
     * Puts the given text into the coupon label of the card bound last, so it has an effect only
     * after a bind.
     */
    public void setMoney(String money){
        mBuy_cpupon.setText(money);
    }


    @Override
    protected int getItemViewLayoutId(int position, ConfirmOrderBean.ResultBean.StoreCartListApiBean item) {
        return R.layout.confirm_order_list_item;
    }
    /**
     * Each bind creates a new layout manager and adapter, so the inner list is rebuilt from
     * goodsList every time the card is shown.
     */
    private void initChildRecy(final  List<ConfirmOrderBean.ResultBean.StoreCartListApiBean.GoodsListBeanX> goodsList){
        shopcart_child_recycler.setLayoutManager(new LinearLayoutManager(context));
        shopcart_child_recycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract; views are looked up by id in onBindViewHolder instead of being cached.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.product_list_item_view, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
                ImageView imageView =  viewHolder.itemView.findViewById(R.id.iv_image);
                TextView textView  = viewHolder.itemView.findViewById(R.id.tv_title);
                TextView spec_txt  = viewHolder.itemView.findViewById(R.id.spec_info);
                TextView price_txt  = viewHolder.itemView.findViewById(R.id.tv_price);
                TextView goods_num  = viewHolder.itemView.findViewById(R.id.goods_num);
                LinearLayout item_view  = viewHolder.itemView.findViewById(R.id.item_view);
                textView.setText(goodsList.get(i).getGoods_name());
                price_txt.setText("￥"+goodsList.get(i).getGoods_price());
                goods_num.setText("x"+goodsList.get(i).getGoods_num());
                // Each row gets a fallback image for failed loads and corners rounded to 5 by
                // GlideRoundTransform. Skipping the memory cache makes Glide load the image again
                // instead of reusing a bitmap held in memory.
                RequestOptions options =new RequestOptions();
                options.error(R.mipmap.nodata_img);
                options.transform(new GlideRoundTransform(context,5));
                options.skipMemoryCache(true);
                Glide.with(context).load(goodsList.get(i).getGoods_image_url()).apply(options).into(imageView);
                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent();
                        // The product screen gets the goods id as a String extra named "id".
                        intent.putExtra("id",goodsList.get(i).getGoods_id()+"");
                        ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null goods list shows no rows.
                return goodsList != null?goodsList.size():0;
            }
        });


    }

    /**
     * Replaces any earlier listener; passing null stops coupon callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
