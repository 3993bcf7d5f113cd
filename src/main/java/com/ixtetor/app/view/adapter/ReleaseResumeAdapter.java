/*
 * Binds rows that show a person's avatar, name, job title, date and a status text taken from shop
 * status. fromType picks one of three variants. 0 can replace the status with a finished label, 1
 * adds an arrival line, and any other value shows a confirm button wired to queren. Every row also
 * shows the delect control, which forwards to tousu. setData and addAllData replace or extend the
 * backing list, then redraw.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ReleaselistBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ReleaseResumeAdapter extends SuperBaseAdapter<ReleaselistBean.ResultEntity> {
    private Context mContext;


    /**
     * Returns the live backing list, not a copy.
     */
    public List<ReleaselistBean.ResultEntity> getData(){
        return mData;
    }

    public void setData(List<ReleaselistBean.ResultEntity> list){
        // Empties the current list before swapping in the new one, so any caller still holding the
        // old list sees it empty.
        mData.clear();
        this.mData = list;
        notifyDataSetChanged();
    }
    public void addAllData(List<ReleaselistBean.ResultEntity> list){
        // Appends in place to whatever list the constructor or setData last installed, so that
        // list must accept additions.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public ReleaseResumeAdapter(Context context, List<ReleaselistBean.ResultEntity> list) {
        super(context, list);
        this.mContext = context;
    }

    /**
     * Stays 0 when the list constructor is used, so that path always gets the first variant.
     */
    private int fromType;

    public ReleaseResumeAdapter(Context context, int fromType) {
        super(context);
        this.mContext = context;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ReleaselistBean.ResultEntity item, int position) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSex = holder.getView(R.id.tv_sex);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvT = holder.getView(R.id.tv_time);
        TextView state = holder.getView(R.id.state);
        TextView toreward = holder.getView(R.id.toreward);
        // Glide rounds the avatar corners with a radius of 5 pixels and decodes it at 300 by 300.
        RoundedCorners roundedCorners = new RoundedCorners(5);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        Glide.with(mContext).load(item.getHeadimg())
                .apply(options)
                .into(ivAvatar);
        // Resets every view this method may later change, so a recycled row starts with the money
        // line hidden, the button gone and the status blank before the checks below.
        tvMoney.setVisibility(View.INVISIBLE);
        toreward.setVisibility(View.GONE);
        state.setVisibility(View.VISIBLE);
        state.setText("");
        // Only shop statuses "0", "2" and "3" set a status text. Any other value, null included,
        // leaves it blank, since the literal sits on the left of equals.
        if ("0".equals(item.getShop_status())) {
            state.setText("等待录用");
        }
        if ("2".equals(item.getShop_status())) {
            state.setText("已拒绝");
        }

        if ("3".equals(item.getShop_status())) {
            state.setText("已录取");
        }
        tvName.setText("姓名: " + item.getName());
        tvPhone.setText("岗位: " + item.getJob_title());
        if (fromType == 0) {
            // In variant 0, shop status "3" combined with response status "1" overwrites the
            // status with the finished label.
            if ("3".equals(item.getShop_status())){
                if ("1".equals(item.getResponse_status())){
                    state.setText("已完成" );
                }
            }
            //我的投递
        } else if (fromType ==1){
            //录用
            tvMoney.setVisibility(View.VISIBLE);
            // In variant 1, response status "1" shows the confirmed arrival text and every other
            // value shows the waiting text.
            state.setVisibility(View.VISIBLE);
            if ("1".equals(item.getResponse_status())){
                tvMoney.setText("已确认到岗" );
            }else {
                tvMoney.setText("等待到岗");
            }
        }else {
            //我的悬赏
            toreward.setVisibility(View.VISIBLE);
            // In the rewards variant, response status "0" wires the confirm button to queren. Any
            // other status shows confirmed text and clears the listener a recycled row may hold.
            if ("0".equals(item.getResponse_status())) {
                //待确认
                toreward.setText("确认到岗");
                toreward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnReleaseClick != null) {
                            mOnReleaseClick.queren(item);
                        }
                    }
                });
            } else {
                toreward.setText("已确认到岗");
                toreward.setOnClickListener(null);
            }
        }
        // The delect control is shown and wired on every bind in all three variants, and a tap
        // does nothing while no onReleaseClick is set.
        holder.getView(R.id.delect).setVisibility(View.VISIBLE);
        holder.getView(R.id.delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReleaseClick != null) {
                    mOnReleaseClick.tousu(item);
                }
            }
        });

        // The date is shown exactly as getDeliver_date returns it, with no formatting.
        tvT.setText(item.getDeliver_date());
    }

    @Override
    protected int getItemViewLayoutId(int viewType, ReleaselistBean.ResultEntity data) {
        return R.layout.item_releaseresume;
    }

    public void setOnReleaseClick(onReleaseClick mOnReleaseClick) {
        this.mOnReleaseClick = mOnReleaseClick;
    }

    private onReleaseClick mOnReleaseClick;

    /**
     * Callbacks for the confirm button and the delect control, each given the row's item.
     */
    public interface onReleaseClick {
        void queren(ReleaselistBean.ResultEntity item);

        void tousu(ReleaselistBean.ResultEntity item);
    }


    static int dp2px(int dipValue) {
        // Converts dp to whole pixels with the system display metrics, truncating the result. At
        // density 2.0, for example, 8 dp becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }
}
