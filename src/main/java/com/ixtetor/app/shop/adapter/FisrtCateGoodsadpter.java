/*
 * Shows goods cards with name, units sold, promotion price, struck-through market price and image;
 * a tap opens the product detail screen for that goods id. convert fills the home_list3 layout
 * from each GoodsListBean. When the item is null nothing is set, so a recycled row keeps its
 * earlier texts, image and click handler.
 */
package com.ixtetor.app.shop.adapter;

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
import com.ixtetor.app.shop.bean.SearchResultBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FisrtCateGoodsadpter extends SuperBaseAdapter<SearchResultBean.ResultBean.GoodsListBean> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Begins empty and is a separate list from the data handed to the constructor, which goes to
     * SuperBaseAdapter.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList=new ArrayList<>();

    Context context;

    public FisrtCateGoodsadpter(Context context, List<SearchResultBean.ResultBean.GoodsListBean> data) {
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
    protected void convert(BaseViewHolder holder, final SearchResultBean.ResultBean.GoodsListBean item, int position) {

        final TextView product_name=holder.getView(R.id.product_name);
        final TextView product_price=holder.getView(R.id.product_price);
        final TextView product_price_old=holder.getView(R.id.product_price_old);
        final TextView product_count=holder.getView(R.id.product_count);
        final ImageView product_img=holder.getView(R.id.product_img);
        final LinearLayout home_list_item_view=holder.getView(R.id.home_list_item_view);
        if (item!=null){
            product_name.setText(item.getGoods_name());
            // The sale count is placed between a fixed prefix and suffix.
            product_count.setText("已售"+item.getGoods_salenum()+"件");
            product_price.setText("￥"+item.getGoods_promotion_price());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.nodata_img);
            // optionalTransform applies the rounding of 3 only to image types that support it and
            // skips it for others instead of failing the load.
            requestOptions.optionalTransform(new GlideRoundTransform(context,3));
            Glide.with(context).load(item.getGoods_image_url())
                    .apply(requestOptions)
                    .into(product_img);
            product_price_old.setText("￥"+item.getGoods_marketprice());
            // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing,
            // so the old price is drawn crossed out on every bind.
            product_price_old.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);

            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    // The product screen gets the goods id as a String extra named "id".
                    intent.putExtra("id",item.getGoods_id()+"");
                    ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
                }
            });
        }


    }

    @Override
    protected int getItemViewLayoutId(int position, SearchResultBean.ResultBean.GoodsListBean item) {
        return R.layout.home_list3;
    }



    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
