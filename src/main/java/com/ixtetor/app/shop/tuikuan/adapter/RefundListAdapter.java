/*
 * Draws one row of the refund or return list per RefundBean, using the same layout at every
 * position. convert copies the text fields into the row, formats the apply time when it is numeric
 * and loads the goods picture with rounded corners and a fallback image.
 */
package com.ixtetor.app.shop.tuikuan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.tuikuan.bean.RefundListBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Refunds or returns: store, state, goods picture and name, amount and the time applied.
 */
public class RefundListAdapter extends SuperBaseAdapter<RefundListBean.ResultBean.RefundBean> {

    /**
     * Kept for Glide and the corner transform, which need a Context each time a row is drawn.
     */
    private final Context context;

    public RefundListAdapter(Context context, List<RefundListBean.ResultBean.RefundBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundListBean.ResultBean.RefundBean item, int position) {
        TextView store_name = holder.getView(R.id.store_name);
        TextView state_desc = holder.getView(R.id.state_desc);
        ImageView goods_img = holder.getView(R.id.goods_img);
        TextView goods_name = holder.getView(R.id.goods_name);
        TextView refund_amount = holder.getView(R.id.refund_amount);
        TextView add_time = holder.getView(R.id.add_time);
        store_name.setText(item.getStore_name());
        state_desc.setText(item.getState_desc());
        goods_name.setText(item.getGoods_name());
        refund_amount.setText("退款金额：￥" + item.getRefund_amount());
        // Starts as the raw value, so a time that cannot be parsed still shows as sent.
        String time = item.getAdd_time();
        try {
            // A numeric add_time is formatted as yyyy-MM-dd HH:mm; a non-numeric one throws here
            // and the raw text is kept.
            time = AppTools.timestampTotime(Long.parseLong(item.getAdd_time()), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            // not unix seconds: shown as it came
        }
        add_time.setText("申请时间：" + time);
        RequestOptions options = new RequestOptions();
        // A failed image load shows nodata_img.
        options.error(R.mipmap.nodata_img);
        // optionalTransform applies the radius-3 rounding only to image types the transform
        // supports instead of failing for others.
        options.optionalTransform(new GlideRoundTransform(context, 3));
        Glide.with(context).load(item.getGoods_image_url()).apply(options).into(goods_img);
    }

    @Override
    protected int getItemViewLayoutId(int position, RefundListBean.ResultBean.RefundBean item) {
        // One layout for every position, so refunds and returns look the same.
        return R.layout.tuikuan_list_item;
    }
}
