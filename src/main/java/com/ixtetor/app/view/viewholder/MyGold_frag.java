package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 我的金币 of MyGoldFrag (layout my_gold_frag): action bar, the balance, the gold records and their
 * empty view.
 */
public class MyGold_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.my_gold_frag;
    }

    @ViewInject(rid = R.id.gold_num_txt)
    public TextView gold_num_txt;
    @ViewInject(rid = R.id.gold_list)
    public ListView gold_list;
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;
}
