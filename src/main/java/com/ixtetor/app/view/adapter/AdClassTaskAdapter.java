/*
 * Binds ad tasks into item_adclassify rows showing each task's name, points, remaining uses and
 * description. The status button is enabled only while uses remain. Tapping it hands the item and
 * its position to the listener set through setOnItemClickListener, so a listener must be
 * registered before rows can be tapped. setNewData swaps in a whole new list and redraws.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.ad.AdTaskIndex;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 说明：广告接单adapter
 */

public class AdClassTaskAdapter extends SuperBaseAdapter<AdTaskIndex.ResultBean.ListBean> {

    private Context mContext;

    public AdClassTaskAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public AdClassTaskAdapter(Context context, List<AdTaskIndex.ResultBean.ListBean> data) {
        super(context, data);
        this.mContext = context;
    }

    /**
     * Replaces the list reference held by the base adapter instead of copying the list, so later
     * changes to the passed list show after the next refresh.
     */
    public void setNewData(List<AdTaskIndex.ResultBean.ListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, final AdTaskIndex.ResultBean.ListBean item, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvPrice1 = holder.getView(R.id.tv_price1);
        // The layout is shared with AdClassifyAdapter. The struck-through old price and the time
        // line are hidden here because tasks have neither.
        tvPrice1.setVisibility(View.GONE);
        tvPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvStatus = holder.getView(R.id.tv_status);
        tvStatus.setText("立即前往");
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvTiem = holder.getView(R.id.tv_tiem);

        tvTitle.setText(item.getTask_name());
        tvPrice.setText(item.getTask_point()+"积分");
        // Remaining uses are the per-task limit minus the uses so far. For example, per_num 10 and
        // task_use_nums 7 give "剩余3次"; a result of 0 or below disables the button.
        int num = item.getPer_num() - item.getTask_use_nums();
        tvNum.setText("剩余"+num+"次");
        tvDesc.setText(item.getTask_desc());
        tvTiem.setVisibility(View.GONE);

        if (num>0){
            tvStatus.setBackgroundResource(R.drawable.sp_adrelease_item_btn2);
            tvStatus.setEnabled(true);
        }else{
            tvStatus.setBackgroundResource(R.drawable.sp_adrelease_item_btn3);
            tvStatus.setEnabled(false);
        }
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                onItemClickListener.onItemClick(item, position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, AdTaskIndex.ResultBean.ListBean item) {
        return R.layout.item_adclassify;
    }
    private AdClassTaskAdapter.OnItemClickListener onItemClickListener;
    //---------------------------item监听-----------------------------

    public interface OnItemClickListener {
        void onItemClick(AdTaskIndex.ResultBean.ListBean item, int pos);
    }
    public void setOnItemClickListener(AdClassTaskAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
