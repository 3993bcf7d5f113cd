/*
 * Shows a RecyclerView list of offer packages and tracks one selected row. Each row shows a title,
 * a discounted price, a struck-through original price and an optional recommend badge. Data
 * arrives through addData, which appends one item, or addAllData, which swaps in a whole list, and
 * both refresh every row. The selection lives in lastClickPosition: a row click sets it, and
 * onBindViewHolder reads it to choose each row's background.
 */
package com.ixtetor.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.GeneralizeBean;

import java.util.ArrayList;
import java.util.List;

public class GeneralizeAdapter extends RecyclerView.Adapter<GeneralizeAdapter.Holder> {
    private Context mContext;
    /**
     * -1 means no row is selected, since positions start at 0; callers that change it must call
     * notifyDataSetChanged themselves to redraw.
     */
    public int lastClickPosition = -1;

    public GeneralizeAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * A null item is ignored; a full refresh rebinds every row, not only the appended one.
     */
    public void addData(GeneralizeBean.ResultBean goodsBean) {
        if (goodsBean != null) {
            mData.add(goodsBean);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to it show here
     * after a refresh; null keeps the current data.
     */
    public void addAllData(List<GeneralizeBean.ResultBean> data) {
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Initialised at construction like any field initializer, so addData works on a new adapter
     * even though the field is declared below it.
     */
    public List<GeneralizeBean.ResultBean> mData = new ArrayList<>();


    @NonNull
    @Override
    public GeneralizeAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_package, viewGroup, false);
        return new Holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final Holder viewHolder, final int position) {
        GeneralizeBean.ResultBean item = mData.get(position);
        viewHolder.vip_content.setText(item.getTitle());
        viewHolder.discount_price.setText(item.getMarket_price() + "金币");
        viewHolder.normal_price.setText(item.getOriginal_price() + "金币");
        // setFlags replaces the paint's whole flag set with strike-through alone rather than
        // adding to it; it is set on every bind.
        viewHolder.normal_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Only 1 shows the badge; both branches are needed because a recycled holder keeps the
        // visibility from its previous row.
        if (item.getIs_recommend() == 1) {
            viewHolder.recommend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.recommend.setVisibility(View.GONE);
        }
        // Both branches set the background so a recycled holder cannot carry the highlight of an
        // earlier row.
        if (lastClickPosition == position) {
            viewHolder.item_view.setBackgroundResource(R.drawable.sp_vip_selectitem);
        } else {
            viewHolder.item_view.setBackgroundResource(R.drawable.rec_yellow_bg_5);
        }
        // Example: with row 1 selected, tapping row 3 highlights it at once, sets
        // lastClickPosition to 3, and the full refresh rebinds row 1 with the plain background.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.item_view.setBackgroundResource(R.drawable.sp_vip_selectitem);
                lastClickPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the five child views once per inflated row so binding needs no findViewById calls.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView recommend;
        TextView vip_content;
        TextView normal_price;
        TextView discount_price;
        RelativeLayout item_view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            recommend = itemView.findViewById(R.id.recommend);
            vip_content = itemView.findViewById(R.id.vip_content);
            normal_price = itemView.findViewById(R.id.normal_price);
            discount_price = itemView.findViewById(R.id.discount_price);
            item_view = itemView.findViewById(R.id.item_view);
        }
    }

}
