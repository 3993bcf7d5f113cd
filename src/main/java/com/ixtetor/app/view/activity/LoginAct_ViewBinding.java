/*
 * Wires LoginAct's views to its fields and routes its clickable views to one handler. The
 * two-argument constructor looks up each id under the source view and assigns the typed view to
 * the activity field. For each clickable view it also keeps the raw view in a field of its own.
 * Every click listener forwards the tapped view to the same target.onViewClicked, so that method
 * has to tell the views apart by id. unbind() first drops the target reference, then clears the
 * activity's fields, then detaches the listeners through the kept views.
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
 * Binds LoginAct's 11 view fields and sends clicks on 6 views to onViewClicked. unbind() clears the
 * fields and removes the click listeners, and throws if called twice.
 */
public class LoginAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() treats null here as a second call.
   */
  private LoginAct target;

  /**
   * The six View fields hold the clickable views apart from the activity's fields, because
   * unbind() nulls those fields before it removes the listeners.
   */
  private View loginTvRegisterView;

  private View loginForgetPasswordView;

  private View loginCodeBtnView;

  private View loginTvLoginView;

  private View tvPrivacyView;

  private View weixinLoginView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw, with the field named in the
    // message.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    // Looked up untyped first, so the same View can be kept in loginTvRegisterView after it is
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    loginTvRegisterView = view;
    // Rapid repeat taps are filtered by the debouncing listener before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    target.loginForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'", TextView.class);
    loginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ic_back is only bound as a field; this binding attaches no listener to it.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'login_code_btn' and method 'onViewClicked'");
    target.login_code_btn = Utils.castView(view, R.id.login_code_btn, "field 'login_code_btn'", TextView.class);
    loginCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_login, "field 'weixin_login' and method 'onViewClicked'");
    target.weixin_login = Utils.castView(view, R.id.weixin_login, "field 'weixin_login'", ImageView.class);
    weixinLoginView = view;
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
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.loginEtPhone = null;
    target.ivPhone = null;
    target.loginEtPassword = null;
    target.loginTvRegister = null;
    target.loginForgetPassword = null;
    target.ic_back = null;
    target.login_code_btn = null;
    target.loginTestMain = null;
    target.loginTvLogin = null;
    target.tvPrivacy = null;
    target.weixin_login = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;
    loginCodeBtnView.setOnClickListener(null);
    loginCodeBtnView = null;
    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
  }
}
