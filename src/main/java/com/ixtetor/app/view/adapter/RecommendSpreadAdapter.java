/*
 * Binds rows for ad category results, showing the name and the daily rent. Each row has a status
 * control that reports taps, and a toggle that switches the details text between one clipped line
 * and full height. setNewData swaps in a new list and redraws. The status tap calls
 * onItemClickListener directly, so setOnItemClickListener has to be called before any row can be
 * tapped.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdClassifyBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class RecommendSpreadAdapter extends SuperBaseAdapter<AdClassifyBean.ResultBean> {
    private Context mContext;

    public RecommendSpreadAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public RecommendSpreadAdapter(Context context, List<AdClassifyBean.ResultBean> list) {
        super(context, list);
        this.mContext = context;
    }

    public void setNewData(List<AdClassifyBean.ResultBean> list) {
        // Replaces the base adapter's list reference with the caller's list, which then backs
        // every row, and redraws all rows.
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final AdClassifyBean.ResultBean item, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvPrice.setText(item.getDaily_rent());
        tvTitle.setText(item.getName());
        // Captures the item and position from this bind, so a tap reports the values the row had
        // when it was last drawn.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(item, position);
            }
        });
        final TextView tvDetails = holder.getView(R.id.tv_details);
        final TextView tvOpen = holder.getView(R.id.tv_open);
        // Every bind puts the details back to one line ending in an ellipsis and the toggle back
        // to its expand label, so a reused row never starts open.
        tvDetails.setSingleLine(true);
        tvDetails.setEllipsize(TextUtils.TruncateAt.END);
        tvOpen.setText("展开");
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's label holds the state. The collapse label means the details are
                // open, so the tap shrinks them to one line, and any other label opens them to
                // full height.
                if ("收起".equals(tvOpen.getText())){
                    tvDetails.setSingleLine(true);
                    tvOpen.setText("展开");
                }else {
                    tvDetails.setSingleLine(false);
                    tvOpen.setText("收起");
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int viewType, AdClassifyBean.ResultBean data) {
        // Every row uses this one layout, whatever its position or data.
        return R.layout.item_recommendspread;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AdClassifyBean.ResultBean item, int position);
    }
}
