/*
 * Shows hot products in home_list3 rows: name, sales count, current price, a struck-through market
 * price and a rounded product image. Tapping a row opens ProductDetailAct directly, passing the
 * goods id as a String extra under "id" through ActivityUtils.push.
 */
package com.ixtetor.app.view.adapter;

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
import com.ixtetor.app.bean.ShopBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopAdapter extends SuperBaseAdapter<ShopBean.ResultBean.HotProductsBean> {
    Context context;

    public ShopAdapter(Context context, List<ShopBean.ResultBean.HotProductsBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopBean.ResultBean.HotProductsBean item, final int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_price_old = holder.getView(R.id.product_price_old);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);

        product_name.setText(item.getGoods_name());
        // The sales count gets the 人付款 suffix, so 120 displays as 120人付款.
        product_count.setText(item.getGoods_salenum() + "人付款");
        product_price.setText("￥"+ item.getGoods_price());
        product_price_old.setText("￥"+ item.getGoods_marketprice());
        // setFlags replaces every paint flag, so anti-aliasing is passed again alongside
        // strike-through; it is reapplied on each bind, so recycled rows keep the line.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG); //中间线

         RequestOptions requestOptions = new RequestOptions();
        // optionalTransform applies the 5-unit rounded transform only to resource types it can
        // handle and skips others instead of failing; a failed load shows product_null_icon.
        requestOptions.optionalTransform(new GlideRoundTransform(context, 5));
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getGoods_img_480()).apply(requestOptions).into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent();
                // The empty-string prefix makes the extra a String, so ProductDetailAct reads "id"
                // as text.
                intent.putExtra("id",""+item.getGoods_id());
                // The cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException when a row is tapped.
                ActivityUtils.push(((Activity) ShopAdapter.this.context), ProductDetailAct.class, intent);
            }
        });
    }



    @Override
    protected int getItemViewLayoutId(int position, ShopBean.ResultBean.HotProductsBean item) {
        return R.layout.home_list3;
    }

    //点击事件监听接口
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
