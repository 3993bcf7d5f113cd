/*
 * Lists store type beans by name and reports a tapped row's position to a registered listener. The
 * store type selection activity uses that position to read the id and name from the same list it
 * passed to the constructor.
 */
package com.ixtetor.app.storeenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.storeenter.bean.StoreSelectInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class SelectStoreTypeAdapter extends SuperBaseAdapter<StoreSelectInfo.ResultBean.StoreClassBean> {
    private OnItemClickListener onItemClickListener;

    Context context;

    public SelectStoreTypeAdapter(Context context, List<StoreSelectInfo.ResultBean.StoreClassBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreSelectInfo.ResultBean.StoreClassBean item, final int position) {
        // The row layout is shared with the grade adapter, so it must provide views with the ids
        // name and item_view.
        TextView name = (TextView) holder.getView(R.id.name);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);

        name.setText(item.getStoreclass_name());
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position was fixed when the row was bound, and the null check makes taps
                    // harmless before a listener is set.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, StoreSelectInfo.ResultBean.StoreClassBean item) {
        return R.layout.select_store_grade_itemview;
    }


    public interface OnItemClickListener {

        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
