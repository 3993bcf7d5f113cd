/*
 * Holder with no bound fields; it only names R.layout.withdraw_succeed_frag through getRId.
 */
package com.ixtetor.app.view.viewholder;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

public class WithdrawSucceed_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.withdraw_succeed_frag;
    }
}
