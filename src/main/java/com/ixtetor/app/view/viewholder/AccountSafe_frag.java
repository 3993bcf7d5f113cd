package com.ixtetor.app.view.viewholder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * View holder of the settings screen (AccountSafeFrag): log out, close the account, the cache,
 * the version, rating, about us and the notification switch.
 */
public class AccountSafe_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.frag_account_safe;
    }

    @ViewInject(rid = R.id.account_safe_out)
    public View account_safe_out;
    @ViewInject(rid = R.id.account_safe_xiaohu)
    public View account_safe_xiaohu;
    @ViewInject(rid = R.id.current_cache_view)
    public View current_cache_view;
    @ViewInject(rid = R.id.pinfen_view)
    public View pinfen_view;
    @ViewInject(rid = R.id.aount_us_view)
    public View aount_us_view;
    @ViewInject(rid = R.id.cache_txt)
    public TextView cache_txt;
    @ViewInject(rid = R.id.current_version)
    public TextView current_version;
    @ViewInject(rid = R.id.tongzhi)
    public CompoundButton tongzhi;
}
