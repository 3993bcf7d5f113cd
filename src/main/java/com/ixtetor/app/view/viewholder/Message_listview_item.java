package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A message row of MyNewAdapter (layout message_listview_item): the text and its time.
 */
public class Message_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.message_listview_item;
    }

    @ViewInject(rid = R.id.content)
    public TextView content;
    @ViewInject(rid = R.id.msg_time)
    public TextView msg_time;
}
