/*
 * Binds ad slot categories into item_adclassify rows showing name, daily rent, a struck-through
 * price of twice the rent, free slot count, description and end time. The status button is enabled
 * only while slots remain. Tapping it passes the item and position to the registered listener,
 * which must be set first. setNewData replaces the whole list and redraws.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdClassifyBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 说明：广告接单adapter
 */

public class AdClassifyAdapter extends SuperBaseAdapter<AdClassifyBean.ResultBean> {

    private Context mContext;

    public AdClassifyAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public AdClassifyAdapter(Context context, List<AdClassifyBean.ResultBean> data) {
        super(context, data);
        this.mContext = context;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void setNewData(List<AdClassifyBean.ResultBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, final AdClassifyBean.ResultBean item, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvPrice1 = holder.getView(R.id.tv_price1);
        // daily_rent must parse as an int or parseInt throws. A rent of "50" shows "￥50" as the
        // price and "￥100" struck through beside it.
        tvPrice1.setText( "￥"+ (Integer.parseInt(item.getDaily_rent())*2));
        // Set visible explicitly because AdClassTaskAdapter shows the same layout with this view
        // hidden.
        tvPrice1.setVisibility(View.VISIBLE);
        tvPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvTiem = holder.getView(R.id.tv_tiem);

        tvTitle.setText(item.getName());
        tvPrice.setText("￥"+item.getDaily_rent());
        tvNum.setText("剩余"+item.getNum()+"个位置");
        tvDesc.setText(item.getDesc());
        // end_time is shown as received, with the suffix appended.
        tvTiem.setText(item.getEnd_time()+"后可推广");

        // A count of 0 or less greys the button out and disables it, so a tap on it does not reach
        // the listener.
        if (item.getNum()>0){
            tvStatus.setBackgroundResource(R.drawable.sp_adrelease_item_btn2);
            tvStatus.setEnabled(true);
        }else{
            tvStatus.setBackgroundResource(R.drawable.sp_adrelease_item_btn3);
            tvStatus.setEnabled(false);
        }
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(item, position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, AdClassifyBean.ResultBean item) {
        return R.layout.item_adclassify;
    }
    private OnItemClickListener onItemClickListener;
    //---------------------------item监听-----------------------------

    public interface OnItemClickListener {
        void onItemClick(AdClassifyBean.ResultBean item, int pos);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
