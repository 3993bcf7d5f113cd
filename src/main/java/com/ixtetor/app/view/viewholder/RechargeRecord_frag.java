package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.ixtetor.app.utils.library.PullToRefreshListView;

/**
 * View holder for rechargerecord_frag (RechargeRecordFrag): the action bar, the pull-to-refresh
 * list of money records and the no-data view shown when the list is empty.
 */
public class RechargeRecord_frag extends AbstractViewHolder {

    @Override
    public int getRId() {
        return R.layout.rechargerecord_frag;
    }

    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.pl_listview)
    public PullToRefreshListView pl_listview;
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;
}
