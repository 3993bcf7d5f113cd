/*
 * Lists the user's ads with a row of keyword labels, the title, a status button, and an expiry
 * date. The status button's text and background follow adv_status. Tapping it passes the row view
 * and position to the registered listener, which must be set first. setNewData replaces the list
 * and redraws.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdReleaseBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 说明：发布广告列表adapter
 */

public class AdReleaseAdapter extends SuperBaseAdapter<AdReleaseBean.ResultBean.DataBean> {

    private Context mContext;

    public AdReleaseAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public AdReleaseAdapter(Context context, List<AdReleaseBean.ResultBean.DataBean> data) {
        super(context, data);
        this.mContext = context;
    }

    public void setNewData(List<AdReleaseBean.ResultBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, final AdReleaseBean.ResultBean.DataBean item, final int position) {
        LinearLayout llLabelGroup = holder.getView(R.id.ll_labelGroup);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvEndtime = holder.getView(R.id.tv_endtime);

        // Each comma-separated keyword becomes one white label, so "a,b" gives two. An empty
        // string still gives one empty label, because split returns a single empty element.
        String[] keys = item.getKeywords().split(",");
        // Holders are reused, so labels from a previous binding are removed before new ones are
        // added.
        llLabelGroup.removeAllViews();
        for (int i = 0; i < keys.length; i++) {
            TextView label = new TextView(mContext);
            label.setText(keys[i]);
            label.setTextColor(mContext.getResources().getColor(R.color.white));
            label.setTextSize(11);
            // The padding is converted from dp, while the left margin set below is 10 raw pixels.
            label.setPadding(dp2px(8), dp2px(3), dp2px(8), dp2px(3));
            label.setBackgroundResource(R.drawable.sp_adrelease_item_btn);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 10;
            llLabelGroup.addView(label, params);
        }
        tvTitle.setText(item.getTitle());
        // 0 means not yet published, 1 means published, and any other value is shown as a failure.
        // Only the published state shows the expiry line.
        if (item.getAdv_status()==0){
            //发布
            tvStatus.setText("发布");
            tvEndtime.setVisibility(View.GONE);
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.sp_adrelease_item_btn2));
        }else if (item.getAdv_status()==1){
            //已发布
            tvStatus.setText("已发布");
            tvEndtime.setVisibility(View.VISIBLE);
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.sp_adrelease_item_btn));
        }else{
            //发布失败
            tvStatus.setText("发布失败");
            tvEndtime.setVisibility(View.GONE);
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.sp_adrelease_item_btn));
        }



        // A new formatter is built on every bind, and it formats the day without any time part.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // adv_end_time must parse as an int: epoch seconds, turned into the milliseconds that
        // SimpleDateFormat formats (in the local time zone).
        String dateString = formatter.format(Integer.valueOf(item.getAdv_end_time()) * 1000L);

        // The text is set in every state, though it is visible only when the status is 1.
        tvEndtime.setText(dateString+"到期");
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder is the one captured from this bind call.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, AdReleaseBean.ResultBean.DataBean item) {
        return R.layout.item_adrelease;
    }

    /**
     * Uses the system display metrics rather than the context's; for example, 8 dp becomes 16
     * pixels at a density of 2.
     */
    static int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    //---------------------------item监听-----------------------------
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
