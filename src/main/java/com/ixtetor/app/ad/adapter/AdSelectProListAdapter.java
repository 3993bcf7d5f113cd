/*
 * Shows each good's name in its own row and turns a tap on that row into a callback carrying the
 * row's position. convert fills a row and attaches a fresh click listener each time the row is
 * bound, while the outside listener is set separately and looked up only when a tap happens.
 */
package com.ixtetor.app.ad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdSelectProListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * My goods, one name per row, to pick the target of a product ad. A tap reports the row's index
 * in the list.
 */
public class AdSelectProListAdapter extends SuperBaseAdapter<AdSelectProListBean.ResultBean.GoodsListBean> {
    Context context;

    public AdSelectProListAdapter(Context context, List<AdSelectProListBean.ResultBean.GoodsListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AdSelectProListBean.ResultBean.GoodsListBean item, final int position) {
        TextView goods_name = holder.getView(R.id.goods_name);
        LinearLayout item_view = holder.getView(R.id.item_view);
        goods_name.setText(item.getGoods_name());
        // position is captured when the row is bound, so a tap reports the index the row had at
        // that binding.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this check, a tap before setOnItemClickListener is called, or with no
                // listener set, would throw instead of doing nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, AdSelectProListBean.ResultBean.GoodsListBean item) {
        // Every item uses this one layout, whatever its position or content.
        return R.layout.item_select_product;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
