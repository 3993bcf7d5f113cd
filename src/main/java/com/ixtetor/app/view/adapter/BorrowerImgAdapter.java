/*
 * Shows a product's image list with the single img_item_view layout, loading each entry's src into
 * its news_img view through GlideApp with a GlideRoundTransform and showing nodata_img when the
 * load fails.
 */
package com.ixtetor.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeBean;
import com.ixtetor.app.bean.ProductDetailInfo;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.util.List;

public class BorrowerImgAdapter extends BaseQuickAdapter<ProductDetailInfo.DataBean.ImgListBean, BaseViewHolder> {
    OnItemBtnClickListener onItemClickListener;
    private Context context;
    private List<HomeBean.DataBean.CarouselBean> data;

    public BorrowerImgAdapter(@Nullable List<ProductDetailInfo.DataBean.ImgListBean> data) {

        // BaseQuickAdapter inflates this layout id for every row; the list is marked @Nullable.
        super(R.layout.img_item_view, data);
    }


    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder helper, ProductDetailInfo.DataBean.ImgListBean item) {
        // mContext is the context held by the base adapter, so binding needs no context passed in.
        GlideApp.with(mContext).load(item.getSrc()).transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.nodata_img).into((ImageView) helper.getView(R.id.news_img));
    }


    public void setOnItemExChangeClickListener(OnItemBtnClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }


    public interface OnItemBtnClickListener {
        void onClick(int position);
    }
}
