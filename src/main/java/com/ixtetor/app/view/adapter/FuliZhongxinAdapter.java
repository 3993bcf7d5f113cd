/*
 * Lists welfare-center tasks in fulizhongxin_item_view rows through BaseQuickAdapter, showing a
 * title, a subtitle and a state button. State 0 shows a "去完成" button in the theme color on a
 * yellow background. Any other state shows "已完成" in white. Button taps go through the base
 * adapter's child-click mechanism.
 */
package com.ixtetor.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.FuLiZhongXinBean;
import com.ixtetor.app.bean.HomeBean;

import java.util.List;

public class FuliZhongxinAdapter extends BaseQuickAdapter<FuLiZhongXinBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<HomeBean.DataBean.CarouselBean> data;

    public FuliZhongxinAdapter(@Nullable List<FuLiZhongXinBean.DataBean.ListBean> data) {
        super(R.layout.fulizhongxin_item_view, data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, final FuLiZhongXinBean.DataBean.ListBean item) {
        helper.setText(R.id.flzx_item_title, item.getTitle());
        helper.setText(R.id.flzx_item_content, item.getSub_title());
        // Registering the button id sends its taps, with the row position, to the item-child click
        // listener set on the base adapter.
        helper.addOnClickListener(R.id.flzx_item_btn);
        // Each branch sets the button's text, text color and background, because holders are
        // recycled and would otherwise keep the previous task's look.
        if (item.getState() == 0) {
            // The color resource is resolved to a color int first, because this setTextColor takes
            // a color value, not a resource id.
            helper.setText(R.id.flzx_item_btn, "去完成").setTextColor(R.id.flzx_item_btn, helper.itemView.getContext().getResources().getColor(R.color.zhuti_org));
            helper.setText(R.id.flzx_item_btn, "去完成").setBackgroundRes(R.id.flzx_item_btn, R.drawable.rec_yellow_bg);
        } else {
            helper.setText(R.id.flzx_item_btn, "已完成").setTextColor(R.id.flzx_item_btn, android.graphics.Color.WHITE);
            helper.setText(R.id.flzx_item_btn, "已完成").setBackgroundRes(R.id.flzx_item_btn, R.drawable.rec_grid_bg);
        }
    }

    OnItemBtnClickListener onItemClickListener;

    public void setOnItemExChangeClickListener(OnItemBtnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemBtnClickListener {
        void onClick(int i);
    }
}
