/*
 * Left-hand category list that highlights one entry at a time. Tapping an entry clears isSelect on
 * every bean, sets it on the tapped one, redraws all rows and reports the position and the entry
 * id to the listener. The selection lives in the beans, so it survives rebinding. The selected row
 * uses color zhuti_org and shows its left line; the others use color_333333 and hide it.
 */
package com.ixtetor.app.shop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.ShopClassify2Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 左侧adapter
 */

public class SortLeftAdapter extends RecyclerView.Adapter<SortLeftAdapter.MyViewHolder> {
    private List<ShopClassify2Bean.ResultBean.ClassListBean> mList = new ArrayList<>();
    private Context context;

    /**
     * The list reference is stored as given; getItemCount dereferences it, so it must not be null.
     */
    public SortLeftAdapter(Context context, List<ShopClassify2Bean.ResultBean.ClassListBean> list) {
        this.context = context;
        this.mList = list;
    }
    int firstIn;

    public void setFirstIn(int  firstIn) {
        this.firstIn = firstIn;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public SortLeftAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_textview_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SortLeftAdapter.MyViewHolder holder, final int position) {
        ShopClassify2Bean.ResultBean.ClassListBean dataBean = mList.get(position);
        holder.tvText.setText(dataBean.getValue());
        // Selected state comes from the bean, so recycled views always show the current choice.
        holder.tvText.setSelected(mList.get(position).isSelect());
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ShopClassify2Bean.ResultBean.ClassListBean bean : mList) {
                    bean.setSelect(false);
                }
                mList.get(position).setSelect(true);
                notifyDataSetChanged();
                // Called without a null check, so a listener must be set before any tap. The id is
                // turned into a String and passed as the name argument.
                listener.onClickListener(position, "" + dataBean.getId());
            }
        });
        if (mList.get(position).isSelect()) {
            holder.tvText.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            holder.left_line.setVisibility(View.VISIBLE);
        } else {
            holder.tvText.setTextColor(context.getResources().getColor(R.color.color_333333));
            // INVISIBLE keeps the line's space reserved, so text stays in place whether or not a
            // row is selected.
            holder.left_line.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Finds the three views once per created row view, so binding does no lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        View left_line;
        LinearLayout item_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            item_view = itemView.findViewById(R.id.item_view);
            left_line = itemView.findViewById(R.id.left_line);

        }
    }

    public interface OnItemClickListener {
        void onClickListener(int position,String name);
    }
    OnItemClickListener listener;
    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnItemClickListener (OnItemClickListener listener){
        this.listener =listener;
    }
}
