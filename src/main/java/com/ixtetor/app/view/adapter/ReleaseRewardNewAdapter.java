/*
 * Shows the user's posted rewards in a list, one item_reward row each, with the title, the
 * description and a status badge. Rows are drawn from mData, which setData can replace. Each row
 * tap goes to the registered OnRCClickListener along with the shared category bean cateData, so
 * setCateData should be called before taps are expected to carry a category.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeFenleiBean;
import com.ixtetor.app.reward.NewRewardBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 *
 * 发布悬赏的adapter
 */

public class ReleaseRewardNewAdapter extends SuperBaseAdapter<NewRewardBean.ResultBean> {
    private OnRCClickListener mOnRCClickListener;
    private Context mContext;
    public int tabType=0;
    /**
     * This category is passed unchanged with every row-click callback, and it stays null until
     * setCateData is called.
     */
    public HomeFenleiBean.ResultBean cateData;

    public HomeFenleiBean.ResultBean getCateData() {
        return cateData;
    }

    public void setCateData(HomeFenleiBean.ResultBean cateData) {
        this.cateData = cateData;
    }



    public ReleaseRewardNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public ReleaseRewardNewAdapter(Context context, List<NewRewardBean.ResultBean> data) {
        super(context, data);
        this.mContext = context;
    }


    public List<NewRewardBean.ResultBean> getData() {
        return mData;
    }
    /**
     * Empties the previous backing list in place and then adopts the caller's list as mData, so
     * later changes to that list show up here; notifyDataSetChanged redraws every row.
     */
    public void setData(List<NewRewardBean.ResultBean> data) {
        mData.clear();
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewRewardBean.ResultBean item, final int position) {
        TextView tv_rc = (TextView) holder.getView(R.id.tv_rc);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        TextView tv_status = holder.getView(R.id.tv_status);
        // Only the exact string "0" marks a reward as open; null or any other status value falls
        // through to the ended text and the alternate badge background.
        if ("0".equals(item.getReward_status())){
            tv_status.setText("悬赏中");
            tv_status.setBackgroundResource(R.drawable.sp_adrelease_item_btn);
        }else {
            tv_status.setText("悬赏结束");
            tv_status.setBackgroundResource(R.drawable.sp_adrelease_item_btn1);
        }
        tv_title.setText(item.getTitle());
        tv_desc.setText(item.getDesc());
        // A fresh listener is attached on every bind, so a recycled row always reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up again in mData by position rather than using the bound
                // item, so the callback gets whatever mData holds at that index when the tap
                // happens.
                if (mOnRCClickListener != null)
                    mOnRCClickListener.onRCClick(position, mData.get(position),cateData);
            }
        });
    }
    @Override
    protected int getItemViewLayoutId(int position, NewRewardBean.ResultBean item) {
        return R.layout.item_reward;
    }
    //region 悬赏点击事件
    public void setOnRCClickListener(OnRCClickListener onRCClickListener) {
        mOnRCClickListener = onRCClickListener;
    }
    public interface OnRCClickListener {
        void onRCClick(int position, NewRewardBean.ResultBean mData, HomeFenleiBean.ResultBean cateData);
    }
    //endregion
    static int dp2px(int dpVal)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

}
