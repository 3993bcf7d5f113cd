/*
 * Adapter for a nested list of matches, where each compition_child_item row shows one ListBean's
 * title and time. Views are looked up once per holder by id, and a null list shows as empty.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CompitionBean;

import java.util.List;

/**
 * One day's matches inside a CompitionAdapter row (layout compition_child_item): title and time.
 */
public class CompitionChildAdapter extends RecyclerView.Adapter<CompitionChildAdapter.Holder> {
    private final List<CompitionBean.DataBean.ListBean> list;
    private final Context context;

    public CompitionChildAdapter(List<CompitionBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.compition_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The text comes straight from the bean; nothing is formatted here.
        CompitionBean.DataBean.ListBean item = list.get(position);
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            // These lookups run once when the holder is created, so binding only sets text.
            title = itemView.findViewById(R.id.child_title);
            time = itemView.findViewById(R.id.child_time);
        }
    }
}
