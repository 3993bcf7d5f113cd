/*
 * Fills one store_street_list_item row per store through SuperBaseAdapter's convert: name, area, a
 * counts line and a logo with rounded corners. The tap on item_view pushes MyStroeActivity with
 * the store id, so the screen that owns the list must be an Activity. getItemViewLayoutId returns
 * the same layout for every position.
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
import com.ixtetor.app.shop.bean.StoreStreetBean;
import com.ixtetor.app.store.MyStroeActivity;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Stores of the store street: logo, name, area, goods and fans counts. A tap opens the store.
 */
public class StoreStreetAdapter extends SuperBaseAdapter<StoreStreetBean.ResultBean.StoreListBean> {

    /**
     * Used for the logo load and cast to Activity for the store push.
     */
    private final Context context;

    /** context must be an Activity: a tap pushes the store screen from it. */
    public StoreStreetAdapter(Context context, List<StoreStreetBean.ResultBean.StoreListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final StoreStreetBean.ResultBean.StoreListBean item, int position) {
        ImageView store_icon = holder.getView(R.id.store_icon);
        TextView store_name = holder.getView(R.id.store_name);
        TextView store_area = holder.getView(R.id.store_area);
        TextView store_count = holder.getView(R.id.store_count);
        LinearLayout item_view = holder.getView(R.id.item_view);
        store_name.setText(item.getStore_name());
        store_area.setText(item.getArea_info());
        // With 12 goods and 30 fans, the line reads "在售商品12件  30人关注".
        store_count.setText("在售商品" + item.getGoods_count() + "件  " + item.getStore_collect() + "人关注");
        RequestOptions options = new RequestOptions();
        // A failed logo load shows nodata_img, not the goods placeholder that the goods lists use.
        options.error(R.mipmap.nodata_img);
        options.optionalTransform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(item.getStore_avatar()).apply(options).into(store_icon);
        // The listener is replaced on each bind, so a recycled row opens the store it now shows.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The store id goes as the string extra "store_id".
                intent.putExtra("store_id", "" + item.getStore_id());
                ActivityUtils.push((Activity) context, MyStroeActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, StoreStreetBean.ResultBean.StoreListBean item) {
        // Every store row uses the same layout.
        return R.layout.store_street_list_item;
    }
}
