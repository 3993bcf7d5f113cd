/*
 * Binds integral-shop entries to R.layout.intergal_shop_item_view rows through BaseQuickAdapter,
 * which calls convert for each bound row with its entry. Each row shows the title, the integral
 * price, a struck-through market value and an image that Glide loads with the context given to the
 * constructor.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.IntegralShopBean;

import java.util.List;

public class IntergralShopAdapter2 extends BaseQuickAdapter<IntegralShopBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public IntergralShopAdapter2(@Nullable List<IntegralShopBean.DataBean.ListBean> data, Context context) {
        super(R.layout.intergal_shop_item_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralShopBean.DataBean.ListBean item) {
        helper.setText(R.id.product_name, item.getTitle());
        helper.setText(R.id.product_price,item.getIntegral() + "");
        TextView  product_price = helper.getView(R.id.product_old_price);
        // The strike flag is OR-ed onto the current paint flags, so other flags stay set, and
        // repeating it on a recycled row gives the same result.
        product_price.getPaint().setFlags(product_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
        helper.setText(R.id.product_old_price, "￥" + item.getMarket_value());

        ImageView imageView = helper.getView(R.id.product_img);

        // If the image fails to load, R.mipmap.kongbaiye is shown instead.
        GlideApp.with(context).load(item.getImage()).error(R.mipmap.kongbaiye).into(imageView);

    }

    OnItemExChangeClickListener onItemExChangeClickListener;

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener{
        void onClick(int Position);
    }
}
