/*
 * Feeds a ListView with messages in one of two modes chosen by the status given to the
 * constructor. Status 1 shows the message body and its push time; any other value hides the body
 * and shows the creation time. Rows reuse a Message_listview_item holder stored in the view tag,
 * created through ReflectUtils.injectViewHolder on first use.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.bean.MessageBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Message_listview_item;

import java.util.List;

public class MyNewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<MessageBean.DataBean> mData;
    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch in getView.
     */
    private int status;

    public MyNewAdapter(Context context, List<MessageBean.DataBean> mData,int status) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
        this.status = status;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MessageBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message_listview_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Message_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Message_listview_item) convertView.getTag();
        }
        final MessageBean.DataBean bean = mData.get(position);
        // Both branches set the body's visibility and the time text, e.g. status 0 shows
        // create_time with the body GONE.
        if( status == 1) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(bean.getContent());
            viewHolder.msg_time.setText(bean.getPush_time());
        }else {
            viewHolder.content.setVisibility(View.GONE);
            viewHolder.msg_time.setText(bean.getCreate_time());
        }
        // The body text is written in both modes, though it stays hidden unless status is 1.
        viewHolder.content.setText(bean.getContent());

        return convertView;
    }


}
