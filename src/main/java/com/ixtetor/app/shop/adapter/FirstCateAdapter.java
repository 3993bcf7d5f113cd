/*
 * Shows subcategory tiles, each with a title and an image with rounded corners. Tapping a tile
 * opens the search results screen for that subcategory. convert binds each ChildrenBeanX into the
 * item_sortright_list_view layout.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ShopClassify2Bean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.SearchResultListActivity;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class FirstCateAdapter extends SuperBaseAdapter<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Cast to Activity when a tile is tapped, so the adapter must be built with an Activity
     * context.
     */
    Context context;

    public FirstCateAdapter(Context context, List<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX item, int position) {
        final TextView product_title=holder.getView(R.id.product_title);
        final ImageView product_img=holder.getView(R.id.product_img);
        LinearLayout item_view=holder.getView(R.id.item_view);

        product_title.setText(item.getValue());
        // The error image replaces a failed load, and the corner radius of 5 is applied through
        // the request builder after the options.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.nodata_img);
        GlideApp.with(context).load(item.getImage())
                .apply(requestOptions)
                .transform(new GlideRoundTransform(context,5))
                .into(product_img);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The subcategory id goes to the search results screen as a String extra named
                // "cate_id".
                intent.putExtra("cate_id",item.getId()+"");
                ActivityUtils.push((Activity) context, SearchResultListActivity.class,intent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX item) {
        return R.layout.item_sortright_list_view;
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
