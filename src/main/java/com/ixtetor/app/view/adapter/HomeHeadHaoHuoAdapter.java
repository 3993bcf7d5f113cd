/*
 * Shows a strip of featured goods, each with an image loaded by Glide and a title. Glide shows a
 * no-data image when a load fails. Tapping a row passes its position at bind time to an optional
 * listener. Items come from the list passed to the constructor.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeBean2;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 好货
 */

public class HomeHeadHaoHuoAdapter extends SuperBaseAdapter<HomeBean2.DataBean.ShopPinBean> {

    Context context;
    List<HomeBean2.DataBean.ShopPinBean> haohuoList = new ArrayList<>();

    public HomeHeadHaoHuoAdapter(Context context, List<HomeBean2.DataBean.ShopPinBean> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.ShopPinBean item, final int position) {
        ImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // A new load into the same ImageView replaces the one a recycled row started earlier.
        GlideApp.with(context)
                .load(item.getImages())
                .error(R.mipmap.nodata_img)
                .into(img);
        title.setText(item.getTitle());
        // Set on every bind so the reported position matches the item now in the row.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a listener is set, taps do nothing.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.ShopPinBean item) {
        return R.layout.home_haohuo_item_view;
    }


    /**
     * Receives the tapped row's position.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
