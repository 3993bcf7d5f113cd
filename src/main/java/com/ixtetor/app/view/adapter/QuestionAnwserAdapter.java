/*
 * Shows question rows whose answer opens and closes when the title area is tapped. The base
 * adapter hands convert a holder for each row, and convert fills the title and answer text. It
 * then resets the row to closed with the youjiangtou arrow before attaching the toggle listener.
 * The listener keeps references to this holder's views, so each row's toggle acts only on its own
 * answer.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.QuestionAnwserBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnwserAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {
    Context context;
    /**
     * Holds the same list object that is passed to the base constructor, so the initial empty
     * ArrayList is replaced at construction.
     */
    List<QuestionAnwserBean.DataBean> data = new ArrayList<>();
    /**
     * The toggle sets flg1 to false on open and true on close, but all rows share this one field,
     * so it only reflects the row tapped last.
     */
    boolean flg1 = true;
    boolean flg2 = true;

    public QuestionAnwserAdapter(Context context, List<QuestionAnwserBean.DataBean> list) {
        super(context, list);
        this.context = context;
        this.data = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionAnwserBean.DataBean item, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView content = (TextView) holder.getView(R.id.content);
        final ImageView jiantou_icon = (ImageView) holder.getView(R.id.jiantou_icon);
        LinearLayout title_view = (LinearLayout) holder.getView(R.id.title_view);
        final LinearLayout content_view = (LinearLayout) holder.getView(R.id.content_view);
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // Holders are reused while scrolling, so forcing the closed state on every bind keeps an
        // opened answer from showing on an item that was never tapped.
        content_view.setVisibility(View.GONE);
        jiantou_icon.setImageResource(R.mipmap.youjiangtou);

        title_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A hidden answer opens (content visible, arrow down); a shown one closes. The
                // state comes from this row's view, so rows open and close independently.
                if (content_view.getVisibility() != View.VISIBLE) {
                    content_view.setVisibility(View.VISIBLE);
                    jiantou_icon.setImageResource(R.mipmap.jiantou_xia);
                    flg1 = false;
                } else {

                    content_view.setVisibility(View.GONE);
                    jiantou_icon.setImageResource(R.mipmap.youjiangtou);
                    flg1 = true;
                }
            }
        });

    }


    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        // Every row uses this one layout, whatever its position or item.
        return R.layout.question_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position);

    }


}
