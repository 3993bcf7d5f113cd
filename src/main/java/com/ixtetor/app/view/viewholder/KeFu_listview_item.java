package com.ixtetor.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A customer-service contact of KefuZhongxinAdapter (layout kefu_listview_item): icon, title and
 * the "label：value" line; the row copies the value.
 */
public class KeFu_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.kefu_listview_item;
    }

    @ViewInject(rid = R.id.kefu_item_view)
    public LinearLayout kefu_item_view;
    @ViewInject(rid = R.id.kefu_icon)
    public ImageView kefu_icon;
    @ViewInject(rid = R.id.kefu_vx)
    public TextView kefu_vx;
    @ViewInject(rid = R.id.kefu_vx_txt)
    public TextView kefu_vx_txt;
}
