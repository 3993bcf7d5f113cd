/*
 * Binds one record row's four TextViews by id in record_listview_item. The generic ids title and
 * content are also used by other layouts, such as message_listview_item, and each holder resolves
 * them only within its own layout.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * Row holder for record_listview_item (RecordAdapter): the record's kind, memo, time and amount.
 */
public class Record_listview_item extends AbstractViewHolder {

    @Override
    public int getRId() {
        return R.layout.record_listview_item;
    }

    @ViewInject(rid = R.id.title)
    public TextView title;
    @ViewInject(rid = R.id.content)
    public TextView content;
    @ViewInject(rid = R.id.record_item_time)
    public TextView record_item_time;
    @ViewInject(rid = R.id.record_item_money)
    public TextView record_item_money;
}
