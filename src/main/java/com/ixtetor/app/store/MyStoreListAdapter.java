/*
 * Fills one goods cell of a grid: getItemViewLayoutId gives the same cell layout for every item,
 * and convert writes each text, the picture and the tap handler from the item, so a rebound,
 * recycled cell has every shown field overwritten.
 */
package com.ixtetor.app.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * A store's goods as cards of a two-column grid (home_list3): picture, name, "￥price", struck
 * "￥marketprice", "已售N件"; a tap opens the goods detail ("id" String). context must be an Activity.
 */
public class MyStoreListAdapter extends SuperBaseAdapter<MyStoreInfo.ResultBean.RecGoodsListBean> {

    /**
     * Kept to start the Glide loads and, on a tap, cast to Activity for the screen push.
     */
    private final Context context;

    public MyStoreListAdapter(Context context, List<MyStoreInfo.ResultBean.RecGoodsListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyStoreInfo.ResultBean.RecGoodsListBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_price_old = holder.getView(R.id.product_price_old);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
        product_name.setText(item.getGoods_name());
        product_price.setText("￥" + item.getGoods_price());
        product_price_old.setText("￥" + item.getGoods_marketprice());
        // setFlags replaces the paint's whole flag set, leaving only strike-through and
        // anti-aliasing on; setting it on every bind keeps recycled cells the same.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        product_count.setText("已售" + item.getGoods_salenum() + "件");
        // A fresh options object per bind: a failed load shows product_null_icon, and the picture
        // gets the GlideRoundTransform.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        options.optionalTransform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(item.getGoods_image_url()).apply(options).into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Concatenating with an empty string makes the extra a String whatever the id
                // getter returns; a null id would become the text "null".
                intent.putExtra("id", "" + item.getGoods_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyStoreInfo.ResultBean.RecGoodsListBean item) {
        return R.layout.home_list3;
    }
}
