/*
 * Fills each brand tile in the nested grid with the brand's name and its picture, loaded through
 * Glide with product_null_icon shown if the load fails. Every bind attaches a new listener to the
 * tile's item_view that captures the bound item, so a tap sends that brand's id and name on to the
 * next screen through ActivityUtils.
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
import com.ixtetor.app.shop.activity.SearchResultListActivity;
import com.ixtetor.app.shop.bean.HomeBrandListInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Brand tiles: logo and name. A tap lists the goods of that brand (SearchResultListActivity with
 * "b_id" and the brand name as "title").
 */
public class BrandListChildAdapter extends SuperBaseAdapter<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean> {

    private final Context context;

    /** context must be an Activity: a tap pushes the goods list from it. */
    public BrandListChildAdapter(Context context, List<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean item, int position) {
        ImageView brand_img = holder.getView(R.id.brand_img);
        TextView brand_name = holder.getView(R.id.brand_name);
        LinearLayout item_view = holder.getView(R.id.item_view);
        brand_name.setText(item.getBrand_name());
        // A new options object is made on every bind; only the error image is set.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        // Glide is given the adapter's context, so the request follows that activity's lifecycle.
        Glide.with(context).load(item.getBrand_pic()).apply(options).into(brand_img);
        // Set on every bind so that a recycled tile opens the brand it now shows, not the one it
        // showed earlier.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The id is sent as a string built by concatenation; an id of 12 arrives as "12".
                intent.putExtra("b_id", "" + item.getBrand_id());
                intent.putExtra("title", item.getBrand_name());
                ActivityUtils.push((Activity) context, SearchResultListActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean item) {
        return R.layout.brand_list_child_item;
    }
}
