/*
 * Lists the top-level category beans from the store selection reply and shows only each category's
 * name. The next-step label and the checkbox in the shared row layout are hidden on each bind. A
 * tap on the whole row passes the bound position to the listener set through
 * setOnItemClickListener.
 */
package com.ixtetor.app.storeenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.storeenter.bean.StoreSelectInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class SelectStoreGcAreaAdapter extends SuperBaseAdapter<StoreSelectInfo.ResultBean.GcListBean> {
    private SelectStoreGcAreaAdapter.OnItemClickListener onItemClickListener;
    Context context;

    public SelectStoreGcAreaAdapter(Context context, List<StoreSelectInfo.ResultBean.GcListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreSelectInfo.ResultBean.GcListBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        TextView select_next = holder.getView(R.id.select_next);
        CheckBox check_box = holder.getView(R.id.check_box);
        LinearLayout item_view = holder.getView(R.id.item_view);
        select_next.setVisibility(View.GONE);
        check_box.setVisibility(View.GONE);
        name.setText(item.getGc_name());

        // 监听多选框，当勾选状态改变时调用改方法
        check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the checkbox state into the bean so that the selection lives on the data,
                // not on the recycled row view.
                item.setSelect(check_box.isChecked());
            }
        });
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter index captured at bind time; with a null listener the tap is
                // a no-op.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, StoreSelectInfo.ResultBean.GcListBean item) {
        // This is the same row layout the child-category adapters use, which is why convert has to
        // hide the views this list does not need.
        return R.layout.select_jy_eara_itemview;
    }


    public void setOnItemClickListener(SelectStoreGcAreaAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int i);
    }
}
