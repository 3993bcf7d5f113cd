/*
 * Shows the pictures chosen for an ad as thumbnails followed by one extra add tile, so the item
 * count is always one more than the picture list. The add tile forwards taps to the registered
 * listener, and addData appends a new entry and redraws. Each thumbnail's delete icon removes its
 * entry from the shared list and redraws. getImageUrls joins the stored web URLs into one string.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.FileuploadBean;

import java.util.List;

    /**
     * 说明：发布广告，添加图片adapter
     */

    public class AdPictureAdapter extends RecyclerView.Adapter<AdPictureAdapter.AdPictureHolder> {
        /**
         * Public and held by reference, so the caller's list and this adapter see the same
         * additions and removals.
         */
        public List<FileuploadBean> mData;
        private Context mContext;
        /**
         * Items at this position or later are hidden. With 100 pictures there are 101 items, and
         * the add tile at position 100 is the one hidden.
         */
        private int pictureCount = 100;//最多上传多少图

        public AdPictureAdapter(Context mContext, List<FileuploadBean> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }
        public void addData(FileuploadBean s) {
            mData.add(s);
            notifyDataSetChanged();
        }

        public List<FileuploadBean> getmData() {
            return mData;
        }

        /**
         * Every URL is followed by a comma, including the last one. Two pictures give "a,b," and
         * an empty list gives an empty string.
         */
        public String getImageUrls() {

            if (mData.size() == 0) {
                return "";
            } else {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mData.size(); i++) {
                    sb.append(mData.get(i).getResult().getWeb_url() + ",");
                }
                return sb.toString();
            }
        }


        @NonNull
        @Override
        public AdPictureHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_adpicture, viewGroup, false);
            return new AdPictureHolder(view);
        }

        //---------------------------item监听-----------------------------
        private OnItemClickListener onItemClickListener;

        public interface OnItemClickListener {
            void onItemClick(View view, int pos);
        }

        public void setOnItemClickListener(AdPictureAdapter.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }


        /**
         * Holders are reused, so both branches set ivCancel's visibility and ivPicture's click again.
         */
        @Override
        public void onBindViewHolder(@NonNull final AdPictureHolder viewHolder, final int position) {
            //如果规定图片上传数量超过限制
            if (position > pictureCount - 1) {
                viewHolder.itemView.setVisibility(View.GONE);
            } else {
                viewHolder.itemView.setVisibility(View.VISIBLE);
            }
            //如果是最后一个是加号
            if (position == mData.size()) {
                // The position one past the last picture is the add tile; with 3 pictures that is
                // position 3.
                viewHolder.ivPicture.setImageResource(R.mipmap.bg_adsetcamera);
                viewHolder.ivCancel.setVisibility(View.GONE);
                viewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener must have been set beforehand. The tile's own item view and
                        // position are passed on.
                        onItemClickListener.onItemClick(viewHolder.itemView, position);
                    }
                });

            } else {
                // Clears any add-tile click left over from an earlier binding of this holder.
                viewHolder.ivPicture.setOnClickListener(null);
                viewHolder.ivCancel.setVisibility(View.VISIBLE);
                // Each entry must carry a result holding a web URL.
                String imgUrl = mData.get(position).getResult().getWeb_url();
                RoundedCorners roundedCorners = new RoundedCorners(5);
                // Glide loads the image at 300 by 300 with corners rounded by a 5-pixel radius.
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
                Glide.with(mContext).load(imgUrl).apply(options).into(viewHolder.ivPicture);

                viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the position captured when the row was bound. It
                        // then redraws everything, so every later row is bound again with its new
                        // position.
                        mData.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        /**
         * 末尾多出一项，用于显示加号
         */
        @Override
        public int getItemCount() {
            // The extra item is the add tile.
            return mData.size()+1;
        }

        class AdPictureHolder extends RecyclerView.ViewHolder {
            public ImageView ivPicture;
            public ImageView ivCancel;

            public AdPictureHolder(@NonNull View itemView) {
                super(itemView);
                ivPicture = itemView.findViewById(R.id.iv_picture);
                ivCancel = itemView.findViewById(R.id.iv_delete);
            }
        }


    }
