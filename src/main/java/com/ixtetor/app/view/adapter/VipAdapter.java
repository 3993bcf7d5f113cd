/*
 * Shows a list of VIP packages in a RecyclerView and tracks a single chosen row. Rows come from
 * GoldListBean.ResultBean entries given through addData or addAllData. Each bind fills the title,
 * both prices and the recommend badge, then paints the row's background by comparing its position
 * with lastClickPosition. A click stores the position and refreshes every row, so at most one row
 * carries the selected background, and getSelecId turns that position into the entry's id.
 */
package com.ixtetor.app.view.adapter;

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
import com.ixtetor.app.bean.GoldListBean;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.Holder> {


    /**
     * Position of the selected row, or -1 while no row has been clicked; onBindViewHolder and
     * getSelecId both read it.
     */
    public int lastClickPosition = -1;

    private Context mContext;
    public List<GoldListBean.ResultBean>  mData = new ArrayList<>();

    public VipAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the id of the entry at lastClickPosition, or -1 when nothing is selected; e.g. after
     * a click on row 2 it returns mData.get(2).getId().
     */
    public int getSelecId(){
        return lastClickPosition != -1?mData.get(lastClickPosition).getId():-1;
    }

    public void addData(GoldListBean.ResultBean data){
        mData.add(data);
        notifyDataSetChanged();
    }
    public void addAllData(List<GoldListBean.ResultBean> data){
        // Takes over the caller's list reference instead of copying it, so later addData calls
        // append to that same list.
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_package, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipAdapter.Holder viewHolder, final int position) {
        GoldListBean.ResultBean item = mData.get(position);
        viewHolder.vip_content.setText(item.getTitle());
        viewHolder.discount_price.setText(item.getMarket_price());
        viewHolder.normal_price.setText(item.getOriginal_price());
        // Draws a line through the original price so it reads as the old price beside the market
        // price.
        viewHolder.normal_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if(item.getIs_recommend() == 1){
            viewHolder.recommend.setVisibility(View.VISIBLE);
        }else {
            viewHolder.recommend.setVisibility(View.GONE);
        }

        // Every bind repaints the row from lastClickPosition, which is what turns a previously
        // selected row back to the plain background.
        if(lastClickPosition == position) {
            viewHolder.item_view.setBackgroundResource(R.drawable.sp_vip_selectitem);
        }
        else {
            viewHolder.item_view.setBackgroundResource(R.drawable.rec_yellow_bg_5);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.item_view.setBackgroundResource(R.drawable.sp_vip_selectitem);
                lastClickPosition = position;
                // A full refresh follows each click: with row 0 selected and row 2 clicked, row 0
                // rebinds with 2 ≠ 0 and gets rec_yellow_bg_5 again.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView recommend;
        TextView vip_content;
        TextView discount_price;
        TextView normal_price;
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
