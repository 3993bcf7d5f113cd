/*
 * Shows one card per bargain item with its goods name, original price, floor price and image. A
 * tap opens the product detail screen with both the goods id and the bargain id as String extras.
 * convert binds each BargainListBean into the kanjia_list_item layout.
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
import com.ixtetor.app.shop.bean.HomeBargainBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class KanjiaListAdapter extends SuperBaseAdapter<HomeBargainBean.ResultBean.BargainListBean> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Cast to Activity when a card is tapped, so the adapter must be built with an Activity
     * context.
     */
    Context context;

    public KanjiaListAdapter(Context context, List<HomeBargainBean.ResultBean.BargainListBean> data) {
        super(context, data);
        this.context=context;
    }

    /**
     * Returns whatever SuperBaseAdapter gives, with no change.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBargainBean.ResultBean.BargainListBean item, int position) {

        final TextView product_name=holder.getView(R.id.product_name);
        final TextView product_price=holder.getView(R.id.product_price);
        final TextView old_price=holder.getView(R.id.old_price);
        final ImageView product_img=holder.getView(R.id.product_icon);
        final LinearLayout home_list_item_view=holder.getView(R.id.item_view);

        product_name.setText(item.getBargain_goods_name());
        // The original price gets a fixed label before the ￥ sign, while the main price line shows
        // the floor price.
        old_price.setText("原价:￥"+item.getBargain_goods_price());
        product_price.setText("￥"+item.getBargain_floorprice());
        RequestOptions requestOptions = new RequestOptions();
        // The rounding of 5 is applied only to image types that support it, and product_null_icon
        // replaces a failed load.
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getBargain_goods_image_url())
                .apply(requestOptions)
                .into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("id",item.getBargain_goods_id()+"");
                // The bargain id is sent in addition to the goods id, under the key "bargain_id".
                intent.putExtra("bargain_id",item.getBargain_id()+"");
                ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBargainBean.ResultBean.BargainListBean item) {
        return R.layout.kanjia_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
