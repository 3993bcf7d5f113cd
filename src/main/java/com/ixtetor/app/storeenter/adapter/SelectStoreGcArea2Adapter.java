/*
 * Shows each child category bean as a row with only its name visible, hiding the next-step label
 * and the checkbox. Tapping anywhere on the row reports the bound position to the listener
 * registered through setOnItemClickListener. When no listener is registered, the tap does nothing.
 */
package com.ixtetor.app.storeenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.storeenter.bean.SelectStoreAreaChildFlBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class SelectStoreGcArea2Adapter extends SuperBaseAdapter<SelectStoreAreaChildFlBean.ResultBean> {
    private SelectStoreGcArea2Adapter.OnItemClickListener onItemClickListener;
    Context context;

    public SelectStoreGcArea2Adapter(Context context, List<SelectStoreAreaChildFlBean.ResultBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectStoreAreaChildFlBean.ResultBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        TextView select_next = holder.getView(R.id.select_next);
        CheckBox check_box = holder.getView(R.id.check_box);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // Both views are hidden on every bind because the shared row layout contains them. Doing
        // it on each bind also keeps recycled rows consistent.
        select_next.setVisibility(View.GONE);
        check_box.setVisibility(View.GONE);
        name.setText(item.getGc_name());

        // 监听多选框，当勾选状态改变时调用改方法
        check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the checkbox's state into the bean, so the selection is kept on the data
                // rather than on the recycled view.
                item.setSelect(check_box.isChecked());
            }
        });
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is the one captured when this row was bound; if the list
                    // changes without a rebind, it may point at a different item.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SelectStoreAreaChildFlBean.ResultBean item) {
        return R.layout.select_jy_eara_itemview;
    }


    public void setOnItemClickListener(SelectStoreGcArea2Adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int i);
    }
}
