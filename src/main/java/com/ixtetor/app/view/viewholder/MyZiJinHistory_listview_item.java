/*
 * Holds one funds-record row: a state image plus title, time, state and amount texts. Each is
 * bound by its @ViewInject id in the layout getRId returns. The holder only keeps references and
 * leaves all values and formatting to its adapter.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A funds record of MyZiJinHistoryAdapter (layout myzijinhistory_listview_item).
 */
public class MyZiJinHistory_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.myzijinhistory_listview_item;
    }

    @ViewInject(rid = R.id.state_img)
    public ImageView state_img;
    @ViewInject(rid = R.id.account_zijin_title)
    public TextView account_zijin_title;
    @ViewInject(rid = R.id.account_zijin_time)
    public TextView account_zijin_time;
    @ViewInject(rid = R.id.account_zijin_state)
    public TextView account_zijin_state;
    @ViewInject(rid = R.id.account_zijin_amount_txt)
    public TextView account_zijin_amount_txt;
}
