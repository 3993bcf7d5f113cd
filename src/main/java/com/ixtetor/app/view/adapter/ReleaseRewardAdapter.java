/*
 * convert rebuilds each row's label views from scratch, sets the title and description, and picks
 * the badge text and background from getIs_complete. It reads the static
 * ReleaseRewardNewActivity.fromType at every bind. When fromType is 0, a row click passes the
 * position, the entry from mData and the stored cateData to onRCClickListener. Callers set
 * cateData through setCateData, and the adapter only hands it back with each click.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeClassifyBean;
import com.ixtetor.app.bean.RewardBean;
import com.ixtetor.app.reward.ReleaseRewardNewActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows for reward posts. Labels come from comma-separated keywords, a badge shows the status, and
 * click handling depends on ReleaseRewardNewActivity.fromType (the screen that uses this adapter).
 */
public class ReleaseRewardAdapter extends SuperBaseAdapter<RewardBean.ResultBean.DataBean> {

    private Context mContext;
    public int tabType = 0;
    /**
     * Passed unchanged to every click callback, and null until setCateData is called.
     */
    public HomeClassifyBean.ResultBean.CateBean cateData;

    public HomeClassifyBean.ResultBean.CateBean getCateData() {
        return cateData;
    }

    public void setCateData(HomeClassifyBean.ResultBean.CateBean cateData) {
        this.cateData = cateData;
    }

    public ReleaseRewardAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public ReleaseRewardAdapter(Context context, List<RewardBean.ResultBean.DataBean> list) {
        super(context, list);
        this.mContext = context;
    }
    public List<RewardBean.ResultBean.DataBean> getData(){
        return mData;
    }

    public void setData(List<RewardBean.ResultBean.DataBean> list){
        // Empties the current list before swapping in the new one, so any caller still holding the
        // old list sees it empty.
        mData.clear();
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final RewardBean.ResultBean.DataBean item, final int position) {
        TextView tvRc = holder.getView(R.id.tv_rc);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvStatus = holder.getView(R.id.tv_status);
        LinearLayout llLabelGroup = holder.getView(R.id.ll_labelGroup);
        // Splits on commas and drops trailing empty parts. For example, "a,b," gives two labels,
        // while an empty string gives one empty label. Keywords must not be null.
        String[] tabArr = item.getKeywords().split(",");
        // Removes the labels from the row's last bind first, so a recycled row does not pile up
        // labels from earlier items.
        llLabelGroup.removeAllViews();
        for (int i = 0; i < tabArr.length; i++) {
            TextView label = new TextView(mContext);
            label.setText(tabArr[i]);
            label.setTextColor(mContext.getResources().getColor(R.color.white));
            label.setTextSize(11f);
            // Label padding is 8 dp at the sides and 3 dp at the top and bottom, converted to
            // pixels through dp2px.
            label.setPadding(dp2px(8), dp2px(3), dp2px(8), dp2px(3));
            label.setBackgroundResource(R.drawable.sp_adrelease_item_btn);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llLabelGroup.addView(label, params);
        }
        tvTitle.setText(item.getTitle());
        tvDesc.setText(item.getDesc());

        // A positive is_complete shows the active badge, while zero or a negative value shows the
        // ended badge.
        if (item.getIs_complete() > 0) {
            tvStatus.setText("悬赏中");
            tvStatus.setBackgroundResource(R.drawable.sp_adrelease_item_btn2);
        } else {
            tvStatus.setText("已结束");
            tvStatus.setBackgroundResource(R.drawable.sp_adrelease_item_btn3);
        }
        // Because fromType is read on every bind, a change to it affects rows only as they are
        // redrawn.
        if (ReleaseRewardNewActivity.fromType == 1) {
            tvRc.setVisibility(View.GONE);
        } else {
            tvRc.setVisibility(View.VISIBLE);
        }
        // Only fromType 0 sets a row click here. Other values leave the item view's listener as it
        // already was.
        if (ReleaseRewardNewActivity.fromType == 0){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRCClickListener != null) {
                        // The entry is read from mData at click time, using the position captured
                        // at bind.
                        onRCClickListener.onRCClick(position, mData.get(position),cateData);
                    }
                }
            });
        }
    }

    @Override
    protected int getItemViewLayoutId(int viewType, RewardBean.ResultBean.DataBean data) {
        return R.layout.item_reward;
    }

    public void setOnRCClickListener(OnRCClickListener listener) {
        onRCClickListener = listener;
    }

    private OnRCClickListener onRCClickListener;

    public interface OnRCClickListener {
        void onRCClick(int position, RewardBean.ResultBean.DataBean item, HomeClassifyBean.ResultBean.CateBean cateData);
    }

    static int dp2px(int dipValue) {
        // Converts dp to whole pixels with the system display metrics, truncating the result. At
        // density 3.0, for example, 3 dp becomes 9.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }
}
