/*
 * Names R.layout.yunying_jilu_adapter as its layout and exposes a title row, text fields and three
 * SmartTable fields, each bound by a @ViewInject id.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.ixtetor.app.view.adapter.YunYing;
import com.ixtetor.app.view.adapter.YunYing2;
import com.ixtetor.app.view.adapter.YunYing3;

public class YunYingJiLu_item extends AbstractViewHolder {

    @Override
    public int getRId() {
        return R.layout.yunying_jilu_adapter;
    }

    @ViewInject(rid = R.id.name)
    public TextView name;
    /**
     * Each table is typed to a different row class, YunYing, YunYing2 and YunYing3, so data handed
     * to one table has to be of that table's class.
     */
    @ViewInject(rid = R.id.table)
    public SmartTable<YunYing> table;
    @ViewInject(rid = R.id.table2)
    public SmartTable<YunYing2> table2;
    @ViewInject(rid = R.id.table3)
    public SmartTable<YunYing3> table3;
    @ViewInject(rid = R.id.fuliqu)
    public TextView fuliqu;
    @ViewInject(rid = R.id.tv_time)
    public TextView tv_time;
    @ViewInject(rid = R.id.ll_title)
    public LinearLayout ll_title;
}
