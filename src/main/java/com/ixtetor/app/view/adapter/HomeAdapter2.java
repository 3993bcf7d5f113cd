/*
 * Shows shop goods with a title, a sold count, a discounted price and a cover image. Glide loads
 * the cover with rounded corners and falls back to a placeholder on error. Tapping a row opens
 * ProductDetailAct with the item's id in the "id" extra. The context given to the constructor must
 * be an Activity, because the click handler casts it for ActivityUtils.push.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeBean2;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 商品列表
 */

public class HomeAdapter2 extends SuperBaseAdapter<HomeBean2.DataBean.ShopIndexBean> {
    Context context;

    public HomeAdapter2(Context context, List<HomeBean2.DataBean.ShopIndexBean> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.ShopIndexBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
        // A null item leaves the row's views as its previous binding left them.
        if (item != null) {
            product_name.setText(item.getTitle());
            // Example: sold_num 12 puts 12 between the prefix and the suffix.
            product_count.setText("已售" + item.getSold_num() + "件");
            product_price.setText("￥" + item.getDis_price());
            // Starting a new Glide load into the same ImageView cancels the earlier request, so a
            // recycled row does not show a stale cover.
            GlideApp.with(context).load(item.getCover())
                    .transform(new GlideRoundTransform(context, 10))
                    .error(R.mipmap.product_null_icon)
                    .into(product_img);
            // The listener is set on every bind so a recycled row opens the item it currently
            // shows.
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getId());
                    // Throws ClassCastException if the context is not an Activity, such as an
                    // application context.
                    ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                }
            });
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.ShopIndexBean item) {
        return R.layout.home_list3;
    }

    /**
     * Callback type that takes a row index.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
