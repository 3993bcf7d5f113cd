/*
 * A RecyclerView adapter holding its own list of strings, which only grows through addAllData.
 * onCreateViewHolder builds each row as a padded TextView, and onBindViewHolder colors it by
 * comparing its position with lastClickPosition. A tap updates that field, redraws all rows so the
 * old highlight is cleared, and then calls the listener.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter showing one string per row. The row tapped last is highlighted and reported
 * to the OnItemSlectClickListener with its position and text. Rows are built in code.
 */
public class StrAdapter extends RecyclerView.Adapter<StrAdapter.Holder> {

    /**
     * Opaque ARGB text colors for ordinary rows and for the last tapped row.
     */
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF7F24;

    private final Context mContext;
    private final List<String> mData = new ArrayList<>();
    /** -1 means no row has been tapped yet. */
    private int lastClickPosition = -1;
    private OnItemSlectClickListener mListener;

    public StrAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends the strings and redraws the list. A null list is ignored.
     */
    public void addAllData(List<String> data) {
        if (data != null) {
            // Appending does not move the highlight, since lastClickPosition is an index and
            // existing rows keep their indices.
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemSlectClickListener(OnItemSlectClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is 15dp left and right and 12dp top and bottom, converted to pixels. At
        // density 1.5 that gives 23 and 18, because Math.round turns 22.5 into 23.
        int h = Math.round(15 * density);
        int v = Math.round(12 * density);
        tv.setPadding(h, v, h, v);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.text.setText(mData.get(position));
        // 复用的行两种颜色都要设置
        holder.text.setTextColor(position == lastClickPosition ? COLOR_SELECTED : COLOR_NORMAL);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so it stays correct
                // after inserts. RecyclerView returns NO_POSITION while the holder's position is
                // unknown, for example after notifyDataSetChanged before the next layout or once
                // the item is removed; such a tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                lastClickPosition = pos;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onclick(pos, mData.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(@NonNull TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }

    /**
     * Told the position and text of the row tapped.
     */
    public interface OnItemSlectClickListener {
        void onclick(int position, String s);
    }
}
