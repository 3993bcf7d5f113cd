/*
 * Connects ConfirmPwdActivity's annotated fields to the views under a given root and routes the
 * back and confirm clicks to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. Both clickable views are also kept here so unbind can detach
 * their DebouncingOnClickListener instances. unbind then nulls every bound field and may run only
 * once.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class ConfirmPwdActivity_ViewBinding implements Unbinder {
    private ConfirmPwdActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View actionbarLlLeftView;
    private View confirmBtnView;

    @UiThread
    public ConfirmPwdActivity_ViewBinding(ConfirmPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmPwdActivity_ViewBinding(final ConfirmPwdActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method that need this view, for the
        // library's error when the id is absent from source.
        view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
        target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
        actionbarLlLeftView = view;
        // The listener forwards the clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
        target.confirmPhoneTxt = Utils.findRequiredViewAsType(source, R.id.confirm_phone_txt, "field 'confirmPhoneTxt'", TextView.class);
        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
        target.loginEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.login_et_password_again, "field 'loginEtPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmPwdActivity target = this.target;
        // Clearing target first makes a second call fail here instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbarLlLeft = null;
        target.actionbarTvTitle = null;
        target.confirmPhoneTxt = null;
        target.loginEtPassword = null;
        target.loginEtPasswordAgain = null;
        target.confirmBtn = null;

        // Detaching the listeners keeps a late click from calling onViewClicked on an activity
        // whose fields are now null.
        actionbarLlLeftView.setOnClickListener(null);
        actionbarLlLeftView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
