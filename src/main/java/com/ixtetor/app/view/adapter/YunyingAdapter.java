/*
 * Shows YunYigJisuanBean entries as selectable tiles in a SuperBaseAdapter list. The chosen
 * entry's id is kept in selectedId, and tv and im point at the views currently drawn as selected.
 * Each bind works out the selected state again from selectedId. A click moves the selection to the
 * clicked tile and reports its id to the registered listener.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.YunYigJisuanBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class YunyingAdapter extends SuperBaseAdapter<YunYigJisuanBean.ResultBean> {
    Context context;

    public YunyingAdapter(Context context, List<YunYigJisuanBean.ResultBean> list) {
        super(context, list);
        this.context=context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, YunYigJisuanBean.ResultBean item, int position) {
        TextView product_name = holder.getView(R.id.tx_main);
        ImageView product_img = holder.getView(R.id.iv_main);
        product_name.setText(item.getTitle());
        // Selection is matched by id string, not by position, so a recycled view is selected only
        // when it shows the chosen entry; e.g. with selectedId "7" only the item with id 7 is
        // selected.
        boolean selected = selectedId != null && selectedId.equals("" + item.getId());
        product_name.setSelected(selected);
        product_img.setSelected(selected);
        // Rebinding the chosen entry points tv and im at its new views, so the next click clears
        // the views that are actually on screen.
        if (selected) {
            tv = product_name;
            im = product_img;
        }
        Glide.with(context)
                .load(item.getImage())
                .into(product_img);
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the id as a string before the views change; with no
                // listener set, the selection still moves.
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectClick(""+item.getId());
                }
                // Clears the previous selection directly on its views instead of refreshing the
                // whole list.
                if (tv != null) {
                    tv.setSelected(false);
                }
                if (im != null) {
                    im.setSelected(false);
                }
                product_name.setSelected(true);
                product_img.setSelected(true);
                selectedId = "" + item.getId();
                tv = product_name;
                im = product_img;
            }
        });
    }

    /**
     * Views last drawn as selected; null until a selected item is bound or clicked.
     */
    TextView tv;
    ImageView im;

    /** Id of the selected item, applied again each time views are bound. */
    private String selectedId;

    @Override
    protected int getItemViewLayoutId(int position, YunYigJisuanBean.ResultBean item) {
        return R.layout.yunying_adapter;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static interface OnItemClickListener {
        void onSelectClick(String url);
    }
}
