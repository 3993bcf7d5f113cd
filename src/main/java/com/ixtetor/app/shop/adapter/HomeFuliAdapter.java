/*
 * Backs a plain RecyclerView with a list of group-buy entries kept by reference.
 * onCreateViewHolder inflates home_preview_list_item, and the ViewHolder looks up its four views
 * once per inflated row. onBindViewHolder fills them from the entry at the position and sets a new
 * tap handler. The old_price view holds the group size here, drawn without a strike.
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
import com.ixtetor.app.shop.bean.HomePintuanInfo;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.util.List;

/**
 * Group-buy preview row of the shop tab: picture, name, group price and "N人团". A tap opens the goods detail.
 */
public class HomeFuliAdapter extends RecyclerView.Adapter<HomeFuliAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy; the caller must notify the adapter after changing it.
     * A null list shows no rows.
     */
    private final List<HomePintuanInfo.ResultBean.PintuanListBean> mList;
    private final Context context;

    /** context must be an Activity: a tap pushes the detail screen from it. */
    public HomeFuliAdapter(List<HomePintuanInfo.ResultBean.PintuanListBean> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; the
        // parent is still passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_preview_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry is final so the click listener created below can capture it.
        final HomePintuanInfo.ResultBean.PintuanListBean item = mList.get(position);
        holder.productName.setText(item.getPintuan_goods_name());
        // The price is appended as it came, after the yuan sign: 9.9 shows as "￥9.9".
        holder.productPrice.setText("￥" + item.getPintuan_price());
        // A limit number of 3 shows as "3人团".
        holder.oldPrice.setText(item.getPintuan_limit_number() + "人团");
        // setFlags replaces the whole flag set, so this text has anti-aliasing and no
        // strike-through.
        holder.oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        // The picture gets corners of radius 5 from GlideRoundTransform; a failed load shows
        // product_null_icon.
        options.optionalTransform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(item.getPintuan_goods_image_url()).apply(options).into(holder.productImg);
        // The listener is replaced on every bind, so a recycled row opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The goods id is sent as a string extra "id".
                intent.putExtra("id", "" + item.getPintuan_goods_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the four views of one row, found once when the row is inflated so binding does no
     * lookups.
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
