/*
 * Shows selected products in home_list3 rows: title, original price struck through, discounted
 * price and a rounded cover image. Both prices arrive as strings and are parsed per bind, and
 * their size picks the text size of both price views. Tapping a row opens ProductDetailAct with
 * the item id.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ShopSelectBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ShopSelectAdapter extends SuperBaseAdapter<ShopSelectBean.DataBean> {
    Context context;
    /**
     * Both sizes are re-read from resources on every bind, so these fields hold only the last
     * value fetched.
     */
    private int size_small;
    private int size_big;

    public ShopSelectAdapter(Context context, List<ShopSelectBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder holder, final ShopSelectBean.DataBean item, final int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);

        product_name.setText(item.getTitle());
        // Prices arrive as strings; Double.parseDouble throws NumberFormatException on non-numeric
        // text and NullPointerException on null, which aborts binding the row.
        double price = Double.parseDouble(item.getPrice());
        double dis_price = Double.parseDouble(item.getDis_price());

        // Either price at 10000 or above switches both price views to sp12: price "12000" with
        // discount "9800" renders both at sp12, while "9999" with "9800" stays at sp14.
        if (price >= 10000 || dis_price >= 10000) {
            size_small = context.getResources().getDimensionPixelSize(R.dimen.sp12);//小字体尺寸
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the
            // dimension to pixels; passing it as sp would scale it a second time.
            product_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_small);
            product_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_small);
        } else {
            size_big = context.getResources().getDimensionPixelSize(R.dimen.sp14);//大字体尺寸
            product_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_big);
            product_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_big);
        }

        // product_count holds the original price, printed from the double rather than the source
        // string, so "12000" displays as ￥12000.0, and values of 10000000 or more switch to
        // exponent form such as ￥1.0E7.
        product_count.setText("￥" +price );
        product_count.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG); //中间线

        product_price.setText("￥"+ dis_price);

        // Removes whatever background product_count has in the home_list3 layout.
        product_count.setBackground(null);
        GlideApp.with(context).load(item.getCover())
                .transform(new GlideRoundTransform(context, 10))
                .error(R.mipmap.product_null_icon)
                .into(product_img);

        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The id is stored with whatever type getId returns, without the String conversion
                // that ShopAdapter applies.
                intent.putExtra("id", item.getId());
                // The cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException when a row is tapped.
                ActivityUtils.push(((Activity) ShopSelectAdapter.this.context), ProductDetailAct.class, intent);
            }
        });
    }


    @Override
    protected int getItemViewLayoutId(int position, ShopSelectBean.DataBean item) {
        return R.layout.home_list3;
    }

    //点击事件监听接口
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
