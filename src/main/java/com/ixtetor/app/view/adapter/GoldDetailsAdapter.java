/*
 * Lists gold coin records, each row showing its mark text, a creation time built from a seconds
 * timestamp, and the gold amount. The base adapter asks getItemViewLayoutId for the row layout and
 * convert to fill it. setNewData replaces and addAllData appends to the inherited mData, which
 * suits first-page and next-page loads. setType decides whether amounts carry a leading plus sign.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.GoldDetailsBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 金币明细
 */

public class GoldDetailsAdapter extends SuperBaseAdapter<GoldDetailsBean.ResultBean> {
    private Context mContext;
    /**
     * 1 (the default) prints the amount as given; any other value adds a "+" prefix.
     */
    private int Type = 1;

    public void setType(int type) {
        Type = type;
    }

    public GoldDetailsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public GoldDetailsAdapter(Context context, List<GoldDetailsBean.ResultBean> data) {
        super(context, data);
        mContext = context;
    }


    /**
     * Keeps the caller's list object, so a later addAllData appends into that same list.
     */
    public void setNewData(List<GoldDetailsBean.ResultBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is current; a null argument throws NullPointerException from
     * addAll.
     */
    public void addAllData(List<GoldDetailsBean.ResultBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made to it show up after the next refresh.
     */
    public List<GoldDetailsBean.ResultBean> getData() {
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoldDetailsBean.ResultBean item, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTitme = holder.getView(R.id.tv_time);
        TextView tvGoldnum = holder.getView(R.id.tv_goldnum);

        tvTitle.setText(item.getMark());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create_time is in seconds since 1970-01-01 UTC (as the other lists read server times),
        // formatted in the device time zone. Text that is not a number throws
        // NumberFormatException here.
        String time = dateFormat.format(Integer.valueOf(item.getCreate_time()) * 1000L);
        if (!TextUtils.isEmpty(time)) {
            tvTitme.setText(time);
        }
        // Example: gold_num 50 shows "50" when Type is 1 and "+50" for any other Type; the
        // empty-string concatenation turns the number into text.
        if (Type != 1) {
            tvGoldnum.setText("+" + item.getGold_num());
        } else {
            tvGoldnum.setText("" + item.getGold_num());
        }

    }

    @Override
    protected int getItemViewLayoutId(int position, GoldDetailsBean.ResultBean item) {
        return R.layout.item_golddetails;
    }

    /**
     * Callback type for a tapped record with its position.
     */
    public interface OnItemClickListener {
        void onItemClick(GoldDetailsBean.ResultBean item, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
