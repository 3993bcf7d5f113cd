/*
 * RecyclerView adapter for a row of tab labels, each a quarter of the screen width, that
 * highlights the last clicked tab and reports clicks. A click stores its position, rebinds every
 * row so only that row shows the accent colour and the alternate arrow icon, then passes position
 * and label to the listener if one is set.
 */
package com.ixtetor.app.view.customview.multeselector;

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

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.Holder> {
    /**
     * -1 means no tab is highlighted, since no row position equals it.
     */
    public int lastClickPosition = -1;
    public List<String> mData = new ArrayList<>();
    private Context mContext;
    OnItemSlectClickListener onItemSlectClickListener;
    public TabAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * A null label is ignored.
     */
    public void addData(String s) {
        if (s != null) {
            mData.add(s);
            notifyDataSetChanged();
        }
    }
    /**
     * Adopts the given list itself, not a copy; null is ignored and the current data stays.
     */
    public void addAllData(List<String> d) {
        if (d != null) {
            mData = d;
            notifyDataSetChanged();
        }
    }
    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_multi, viewGroup, false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int position) {
        String item = mData.get(position);

        // Integer division: a width of 1080 gives 270 per tab, and 1083 also gives 270, leaving up
        // to 3 pixels unfilled across four tabs.
        int w = Device.getScreenWidth() / 4;
        ViewGroup.LayoutParams params = viewHolder.item_view.getLayoutParams();

        params.width = w;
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
                // position is the bind-time index captured by this listener; rebinding all rows
                // clears the old highlight.
                lastClickPosition = position;
                notifyDataSetChanged();
                if (onItemSlectClickListener != null) {
                    onItemSlectClickListener.onclick(position,item);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemSlectClickListener(OnItemSlectClickListener onItemSlectClickListener) {
        this.onItemSlectClickListener = onItemSlectClickListener;
    }

    public interface OnItemSlectClickListener{
        void onclick(int position,String bean);
    }
    /**
     * Finds the label, arrow icon and container once per created row, so binding doesn't repeat
     * the lookups.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView jiantou;
        LinearLayout item_view;
        public Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_classify);
            jiantou = itemView.findViewById(R.id.jiantou);
            item_view = itemView.findViewById(R.id.item_view);

        }
    }
}
