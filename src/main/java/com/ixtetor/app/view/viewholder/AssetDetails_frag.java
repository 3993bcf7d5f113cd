/*
 * Binds the loan-project detail views to public fields. getRId names the layout, and each field's
 * @ViewInject gives the id of the view it stands for. The class has no logic, so the screen that
 * owns it formats every figure before writing it into these TextViews.
 */
package com.ixtetor.app.view.viewholder;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * The loan-project detail of AssetDetailsFrag (layout asset_details_frag): action bar and the
 * project's figures.
 */
public class AssetDetails_frag extends AbstractViewHolder {
    /**
     * The ids named in the annotations below belong to this layout, so adding a field means adding
     * its view to asset_details_frag too.
     */
    @Override
    public int getRId() {
        return R.layout.asset_details_frag;
    }

    @ViewInject(rid = R.id.asset_title)
    public TextView asset_title;
    @ViewInject(rid = R.id.asset_apr)
    public TextView asset_apr;
    @ViewInject(rid = R.id.asset_duration)
    public TextView asset_duration;
    @ViewInject(rid = R.id.asset_amount)
    public TextView asset_amount;
    @ViewInject(rid = R.id.asset_able)
    public TextView asset_able;
    @ViewInject(rid = R.id.asset_repay_type)
    public TextView asset_repay_type;
    @ViewInject(rid = R.id.asset_content)
    public TextView asset_content;
}
