/*
 * Binds message entries to rows of a recycler list built on SuperBaseAdapter. getItemViewLayoutId
 * gives every row the same layout, and convert fills each row from one MessageBean.DataBean:
 * title, description, formatted creation time and a picture loaded through Glide. Tapping a row
 * builds a details address from the item's id. It then opens WebViewMarkAct through
 * ActivityUtils.push, passing that address and the title as intent extras. A delete listener can
 * be set from outside and is kept in a field.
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
import com.ixtetor.app.bean.MessageBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MessageAdapter extends SuperBaseAdapter<MessageBean.DataBean> {

    /**
     * Used both by Glide and as an Activity when a row is tapped, so the adapter must be built
     * with an Activity context or the click throws ClassCastException.
     */
    Context context;
    private OnItemDeleteListener onItemDeleteListener;

    public MessageAdapter(Context context, List<MessageBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean item, int position) {
        TextView news_title = (TextView)holder.getView(R.id.news_title);
        TextView news_time = (TextView)holder.getView(R.id.news_time);
        ImageView news_img = (ImageView) holder.getView(R.id.news_img);
        TextView  news_content = (TextView)holder.getView(R.id.news_content);
        LinearLayout item_view = (LinearLayout)holder.getView(R.id.item_view);
        // A null item leaves every view of the row as it was last bound, since nothing is reset in
        // that case.
        if (item != null){
            // If the picture fails to load, the loadfaild_img resource is shown in its place.
            GlideApp.with(context).load(item.getPic()).error(R.mipmap.loadfaild_img).into(news_img);
            // create_time must hold a numeric timestamp string; a null or non-numeric value makes
            // Long.parseLong throw NumberFormatException before any text is set.
            String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()),"yyyy-MM-dd HH:mm");
            news_title.setText(item.getTitle());
            news_content.setText(item.getDesc());
            news_time.setText(totime);
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item id is appended as the id query parameter; the page address and the
                    // title reach WebViewMarkAct under the "url" and "title" keys.
                    String URL ="http://news.example/api/find/news_details?id=" + item.getId();
                    Intent intent = new Intent();
                    intent.putExtra("url",URL);
                    intent.putExtra("title",item.getTitle());
                    ActivityUtils.push((Activity)context, WebViewMarkAct.class,intent);
                }
            });
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, MessageBean.DataBean item) {
        return R.layout.xydt_item_view;
    }

    public interface OnItemDeleteListener {
        void onDeleteClick(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
}
