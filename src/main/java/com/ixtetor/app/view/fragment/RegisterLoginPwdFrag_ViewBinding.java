/*
 * Wires the registration form's views into RegisterLoginPwdFrag in the constructor, and unbind
 * undoes it. Each of the four clickable views is also kept in a field of this class. That way
 * unbind can still remove their listeners after the fragment's fields are nulled. Every listener
 * passes the clicked view to the same onViewClicked, which must tell the views apart itself.
 * ButterKnife's DebouncingOnClickListener drops a click that comes before the previous one has
 * been handled.
 */
package com.ixtetor.app.view.fragment;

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

/**
 * Binds RegisterLoginPwdFrag's 11 view fields and sends clicks on 4 views to onViewClicked.
 * unbind() clears the fields and removes the click listeners, and throws if called twice.
 */
public class RegisterLoginPwdFrag_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. unbind uses it to detect a second call.
   */
  private RegisterLoginPwdFrag target;

  /**
   * These four references outlive the nulling of the target's fields, so unbind can still reach
   * the views to clear their listeners.
   */
  private View includeIvLeftView;

  private View loginCodeView;

  private View loginTvLoginView;

  private View sevinceAgreementView;

  @UiThread
  public RegisterLoginPwdFrag_ViewBinding(final RegisterLoginPwdFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from source. A layout without this view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.include_iv_left, "field 'includeIvLeft' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.includeIvLeft = Utils.castView(view, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
    includeIvLeftView = view;
    // The anonymous listener holds target, so the view keeps the fragment reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are looked up and cast in one call, and nothing else keeps them
    // here.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.actionbar_tv_right = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_right, "field 'actionbar_tv_right'", TextView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onViewClicked'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
    target.loginTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'loginTvLogin'", TextView.class);
    loginTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtPassword2 = Utils.findRequiredViewAsType(source, R.id.login_et_password2, "field 'loginEtPassword2'", EditText.class);
    target.loginEtInvite = Utils.findRequiredViewAsType(source, R.id.login_et_invite, "field 'loginEtInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sevince_agreement, "field 'sevince_agreement' and method 'onViewClicked'");
    target.sevince_agreement = Utils.castView(view, R.id.sevince_agreement, "field 'sevince_agreement'", LinearLayout.class);
    sevinceAgreementView = view;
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
    RegisterLoginPwdFrag target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.includeIvLeft = null;
    target.actionbarTvTitle = null;
    target.actionbar_tv_right = null;
    target.loginEtPhone = null;
    target.loginEtCode = null;
    target.loginCode = null;
    target.loginEtPassword = null;
    target.loginTvLogin = null;
    target.loginEtPassword2 = null;
    target.loginEtInvite = null;
    target.sevince_agreement = null;

    // Removing the listeners drops their hold on the fragment, since each one refers to target.
    includeIvLeftView.setOnClickListener(null);
    includeIvLeftView = null;
    loginCodeView.setOnClickListener(null);
    loginCodeView = null;
    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;
    sevinceAgreementView.setOnClickListener(null);
    sevinceAgreementView = null;
  }
}
