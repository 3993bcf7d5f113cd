/*
 * Shows each url in imgList as a rounded image loaded through Glide and forwards taps, as the item
 * position, to an optional OnItemClickListener. The list is kept by reference, so the caller's
 * changes appear after the caller notifies the adapter.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture strip of a comment row: one rounded thumbnail per url. A tap reports the position,
 * so the caller can open the pictures full screen.
 */
public class CommentImgAdapter extends RecyclerView.Adapter<CommentImgAdapter.MyViewHolder> {
    List<String> imgList = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;

    public CommentImgAdapter(List<String> imgList, Context context) {
        this.imgList = imgList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.comment_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The corner radius passed to GlideRoundTransform is 5, and a failed load shows
        // nodata_img.
        GlideApp.with(context)
                .load(imgList.get(position))
                .transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img)
                .into(holder.comment_img);
        // The listener is set again on each bind, so a recycled view reports the position it was
        // last bound to.
        holder.comment_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return imgList == null ? 0 : imgList.size();
    }

    /**
     * Every id below must exist in comment_img_item with the declared view type.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_img)
        ImageView comment_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills comment_img through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
