/*
 * RecyclerView adapter for a row of tab labels, each item set to a quarter of the screen width.
 * lastClickPosition marks the single highlighted tab, drawn in zhuti_org with the xiala_zhuti_icon
 * arrow, while the others are black with jiantou_xia. A click updates it, rebinds all items and
 * reports the position and text to the listener.
 */
package com.ixtetor.app.view.customview.ResumeSelector;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * tab
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.Holder> {
    /**
     * -1 means no tab is highlighted.
     */
    public int lastClickPosition = -1;
    public List<String> mData = new ArrayList<>();
    private Context mContext;
    OnItemSlectClickListener onItemSlectClickListener;
    public TabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addData(String s) {
        if (s != null) {
            mData.add(s);
            notifyDataSetChanged();
        }

    }

    public void addAllData(List<String> d) {
        if (d != null) {
            // Keeps the caller's list itself rather than a copy, so the caller's later changes
            // appear on the next rebind; null is ignored.
            mData = d;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_multi, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, final int position) {
        final String item = mData.get(position);
        // Integer division of the screen width, e.g. 1080 gives 270 per tab, written into
        // item_view's params in place on each bind.
        int w = Device.getScreenWidth() / 4;
        ViewGroup.LayoutParams lp = viewHolder.item_view.getLayoutParams();
        lp.width = w;
        viewHolder.text.setText(item);
        if (lastClickPosition == position) {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.zhuti_org));
            viewHolder.jiantou.setImageResource(R.mipmap.xiala_zhuti_icon);
        } else {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.jiantou.setImageResource(R.mipmap.jiantou_xia);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured at bind time; notifyDataSetChanged rebinds every item,
                // which removes the highlight from the previous tab.
                lastClickPosition = position;
                notifyDataSetChanged();
                if (onItemSlectClickListener != null) {
                    onItemSlectClickListener.onclick(position, item);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView text;
        LinearLayout item_view;
        ImageView jiantou;

        public Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_classify);
            item_view = itemView.findViewById(R.id.item_view);
            jiantou = itemView.findViewById(R.id.jiantou);
        }
    }

    public void setOnItemSlectClickListener(OnItemSlectClickListener onItemSlectClickListener) {
        this.onItemSlectClickListener = onItemSlectClickListener;
    }

    public interface OnItemSlectClickListener {
        public void onclick(int position, String bean);
    }
}
