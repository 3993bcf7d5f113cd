/*
 * Draws a row of star images for picking a rating and reports the chosen count. Entries in
 * starList decide the icon for each position: 1 shows store_collect_icon2 and 0 shows
 * store_collect_icon1. Every call to convert appends five 1 entries, so all stars show icon2 until
 * the first tap. Tapping position p sets indices 0 to p to 1 and the rest of indices 0 to 4 to 0,
 * rebinds everything, and passes p + 1 to the listener. The Integer data values are never read;
 * only positions matter.
 */
package com.ixtetor.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluateStarAdapter extends SuperBaseAdapter<Integer> {
    /**
     * Set on each tap to the tapped position plus one, so it ranges from 1 to 5 for a five-star
     * row.
     */
    int starCount;//选中星星的数量
    int starCountNum;
    List<Integer> starList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    Context context;

    public EvaluateStarAdapter(Context context, List<Integer> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, Integer item, final int position) {
        for (int j = 0; j < 5; j++) {
            starList.add(1);
        }
        ImageView star_image = holder.getView(R.id.star_image);
        star_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int j = 0; j < 5; j++) {
                    // Tapping position 2 gives [1,1,1,0,0], so the first three stars show the
                    // selected icon; only indices 0 to 4 are ever rewritten.
                    if (position < j) {
                        starList.set(j, 0);
                    } else {
                        starList.set(j, 1);
                    }

                }
                starCount = position + 1;
                // All rows are rebound so each star re-reads its entry and swaps its icon.
                notifyDataSetChanged();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(starCount);
            }
        });
        if (starList.get(position) == 0) {
            star_image.setImageResource(R.mipmap.store_collect_icon1);
        } else {
            star_image.setImageResource(R.mipmap.store_collect_icon2);

        }
    }


    @Override
    protected int getItemViewLayoutId(int position, Integer item) {
        return R.layout.item_evaluate_star_view;
    }


    //item的监听事件
    public interface OnItemClickListener {
        void onItemClick(int count);
    }

    //提供set监听的方法，供调用处使用
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
