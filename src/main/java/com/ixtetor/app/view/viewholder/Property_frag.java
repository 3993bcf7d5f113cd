/*
 * Maps the asset screen's views: five TextViews for the money totals and two LinearLayouts that
 * act as entries to the funds and deposits records. Each is found by its @ViewInject id in the
 * layout getRId returns, and any values or click listeners are set by the screen.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 我的资产 of PropertyFrag (layout property_frag): action bar, the totals and the two record entries.
 */
public class Property_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.property_frag;
    }

    @ViewInject(rid = R.id.property_total)
    public TextView property_total;
    @ViewInject(rid = R.id.property_available)
    public TextView property_available;
    @ViewInject(rid = R.id.property_frozen)
    public TextView property_frozen;
    @ViewInject(rid = R.id.property_due_capital)
    public TextView property_due_capital;
    @ViewInject(rid = R.id.property_due_interest)
    public TextView property_due_interest;
    /**
     * A LinearLayout, so the whole entry row, not just its text, takes the tap.
     */
    @ViewInject(rid = R.id.property_zijin_view)
    public LinearLayout property_zijin_view;
    @ViewInject(rid = R.id.property_deposits_view)
    public LinearLayout property_deposits_view;
}
