/*
 * Fills one product_collect_list_item row per favourite through SuperBaseAdapter's convert, with
 * one layout for every position. The row shows the name, the price behind a yuan sign, and a
 * picture with corner radius 5 that falls back to product_null_icon. The tap handler sits on
 * item_view rather than on the row root, and it sends the goods id to ProductDetailAct as the
 * string extra "id".
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.shop.bean.ProductCollectBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Favourite goods: picture, name and price. A tap opens the goods detail.
 */
public class ProductCollectAdapter extends SuperBaseAdapter<ProductCollectBean.ResultBean.FavoritesListBean> {

    /**
     * Used for the picture load and cast to Activity when a row is tapped.
     */
    private final Context context;

    /** context must be an Activity: a tap pushes the detail screen from it. */
    public ProductCollectAdapter(Context context, List<ProductCollectBean.ResultBean.FavoritesListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductCollectBean.ResultBean.FavoritesListBean item, int position) {
        ImageView product_img = holder.getView(R.id.product_img);
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        LinearLayout item_view = holder.getView(R.id.item_view);
        product_name.setText(item.getGoods_name());
        // The price is appended as it came, so 12.5 shows as "￥12.5".
        product_price.setText("￥" + item.getGoods_price());
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        // A failed load shows product_null_icon in place of the picture.
        options.optionalTransform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(item.getGoods_image_url()).apply(options).into(product_img);
        // Only item_view is clickable; the listener is replaced on every bind, so a recycled row
        // opens its current goods.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The goods id is converted to a string by concatenation before it is put.
                intent.putExtra("id", "" + item.getGoods_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ProductCollectBean.ResultBean.FavoritesListBean item) {
        // Every favourite row uses the same layout.
        return R.layout.product_collect_list_item;
    }
}
