/*
 * Connects the login-password fragment to its layout: it looks up each view by id, casts it into
 * the fragment's field, and sends clicks on the four clickable views to onViewClicked. The
 * constructor keeps those four views in its own fields so that unbind can later remove their
 * listeners after setting the fragment's fields to null. The fragment holds the returned instance
 * and calls unbind from onDestroyView.
 */
package com.ixtetor.app.view.fragment;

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

public class ForgetLoginPwdFrag_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; this doubles as the marker that the binding has already been cleared.
   */
  private ForgetLoginPwdFrag target;

  /**
   * Keeps the clickable views so unbind can remove their listeners; the names are used as they
   * stand.
   */
  private View view2131297386;

  private View view2131297185;

  private View view2131297181;

  private View view2131297721;

  @UiThread
  public ForgetLoginPwdFrag_ViewBinding(final ForgetLoginPwdFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.include_iv_left, "field 'includeIvLeft' and method 'onViewClicked'");
    target.includeIvLeft = Utils.castView(view, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
    view2131297386 = view;
    // The debouncing listener ignores rapid repeat clicks before handing the view to the
    // fragment's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_paypwd_next, "field 'forget_paypwd_next' and method 'onViewClicked'");
    target.forget_paypwd_next = Utils.castView(view, R.id.forget_paypwd_next, "field 'forget_paypwd_next'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_paypwd_go, "field 'forget_paypwd_go' and method 'onViewClicked'");
    target.forget_paypwd_go = Utils.castView(view, R.id.forget_paypwd_go, "field 'forget_paypwd_go'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forget_paypwd_iphone = Utils.findRequiredViewAsType(source, R.id.forget_paypwd_iphone, "field 'forget_paypwd_iphone'", TextView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.forgetLlPhone = Utils.findRequiredViewAsType(source, R.id.forget_ll_phone, "field 'forgetLlPhone'", AutoLinearLayout.class);
    target.forgetLlText = Utils.findRequiredViewAsType(source, R.id.forget_ll_text, "field 'forgetLlText'", AutoLinearLayout.class);
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onViewClicked'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foegetPaypwdOne = Utils.findRequiredViewAsType(source, R.id.foeget_paypwd_one, "field 'foegetPaypwdOne'", AutoLinearLayout.class);
    target.foegetPaypwdTwo = Utils.findRequiredViewAsType(source, R.id.foeget_paypwd_two, "field 'foegetPaypwdTwo'", AutoLinearLayout.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.loginEtPassword2 = Utils.findRequiredViewAsType(source, R.id.login_et_password2, "field 'loginEtPassword2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetLoginPwdFrag target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment no longer holds its destroyed views.
    target.includeIvLeft = null;
    target.actionbarTvTitle = null;
    target.forget_paypwd_next = null;
    target.forget_paypwd_go = null;
    target.forget_paypwd_iphone = null;
    target.loginEtPhone = null;
    target.forgetLlPhone = null;
    target.forgetLlText = null;
    target.loginEtCode = null;
    target.loginCode = null;
    target.foegetPaypwdOne = null;
    target.foegetPaypwdTwo = null;
    target.loginEtPassword = null;
    target.loginEtPassword2 = null;

    // Removing the listeners drops each view's reference to the fragment through the click
    // callbacks.
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
  }
}
