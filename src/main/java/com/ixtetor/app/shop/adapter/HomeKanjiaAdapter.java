/*
 * Adapts a caller's list of bargain entries to a plain RecyclerView. Rows come from
 * home_preview_list_item, the ViewHolder caches the picture, name and two price views, and
 * onBindViewHolder writes one entry into them. It also sets a tap handler that carries both the
 * goods id and the bargain id to ProductDetailAct. The list is held by reference, so the caller
 * notifies the adapter after changing it.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.shop.bean.HomeBargainBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.util.List;

/**
 * Bargain preview row of the shop tab: picture, name, floor price and the struck original price. A tap opens the goods detail for that bargain.
 */
public class HomeKanjiaAdapter extends RecyclerView.Adapter<HomeKanjiaAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy; it may be null, which shows no rows.
     */
    private final List<HomeBargainBean.ResultBean.BargainListBean> mList;
    private final Context context;

    /** context must be an Activity: a tap pushes the detail screen from it. */
    public HomeKanjiaAdapter(List<HomeBargainBean.ResultBean.BargainListBean> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_preview_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry is final so the click listener can capture it.
        final HomeBargainBean.ResultBean.BargainListBean item = mList.get(position);
        holder.productName.setText(item.getBargain_goods_name());
        // The floor price goes in the main price view, e.g. "￥19.9" for 19.9; the goods price is
        // shown beside it, struck through.
        holder.productPrice.setText("￥" + item.getBargain_floorprice());
        holder.oldPrice.setText("￥" + item.getBargain_goods_price());
        // setFlags replaces the whole flag set, so the original price is both struck through and
        // anti-aliased.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        // Corners are rounded with radius 5, and a failed load shows product_null_icon.
        options.optionalTransform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(item.getBargain_goods_image_url()).apply(options).into(holder.productImg);
        // The listener is set again on every bind, so a recycled row always points at its current
        // entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Both ids go as strings: "id" for the goods and "bargain_id" for the bargain, so
                // the detail screen gets the bargain as well as the goods.
                intent.putExtra("id", "" + item.getBargain_goods_id());
                intent.putExtra("bargain_id", "" + item.getBargain_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the four row views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView productImg;
        final TextView productName;
        final TextView productPrice;
        final TextView oldPrice;

        ViewHolder(View itemView) {
            super(itemView);
            productImg = itemView.findViewById(R.id.product_img);
            productName = itemView.findViewById(R.id.product_name);
            productPrice = itemView.findViewById(R.id.product_price);
            oldPrice = itemView.findViewById(R.id.old_price);
        }
    }
}
