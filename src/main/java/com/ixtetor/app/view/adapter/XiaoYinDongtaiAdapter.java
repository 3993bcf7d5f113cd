/*
 * Binds MyNewBean list entries to xydt_item_view rows through BaseQuickAdapter: convert writes the
 * title and a shortened time, then loads the entry's image with Glide.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyNewBean;

import java.util.List;

public class XiaoYinDongtaiAdapter extends BaseQuickAdapter<MyNewBean.DataBean.ListBean, BaseViewHolder> {
    OnItemExChangeClickListener onItemExChangeClickListener;

    private Context context;



    private List<MyNewBean.DataBean.ListBean> data;

    public XiaoYinDongtaiAdapter( @Nullable List<MyNewBean.DataBean.ListBean> data) {
        super(R.layout.xydt_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNewBean.DataBean.ListBean item) {
        helper.setText(R.id.news_title,item.getTitle());
        // Keeps the first ten characters of the time string; a string shorter than ten characters
        // makes substring throw.
        helper.setText(R.id.news_time,item.getTime().substring(0,10));

        // mContext comes from BaseQuickAdapter; nodata_img is shown when the image cannot be
        // loaded.
        GlideApp.with(mContext).load(item.getImage())
                .error(R.mipmap.nodata_img)
                .into(((ImageView) helper. getView(R.id.news_img)));



    }

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener{
        void onClick(int index);
    }
}
