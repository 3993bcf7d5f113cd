/*
 * Keeps the views of one continuous-follow record row. Each field's @ViewInject id points into the
 * layout that getRId returns. The holder has no behaviour; the adapter sets the texts, the state
 * picture and any click on the row or the exit button.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * A continuous-follow record of ContinuDocuRecordAdapter (layout continudocu_listview_item).
 */
public class ContinuDocu_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.continudocu_listview_item;
    }

    @ViewInject(rid = R.id.plan_with_record_view)
    public LinearLayout plan_with_record_view;
    @ViewInject(rid = R.id.wanfa_txt)
    public TextView wanfa_txt;
    @ViewInject(rid = R.id.jifen_txt)
    public TextView jifen_txt;
    @ViewInject(rid = R.id.lunshu_txt)
    public TextView lunshu_txt;
    @ViewInject(rid = R.id.gengdan_time)
    public TextView gengdan_time;
    /**
     * The exit control is a TextView, so any click handling has to be attached to it by the
     * adapter.
     */
    @ViewInject(rid = R.id.exit_btn)
    public TextView exit_btn;
    /**
     * An ImageView, so the record's state is shown as a picture rather than as text.
     */
    @ViewInject(rid = R.id.state_icon)
    public ImageView state_icon;
}
