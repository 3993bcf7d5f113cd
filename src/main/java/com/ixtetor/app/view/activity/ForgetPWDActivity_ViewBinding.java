/*
 * Connects ForgetPWDActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the back area, the send-code view and the confirm view to its onViewClicked.
 * Each of those three clickable views is also kept in a field here, so unbind can detach their
 * listeners later. Unbinding clears the target's fields and the stored views, and a second call
 * fails.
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

public class ForgetPWDActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private ForgetPWDActivity target;

    /**
     * The three views that got click listeners, held only so unbind can remove those listeners.
     */
    private View view2131296391;
    private View view2131297781;
    private View view2131296898;

    @UiThread
    public ForgetPWDActivity_ViewBinding(ForgetPWDActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout; this works only once the content view is set, otherwise the required
        // views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPWDActivity_ViewBinding(final ForgetPWDActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the description string when the id is
        // absent, instead of leaving the field null; castView then checks the view against the
        // field's type.
        view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
        target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
        view2131296391 = view;
        // DebouncingOnClickListener ignores further clicks arriving in quick succession; doClick
        // passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
        target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
        target.login_et_code = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'login_et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.message_code, "field 'messageCode' and method 'onViewClicked'");
        target.messageCode = Utils.castView(view, R.id.message_code, "field 'messageCode'", TextView.class);
        view2131297781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        view2131296898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
        target.includeIvLeft = Utils.findRequiredViewAsType(source, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPWDActivity target = this.target;
        // target is nulled just below, so a repeat call throws here rather than touching released
        // views.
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

        // Clearing the listeners drops the anonymous listeners, each of which holds the activity
        // through the final target parameter.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131297781.setOnClickListener(null);
        view2131297781 = null;
        view2131296898.setOnClickListener(null);
        view2131296898 = null;
    }
}
