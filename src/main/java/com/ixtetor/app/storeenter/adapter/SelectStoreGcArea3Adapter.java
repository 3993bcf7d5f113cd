/*
 * Shows each child category bean with its name and a visible checkbox whose state mirrors the
 * bean's select flag. Checking or unchecking the box writes the new state back to the bean, so the
 * list itself holds the selection. Clicks on the next-step label report the bound position to the
 * registered listener.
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

public class SelectStoreGcArea3Adapter extends SuperBaseAdapter<SelectStoreAreaChildFlBean.ResultBean> {
    private SelectStoreGcArea3Adapter.OnItemClickListener onItemClickListener;
    Context context;

    public SelectStoreGcArea3Adapter(Context context, List<SelectStoreAreaChildFlBean.ResultBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectStoreAreaChildFlBean.ResultBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        TextView select_next = holder.getView(R.id.select_next);
        CheckBox check_box = holder.getView(R.id.check_box);
        LinearLayout item_view = holder.getView(R.id.item_view);
        select_next.setVisibility(View.GONE);
        check_box.setVisibility(View.VISIBLE);
        // The checkbox is set from the bean on every bind because row views are recycled; without
        // this, a reused row would show the previous item's tick.
        check_box.setChecked(item.isSelect());
        name.setText(item.getGc_name());

        // 监听多选框，当勾选状态改变时调用改方法
        check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(check_box.isChecked());
            }
        });
        select_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the adapter work with no listener registered; the tap is
                // then ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SelectStoreAreaChildFlBean.ResultBean item) {
        return R.layout.select_jy_eara_itemview;
    }


    public void setOnItemClickListener(SelectStoreGcArea3Adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int i);
    }
}
