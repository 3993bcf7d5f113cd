/*
 * Shows question-and-answer entries as rows with a title and an image. Tapping a row opens the
 * detail screen directly, passing the entry's id and title as intent extras. The image falls back
 * to a placeholder if loading fails.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.QuestionAnwserBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.activity.QuestionAnwserDetaiAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ImageTxtAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {

    Context context;
    public ImageTxtAdapter(Context context, List<QuestionAnwserBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionAnwserBean.DataBean item, final int position) {
        TextView text = (TextView) holder.getView(R.id.text);
        ImageView img = (ImageView) holder.getView(R.id.img);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        text.setText(item.getTitle());
        // Loads the entry's picture into the row and uses the placeholder image if loading fails.
        GlideApp.with(context)
                .load(item.getPics())
                .error(R.mipmap.nodata_img)
                .into(img);
        // A tap opens the detail screen itself and does not call onItemClickListener.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The detail screen reads these two extras by the keys "class_id" and "title".
                i.putExtra("class_id",item.getId());
                i.putExtra("title",item.getTitle());
                // The context is cast to Activity, so the adapter must be created with an Activity
                // context, or a tap throws ClassCastException.
                ActivityUtils.push((Activity) context,  QuestionAnwserDetaiAct.class,i);


            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        return R.layout.img_txt_item_view;
    }

    /**
     * Holds an optional tap callback set from outside, and convert does not read it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
