/*
 * Lists prestore entries, each showing a title, a total and a per-use price with a yuan sign, and
 * a description. Each row has a status button and an edit button, and they report the item and its
 * position to two separate listeners. setNewData replaces the inherited mData and addAllData
 * appends to it. The listener fields are read only when a click happens, so listeners may be set
 * before or after rows are bound.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeStoreListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class GoldSpreadAdapter extends SuperBaseAdapter<HomeStoreListBean.ResultBean.DataBean> {
    private Context mContext;

    public GoldSpreadAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public GoldSpreadAdapter(Context context, List<HomeStoreListBean.ResultBean.DataBean> data) {
        super(context, data);
        mContext = context;
    }


    /**
     * Keeps the caller's list object rather than copying it, so later appends go into that list.
     */
    public void setNewData(List<HomeStoreListBean.ResultBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list; a null argument throws NullPointerException from addAll.
     */
    public void addAllData(List<HomeStoreListBean.ResultBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeStoreListBean.ResultBean.DataBean item, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvAllprice = holder.getView(R.id.tv_allprice);
        TextView tvOnceprice = holder.getView(R.id.tv_onceprice);
        TextView tvStatus = holder.getView(R.id.tv_status);
        final TextView tvEdit = holder.getView(R.id.tv_edit);
        TextView tvTiem = holder.getView(R.id.tv_tiem);
        tvTitle.setText(item.getTitle());
        tvAllprice.setText("￥" + item.getPrestore());
        tvOnceprice.setText("￥" + item.getPrestore_price());
        tvTiem.setText(item.getDesc());
        // A new listener is set on every bind so a recycled row reports its current item; the null
        // check ignores taps until a listener is set.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSpreadClickListener != null) {
                    onSpreadClickListener.onSpreadClick(item, position);
                }
            }
        });
        // Same pattern for the edit button, reporting to the separate edit listener.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEditClickListener != null) {
                    onEditClickListener.onEditClick(item, position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeStoreListBean.ResultBean.DataBean item) {
        return R.layout.item_goldspread;
    }

    /**
     * Receives the entry and position whose status button was tapped.
     */
    public interface OnSpreadClickListener {
        void onSpreadClick(HomeStoreListBean.ResultBean.DataBean item, int position);
    }

    private OnSpreadClickListener onSpreadClickListener;

    public void setOnSpreadClickListener(OnSpreadClickListener onSpreadClickListener) {
        this.onSpreadClickListener = onSpreadClickListener;
    }

    /**
     * Writes the same field as setOnSpreadClickListener, so whichever of the two is called last
     * decides who gets status taps.
     */
    public void setOnItemClickListener(OnSpreadClickListener onItemClickListener) {
        this.onSpreadClickListener = onItemClickListener;
    }

    /**
     * Receives the entry and position whose edit button was tapped.
     */
    public interface OnEditClickListener {
        void onEditClick(HomeStoreListBean.ResultBean.DataBean item, int position);
    }

    private OnEditClickListener onEditClickListener;

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }
}
