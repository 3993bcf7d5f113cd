/*
 * Connects BindMobileAct's annotated fields and click handler to the views of its layout, and
 * undoes that link in unbind. The one-argument constructor uses the activity window's decor view
 * as the search root. The two-argument one looks up each view by id, casts it to the field's type
 * and stores it straight into the activity's package-private fields. Four views (code button,
 * register button, agreement icon, agreement link) also get a debouncing click listener that
 * forwards to onViewClicked, and are kept here so unbind can remove those listeners.
 */
package com.ixtetor.app.mine;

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

public class BindMobileAct_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null target is how a second unbind call is detected.
   */
  private BindMobileAct target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field for the same view
   * is cleared separately.
   */
  private View registCodeView;
  private View loginTvRegisterView;
  private View selectIconView;
  private View serviceIntroView;

  @UiThread
  public BindMobileAct_ViewBinding(BindMobileAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileAct_ViewBinding(final BindMobileAct target, View source) {
    this.target = target;

    // Every lookup is required: if the id is missing or the view has the wrong type, the
    // ButterKnife helper throws, and the description string names the field in the error message.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.ivPhone2 = Utils.findRequiredViewAsType(source, R.id.iv_phone2, "field 'ivPhone2'", ImageView.class);
    target.loginEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.login_et_password_again, "field 'loginEtPasswordAgain'", EditText.class);
    target.ivPhone3 = Utils.findRequiredViewAsType(source, R.id.iv_phone3, "field 'ivPhone3'", ImageView.class);
    target.registEtCode = Utils.findRequiredViewAsType(source, R.id.regist_et_code, "field 'registEtCode'", EditText.class);
    // For clickable views the view is found first and cast afterwards, so the same reference can
    // be stored and given a listener; the local view is reused for all four.
    View view = Utils.findRequiredView(source, R.id.regist_code, "field 'registCode' and method 'onViewClicked'");
    target.registCode = Utils.castView(view, R.id.regist_code, "field 'registCode'", TextView.class);
    registCodeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileAct target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhone = null;
    target.ivPhone = null;
    target.ic_back = null;
    target.loginEtPassword = null;
    target.ivPhone2 = null;
    target.loginEtPasswordAgain = null;
    target.ivPhone3 = null;
    target.registEtCode = null;
    target.registCode = null;
    target.loginTestMain = null;
    target.loginTvRegister = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;

    // Listeners are removed through the views stored here, because the activity fields were
    // already set to null above.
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
