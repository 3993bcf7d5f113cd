/*
 * Names R.layout.integral_shop_listview_item and binds six TextViews by @ViewInject id; it only
 * carries references, so every value shown is set from outside this class.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

public class integral_shop_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.integral_shop_listview_item;
    }

    @ViewInject(rid = R.id.need_money)
    public TextView need_money;
    @ViewInject(rid = R.id.need_integral_txt)
    public TextView need_integral_txt;
    @ViewInject(rid = R.id.expect_add)
    public TextView expect_add;
    @ViewInject(rid = R.id.duration)
    public TextView duration;
    @ViewInject(rid = R.id.count)
    public TextView count;
    @ViewInject(rid = R.id.type)
    public TextView type;
}
