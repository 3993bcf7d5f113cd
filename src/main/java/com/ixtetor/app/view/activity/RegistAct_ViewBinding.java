/*
 * Connects RegistAct's annotated fields to the views in its layout and routes the clicks of five
 * of those views to onViewClicked. The constructor finds each id under the source view, casts it
 * to the field's type and assigns it to the activity. Each clickable view is also kept in a field
 * here so unbind can detach its listener later. unbind reverses the work: it nulls the activity's
 * view fields, clears the listeners and drops the target. It may run only once.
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

public class RegistAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private RegistAct target;

  /**
   * These five fields hold the clickable views so unbind can remove their listeners after clearing
   * the activity's fields.
   */
  private View loginBtnView;

  private View registCodeView;

  private View loginTvRegisterView;

  private View selectIconView;

  private View serviceIntroView;

  @UiThread
  public RegistAct_ViewBinding(RegistAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistAct_ViewBinding(final RegistAct target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when the id is absent or the view is the wrong type,
    // naming the field in the message string.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // The debouncing listener ignores rapid repeated clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.loginEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.login_et_password_again, "field 'loginEtPasswordAgain'", EditText.class);
    target.registEtCode = Utils.findRequiredViewAsType(source, R.id.regist_et_code, "field 'registEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_code, "field 'registCode' and method 'onViewClicked'");
    target.registCode = Utils.castView(view, R.id.regist_code, "field 'registCode'", TextView.class);
    registCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.referrerPhone = Utils.findRequiredViewAsType(source, R.id.referrer_phone, "field 'referrerPhone'", EditText.class);
    target.email_edit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'email_edit'", EditText.class);
    target.referrerVeiw = Utils.findRequiredViewAsType(source, R.id.referrer_veiw, "field 'referrerVeiw'", AutoLinearLayout.class);
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    loginTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_icon, "field 'selectIcon' and method 'onViewClicked'");
    target.selectIcon = Utils.castView(view, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    selectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_intro, "field 'serviceIntro' and method 'onViewClicked'");
    target.serviceIntro = Utils.castView(view, R.id.service_intro, "field 'serviceIntro'", TextView.class);
    serviceIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icBack gets no listener here, because RegistAct attaches its listener itself in onCreate.
    target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistAct target = this.target;
    // A second unbind throws IllegalStateException, because the first unbind already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.loginBtn = null;
    target.loginEtPhone = null;
    target.loginEtPassword = null;
    target.loginEtPasswordAgain = null;
    target.registEtCode = null;
    target.registCode = null;
    target.referrerPhone = null;
    target.email_edit = null;
    target.referrerVeiw = null;
    target.loginTestMain = null;
    target.loginTvRegister = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registCodeView.setOnClickListener(null);
    registCodeView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
    selectIconView.setOnClickListener(null);
    selectIconView = null;
    serviceIntroView.setOnClickListener(null);
    serviceIntroView = null;
  }
}
