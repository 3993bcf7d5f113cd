/*
 * RecyclerView adapter for gold-coin exchange packages, with rows inflated from
 * R.layout.item_vip_package. mData is public and starts empty. addData appends one entry, and
 * addAllData swaps in the caller's list by reference; both redraw every row. Each bound row shows
 * the title, a price in integral, a struck-through original price and a fixed exchange label, and
 * hands its entry to the click listener. getSelecId maps the public lastClickPosition to an entry
 * id.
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

public class JinBiAdapter extends RecyclerView.Adapter<JinBiAdapter.Holder> {

    /**
     * -1 means nothing is selected. No method here assigns it, so callers set it, and it must stay
     * within mData's range because getSelecId indexes with it.
     */
    public int lastClickPosition = -1;
    private Context mContext;
    public List<GoldListBean.ResultBean> mData = new ArrayList<>();
    public JinBiAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Returns the id of the entry at lastClickPosition, or -1 when that is -1. For example,
     * lastClickPosition 2 returns mData.get(2).getId(). A position outside mData throws
     * IndexOutOfBoundsException.
     */
    public int getSelecId() {
        if (lastClickPosition != -1) {
            return mData.get(lastClickPosition).getId();
        } else {
            return -1;
        }
    }

    /**
     * 在尾部添加一条数据
     */
    public void addData(GoldListBean.ResultBean s) {
        mData.add(s);
        notifyDataSetChanged();
    }
    /**
     * Keeps the given list itself rather than a copy. A null list makes getItemCount throw
     * NullPointerException at the next layout.
     */
    public void addAllData( List<GoldListBean.ResultBean> d) {
        mData = d;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public JinBiAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_package, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int position) {
        final GoldListBean.ResultBean item = mData.get(position);
        viewHolder.vip_content.setText(item.getTitle());
        viewHolder.discount_price.setText(item.getMarket_price() + "积分");
        viewHolder.normal_price.setText(item.getOriginal_price() );
        // OR keeps the existing paint flags, so applying the flag again on a recycled holder
        // changes nothing.
        viewHolder.normal_price.setPaintFlags(viewHolder.normal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.recommend.setText("金币兑换");
        // Both visibilities are set on every bind, so a recycled holder always shows recommend and
        // hides text_jinbi.
        viewHolder.text_jinbi.setVisibility(View.GONE);
        viewHolder.recommend.setVisibility(View.VISIBLE);

        // A new listener per bind captures this row's entry. onItemClickListener is read when the
        // click happens, so a listener set later still receives clicks.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView vip_content;
        TextView normal_price;
        TextView discount_price;
        TextView text_jinbi;
        TextView recommend;
        RelativeLayout item_view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            recommend = itemView.findViewById(R.id.recommend);
            vip_content = itemView.findViewById(R.id.vip_content);
            normal_price = itemView.findViewById(R.id.normal_price);
            discount_price = itemView.findViewById(R.id.discount_price);
            item_view = itemView.findViewById(R.id.item_view);
            text_jinbi = itemView.findViewById(R.id.text_jinbi);

        }
    }
    private OnItemClickListener onItemClickListener;

    //定义点击监听器
    public interface OnItemClickListener { void onItemClick(GoldListBean.ResultBean item);}

    //提供set方法便于调用
    public void setOnItemClickListener(OnItemClickListener listener){ onItemClickListener=listener;
    }

}
