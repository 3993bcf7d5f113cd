/*
 * Maps the lending-history screen's list and empty view by id through @ViewInject, with the layout
 * given by getRId. The id ll_no_data is also used by the empty views of several other screens in
 * this package.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.ixtetor.app.utils.library.PullToRefreshListView;

/**
 * 出借记录 of DepositsHistoryFrag (layout depositshistory_frag): action bar, the deposits and their
 * empty view.
 */
public class DepositsHistory_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.depositshistory_frag;
    }

    @ViewInject(rid = R.id.pl_listview)
    public PullToRefreshListView pl_listview;
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;
}
