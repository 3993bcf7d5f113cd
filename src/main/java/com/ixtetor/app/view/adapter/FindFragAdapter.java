/*
 * A BaseQuickAdapter for carousel items whose row layout is chosen by the caller. convert writes
 * nothing to the row views, so each row appears exactly as its layout inflates. An exchange-click
 * listener can be stored through its setter.
 */
package com.ixtetor.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetor.app.bean.HomeBean;

import java.util.List;

public class FindFragAdapter extends BaseQuickAdapter<HomeBean.DataBean.CarouselBean, BaseViewHolder> {

    /**
     * The one layout resource is used for every item, and the list may be null, as the annotation
     * allows.
     */
    public FindFragAdapter(int layoutResId, @Nullable List<HomeBean.DataBean.CarouselBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeBean.DataBean.CarouselBean item) {

    }

    OnItemExChangeClickListener onItemExChangeClickListener;

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        /**
         * The argument is an item index.
         */
        void onClick(int i);
    }
}
