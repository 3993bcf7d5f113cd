/*
 * Connects ZhuXiaoActivity's annotated fields to views found by id under a root view and routes
 * clicks on three of them to onViewClicked. The constructor fills the fields and keeps the three
 * clickable views, so unbind can clear the fields and remove the listeners. unbind may run only
 * once, and a second call throws.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ZhuXiaoActivity_ViewBinding implements Unbinder {
    private ZhuXiaoActivity target;

    private View viewSource;
    private View viewSource2;
    private View viewSource3;

    @UiThread
    public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target) {
        // Uses the window's decor view as root, so setContentView must already have run for the
        // lookups to find anything.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuXiaoActivity_ViewBinding(final ZhuXiaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
        target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
        // Kept only so unbind can remove this listener.
        viewSource = view;
        // DebouncingOnClickListener ignores further clicks on any debouncing listener until the
        // main thread runs a posted reset, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // findRequiredViewAsType also checks the view's class and throws if it differs.
        target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);

        target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);

        target.login_et_code = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'login_et_code'", EditText.class);

        view = Utils.findRequiredView(source, R.id.message_code, "field 'messageCode' and method 'onViewClicked'");
        target.messageCode = Utils.castView(view, R.id.message_code, "field 'messageCode'", TextView.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);

        target.includeIvLeft = Utils.findRequiredViewAsType(source, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);

        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuXiaoActivity target = this.target;
        // target doubles as the bound flag, null only after a first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbarLlLeft = null;
        target.actionbarTvTitle = null;

        target.loginEtPhone = null;
        target.login_et_code = null;
        target.messageCode = null;

        target.confirmBtn = null;
        target.loginTestMain = null;
        target.includeIvLeft = null;

        target.loginEtPassword = null;


        // Removing the listeners stops the views from calling back into an activity whose fields
        // are now null.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
    }
}
