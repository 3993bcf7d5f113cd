/*
 * Lists activity or news entries with a title, a date formatted as year-month-day and a rounded
 * picture. The base quick adapter inflates the given row layout and calls convert for each item.
 * The image is loaded through the base class's context.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HotActBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.util.List;

public class HotActAdapter extends BaseQuickAdapter<HotActBean.DataBean, BaseViewHolder> {
    private Context context;

    public HotActAdapter(@Nullable List<HotActBean.DataBean> data) {
        // The row layout id goes to the base adapter, which inflates it for every row.
        super(R.layout.hot_act_item_view, data);
    }

    private List<HotActBean.DataBean> data;

    @Override
    protected void convert(BaseViewHolder helper, HotActBean.DataBean item) {
        // add_time is passed to the shared formatter with the pattern "yyyy-MM-dd", so only the
        // date is shown.
        String time = AppTools.timestampTotime(item.getAdd_time(), "yyyy-MM-dd");
        helper.setText(R.id.news_title, item.getTitle());
        helper.setText(R.id.news_time, time);
        // mContext comes from the base adapter, so no context has to be passed to this
        // constructor.
        GlideApp.with(mContext)
                .load(item.getImage())
                .transform(new GlideRoundTransform(mContext, 5))
                .error(R.mipmap.nodata_img)
                .into((ImageView) helper.getView(R.id.news_img));

    }

    /**
     * Holds an optional tap callback set from outside, and convert does not read it.
     */
    OnItemExChangeClickListener onItemExChangeClickListener;

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        void onClick(int position);
    }

}
