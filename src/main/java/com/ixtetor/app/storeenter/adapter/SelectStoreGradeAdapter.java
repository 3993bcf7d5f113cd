/*
 * Lists store grade beans by name in a simple row layout. A row tap is forwarded, as the bound
 * position, to the listener registered with setOnItemClickListener.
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

public class SelectStoreGradeAdapter extends SuperBaseAdapter<StoreSelectInfo.ResultBean.GradeListBean> {
    private OnItemClickListener onItemClickListener;
    Context context;

    public SelectStoreGradeAdapter(Context context, List<StoreSelectInfo.ResultBean.GradeListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreSelectInfo.ResultBean.GradeListBean item, final int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);

        // Only the name is bound and the row keeps no selection state, so the caller decides what
        // a tap means.
        name.setText(item.getStoregrade_name());
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener the tap is ignored rather than throwing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, StoreSelectInfo.ResultBean.GradeListBean item) {
        // The store type adapter uses this same layout, so both expect views with the ids name and
        // item_view.
        return R.layout.select_store_grade_itemview;
    }


    public interface OnItemClickListener {

        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
