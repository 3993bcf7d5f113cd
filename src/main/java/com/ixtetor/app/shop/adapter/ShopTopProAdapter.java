/*
 * Shows class list entries as rows with an icon and a name. Tapping a row opens
 * ShopClassifyActivity with the entry's id and name as extras. The same getValue string is shown
 * as the name and passed to Glide as the image source, and nodata_img is shown when that load
 * fails.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ShopClassify2Bean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.ShopClassifyActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopTopProAdapter extends SuperBaseAdapter<ShopClassify2Bean.ResultBean.ClassListBean> {
    Context context;

    public ShopTopProAdapter(Context context, List<ShopClassify2Bean.ResultBean.ClassListBean> data) {
        super(context, data);
        // The Context is kept for image loading and must be an Activity, because row taps cast it
        // to start the next screen.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopClassify2Bean.ResultBean.ClassListBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        ImageView icon = holder.getView(R.id.icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        GlideApp.with(context).load(item.getValue()).error(R.mipmap.nodata_img).into(icon);
        product_name.setText(item.getValue());
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The id and name extras carry the values exactly as the getters return them, with
                // no conversion.
                intent.putExtra("id",  item.getId());
                intent.putExtra("name",  item.getValue());
                ActivityUtils.push((Activity) context, ShopClassifyActivity.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopClassify2Bean.ResultBean.ClassListBean item) {
        // Every entry uses the same row layout, whatever its position.
        return R.layout.shop_toppro_list_item;
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
