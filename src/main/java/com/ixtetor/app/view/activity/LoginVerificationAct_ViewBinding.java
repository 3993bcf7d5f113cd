/*
 * Connects LoginVerificationAct's view fields to the views in its layout and sends the clickable
 * ones to a shared click handler. Each clickable id is found once, cast to TextView for the
 * activity field, and kept in a private View field so its listener can be removed later. Every
 * listener passes the tapped view to target.onViewClicked, which must branch on its id. unbind()
 * may be called once; it detaches the target, nulls the fields and strips the listeners.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds LoginVerificationAct's 9 view fields and sends clicks on 5 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class LoginVerificationAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value makes a second unbind() throw.
   */
  private LoginVerificationAct target;

  /**
   * These five fields outlive the activity's field resets in unbind(), so the listeners can still
   * be reached and removed.
   */
  private View loginCodeBtnView;

  private View registCodeView;

  private View loginTvRegisterView;

  private View registAgreementBtnView;

  private View loginTvLoginView;

  @UiThread
  public LoginVerificationAct_ViewBinding(LoginVerificationAct target) {
    // Binds against the decor view, so call this only after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationAct_ViewBinding(final LoginVerificationAct target, View source) {
    this.target = target;

    View view;
    // ic_back gets a field but no listener in this binding.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    // findRequiredView throws when the id is absent from the source tree; castView throws when the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'login_code_btn' and method 'onViewClicked'");
    target.login_code_btn = Utils.castView(view, R.id.login_code_btn, "field 'login_code_btn'", TextView.class);
    loginCodeBtnView = view;
    // Every listener hands its view to the one target method, so which button was tapped is known
    // only from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_code, "field 'registCode' and method 'onViewClicked'");
    target.registCode = Utils.castView(view, R.id.regist_code, "field 'registCode'", TextView.class);
    registCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    loginTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_agreement_btn, "field 'regist_agreement_btn' and method 'onViewClicked'");
    target.regist_agreement_btn = Utils.castView(view, R.id.regist_agreement_btn, "field 'regist_agreement_btn'", TextView.class);
    registAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener; findRequiredViewAsType does the lookup and the type check in
    // one call.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
    target.loginTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'loginTvLogin'", TextView.class);
    loginTvLoginView = view;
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
    LoginVerificationAct target = this.target;
    // Without this check a second call would reach the listener fields below after they were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.login_code_btn = null;
    target.registCode = null;
    target.loginTvRegister = null;
    target.regist_agreement_btn = null;
    target.loginEtPhone = null;
    target.loginEtCode = null;
    target.loginTestMain = null;
    target.loginTvLogin = null;

    // Uses the kept views because target's fields were just cleared.
    loginCodeBtnView.setOnClickListener(null);
    loginCodeBtnView = null;
    registCodeView.setOnClickListener(null);
    registCodeView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
    registAgreementBtnView.setOnClickListener(null);
    registAgreementBtnView = null;
    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;
  }
}
