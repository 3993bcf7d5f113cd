/*
 * Shows a list of image URLs. Glide loads each one with corners rounded by radius 5 and shows a
 * load-failed image on error. Tapping an image reports its position to an optional listener.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 图片列表
 */

public class HomeHeadShopSelectAdapter extends SuperBaseAdapter<String> {

    Context context;

    public HomeHeadShopSelectAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item, final int position) {
        ImageView news_img = holder.getView(R.id.news_img);
        GlideApp.with(context).load(item)
                .transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.loadfaild_img)
                .into(news_img);
        // The cast requires the image's parent in img_item_view to be a LinearLayout; otherwise
        // every bind throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) news_img.getLayoutParams();
        // The listener is on the image itself, so taps elsewhere in the row are not reported.
        news_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a listener is set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.img_item_view;
    }


    /**
     * Receives the tapped image's position.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
