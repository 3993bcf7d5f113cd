/*
 * Backs a list of strings with SuperBaseAdapter, one R.layout.item_market row each. convert adds a
 * label to each row and wires tv_status clicks to the listener from setOnItemClickListener,
 * passing the row view and position. setNewData swaps in a whole new list by reference and
 * redraws. The string item itself is not written to any view.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Adapter over plain strings bound to R.layout.item_market. Each bind puts one generated label
 * view in ll_labelGroup, replacing the one from an earlier bind.
 */
public class MarketAdapter extends SuperBaseAdapter<String> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public MarketAdapter(Context context, List<String> data) {
        super(context, data);
        mContext = context;
    }

    public MarketAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String item, final int position) {
        LinearLayout llLabelGroup = holder.getView(R.id.ll_labelGroup);
        TextView view = holder.getView(R.id.tv_title);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView view1 = holder.getView(R.id.tv_endtime);
        // The last added label is kept as a tag under R.id.ll_labelGroup, so rebinding a recycled
        // row removes it first. Without this step, each rebind would stack one more label in the
        // group.
        View oldLabel = (View) llLabelGroup.getTag(R.id.ll_labelGroup);
        if (oldLabel != null) {
            llLabelGroup.removeView(oldLabel);
        }
        TextView label= new TextView(mContext);
        label.setText("白痴");
        label.setTextColor(mContext.getResources().getColor(R.color.white));
        // A plain number passed to setTextSize is taken in sp units.
        label.setTextSize(11);
        // Padding is 8dp horizontally and 3dp vertically, converted to pixels by dp2px. For
        // example, on a density 2.0 screen dp2px(8) gives 16.
        label.setPadding( dp2px(8), dp2px(3), dp2px(8), dp2px(3));
        label.setBackgroundResource(R.drawable.sp_adrelease_item_btn);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
//设置之间的间距：10px
        params.leftMargin=10;
        llLabelGroup.addView(label, params);
        llLabelGroup.setTag(R.id.ll_labelGroup, label);

        // position is captured at bind time, while the listener field is read when the click
        // happens.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onItemClickListener) {
                    onItemClickListener.onItemClick(holder.itemView,position);
                }
            }
        });


    }


    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.item_market;
    }

    /**
     * Uses the system display metrics rather than the context's, and the int cast drops the
     * fraction. For example, 3dp at density 1.5 is 4.5 and becomes 4.
     */
    static int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * Replaces the base class's list with the given one by reference and redraws every row.
     */
    public void setNewData(List<String> data){
        this.mData = data;
        notifyDataSetChanged();
    }
    //定义点击监听器
    public interface OnItemClickListener { void onItemClick(View view, int position);}

    //提供set方法便于调用
    public void setOnItemClickListener(MarketAdapter.OnItemClickListener listener){
        onItemClickListener=listener;
    }
}
