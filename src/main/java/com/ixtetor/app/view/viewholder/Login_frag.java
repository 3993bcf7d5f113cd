package com.ixtetor.app.view.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * View holder of the SMS-code login (LoginFrag, layout login_frag): phone, code with its send
 * button, invite code and the login button.
 */
public class Login_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.login_frag;
    }

    @ViewInject(rid = R.id.login_et_phone)
    public EditText login_et_phone;
    @ViewInject(rid = R.id.login_et_code)
    public EditText login_et_code;
    @ViewInject(rid = R.id.login_et_invite)
    public EditText login_et_invite;
    @ViewInject(rid = R.id.login_code)
    public TextView login_code;
    @ViewInject(rid = R.id.login_tv_login)
    public View login_tv_login;
}
