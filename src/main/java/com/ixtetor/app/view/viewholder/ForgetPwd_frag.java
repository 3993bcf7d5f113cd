package com.ixtetor.app.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * View holder of the trade-password reset (ForgetPwdFrag, layout forget_pwd_frag): step one shows
 * the phone and takes the SMS code, step two confirms the change.
 */
public class ForgetPwd_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.forget_pwd_frag;
    }

    @ViewInject(rid = R.id.forget_paypwd_iphone)
    public TextView forget_paypwd_iphone;
    @ViewInject(rid = R.id.forget_code_iphone)
    public TextView forget_code_iphone;
    @ViewInject(rid = R.id.forget_code_get)
    public TextView forget_code_get;
    @ViewInject(rid = R.id.foeget_paypwd_one)
    public ViewGroup foeget_paypwd_one;
    @ViewInject(rid = R.id.foeget_paypwd_two)
    public ViewGroup foeget_paypwd_two;
    @ViewInject(rid = R.id.foeget_paypwd_code)
    public EditText foeget_paypwd_code;
    @ViewInject(rid = R.id.forget_paypwd_next)
    public View forget_paypwd_next;
    @ViewInject(rid = R.id.forget_paypwd_go)
    public View forget_paypwd_go;
}
