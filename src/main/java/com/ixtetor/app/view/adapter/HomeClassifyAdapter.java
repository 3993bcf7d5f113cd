/*
 * A RecyclerView adapter that shows one category per cell. onCreateViewHolder inflates
 * home_classify_list_item and lets ButterKnife bind its views. onBindViewHolder writes the name,
 * starts a Glide image load and sets the tap handler. The list is the caller's own reference, so
 * the caller changes it and then notifies the adapter. Taps leave the adapter only through the
 * listener given to setOnItemClickListener.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Category cells (picture over name) of the Home tab row and the Publish tab grid. It keeps the
 * caller's list by reference and reports a tap by position.
 */
public class HomeClassifyAdapter extends RecyclerView.Adapter<HomeClassifyAdapter.MyViewHolder> {
    /**
     * This empty list is replaced in the constructor, so the list passed there must not be null,
     * because getItemCount calls size on it.
     */
    List<HomeClassifyBean.ResultBean.CateBean> classifyList = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;

    public HomeClassifyAdapter(List<HomeClassifyBean.ResultBean.CateBean> classifyList, Context context) {
        this.classifyList = classifyList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.home_classify_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HomeClassifyBean.ResultBean.CateBean cateBean = classifyList.get(position);
        holder.classify_name.setText(cateBean.getName());
        // Glide loads the picture asynchronously into the reused ImageView, replacing any earlier
        // request on that view, and shows nodata_img when the load fails.
        GlideApp.with(context)
                .load(cateBean.getPic())
                .error(R.mipmap.nodata_img)
                .into(holder.classify_img);
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound; with no listener set,
                // the tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifyList.size();
    }

    /**
     * Every id below must exist in home_classify_list_item with the declared view type.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        LinearLayout item_view;
        @BindView(R.id.classify_img)
        ImageView classify_img;
        @BindView(R.id.classify_name)
        TextView classify_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated binding class, which fills the three annotated
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
