/*
 * Binds goods from a search result into rows of the home_list3 layout, showing name, units sold,
 * promotion price, a struck-through market price and a rounded image. Tapping a row opens
 * ProductDetailAct with the goods id. setmList supplies both the data and the Context.
 * onCreateViewHolder and onBindViewHolder inflate, load images and start activities with that
 * Context, so it must be called before the list is shown.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.shop.bean.SearchResultBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter2 extends RecyclerView.Adapter {

    Context context;
    List<SearchResultBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    /**
     * Replaces the list reference and the context without calling notifyDataSetChanged, so the
     * caller must refresh the adapter for new data to appear.
     */
    public void setmList(Context context ,List<SearchResultBean.ResultBean.GoodsListBean> mList){
        this.mList =mList;
        this.context =context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. It caches no
        // child views, so onBindViewHolder looks them up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_list3, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TextView product_name = viewHolder.itemView.findViewById(R.id.product_name);
        TextView product_price = viewHolder.itemView.findViewById(R.id.product_price);
        TextView product_price_old = viewHolder.itemView.findViewById(R.id.product_price_old);
        TextView product_count = viewHolder.itemView.findViewById(R.id.product_count);
        ImageView product_img = viewHolder.itemView.findViewById(R.id.product_img);
        LinearLayout home_list_item_view = viewHolder.itemView.findViewById(R.id.home_list_item_view);
        SearchResultBean.ResultBean.GoodsListBean item = mList.get(i);
        product_name.setText(item.getGoods_name());
        // For example, a salenum of 12 is shown as "已售12件".
        product_count.setText("已售"+item.getGoods_salenum()+"件");
        product_price.setText("￥" + item.getGoods_promotion_price());
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        options.optionalTransform(new GlideRoundTransform(context, 3));
        Glide.with(context).load(item.getGoods_image_url()).apply(options).into(product_img);
        product_price_old.setText("￥" + item.getGoods_marketprice());
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
        // crossing out the old price.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Prefixing "" makes the extra a String whatever type getGoods_id returns.
                intent.putExtra("id", "" + item.getGoods_id());
                // The cast requires the Context given to setmList to be an Activity; any other
                // Context makes the tap throw ClassCastException.
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows when setmList was given null.
        return mList != null ? mList.size() : 0;
    }
}
