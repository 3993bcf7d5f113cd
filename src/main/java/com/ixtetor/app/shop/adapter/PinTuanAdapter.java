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
import com.ixtetor.app.shop.bean.HomePintuanInfo;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Group-buy goods list: picture, name, "N人团", group price and the struck single price. A tap on
 * the row or on "去拼团" opens the goods detail, where the group is started or joined.
 */
public class PinTuanAdapter extends SuperBaseAdapter<HomePintuanInfo.ResultBean.PintuanListBean> {

    private final Context context;
    /**
     * 0 for the first load; 1 once the list is refreshed or paged, when pictures are shown without
     * the fade-in so the rows already on screen do not flash.
     */
    private int loadType;

    /** context must be an Activity: a tap pushes the detail screen from it. */
    public PinTuanAdapter(Context context, List<HomePintuanInfo.ResultBean.PintuanListBean> data) {
        super(context, data);
        this.context = context;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomePintuanInfo.ResultBean.PintuanListBean item, int position) {
        ImageView product_icon = holder.getView(R.id.product_icon);
        TextView product_name = holder.getView(R.id.product_name);
        TextView group_num = holder.getView(R.id.group_num);
        TextView product_price = holder.getView(R.id.product_price);
        TextView old_price = holder.getView(R.id.old_price);
        TextView go_pintuan_btn = holder.getView(R.id.go_pintuan_btn);
        LinearLayout item_view = holder.getView(R.id.item_view);

        product_name.setText(item.getPintuan_goods_name());
        group_num.setText(item.getPintuan_limit_number() + "人团");
        product_price.setText("￥" + item.getPintuan_price());
        old_price.setText("单买价：￥" + item.getPintuan_goods_price());
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        options.optionalTransform(new GlideRoundTransform(context, 5));
        if (loadType == 1) {
            options.dontAnimate();
        }
        Glide.with(context).load(item.getPintuan_goods_image_url()).apply(options).into(product_icon);

        View.OnClickListener toDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + item.getPintuan_goods_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        };
        item_view.setOnClickListener(toDetail);
        go_pintuan_btn.setOnClickListener(toDetail);
    }

    @Override
    protected int getItemViewLayoutId(int position, HomePintuanInfo.ResultBean.PintuanListBean item) {
        return R.layout.pintuan_list_item;
    }
}
