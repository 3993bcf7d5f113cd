package com.ixtetor.app.view.viewholder;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * 安全保障 of BaoZhangFrag (layout baozhang_frag): the action bar and the safeguards text; no views
 * are looked up.
 */
public class BaoZhang_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.baozhang_frag;
    }
}
