/*
 * Binds a SelectPayActivity's views to its annotated fields and wires its clicks, and later undoes
 * that binding. The constructor looks up each view by id under the given root view, or under the
 * window's decor view when none is given. ButterKnife's Utils throws if a required view is missing
 * or has the wrong type. Clicks on the back view go to onViewClicked(). The two payment rows and
 * the pay button all go to selectPay(View), which tells them apart by id. unbind() clears the
 * fields and the four listeners, and a second call throws.
 */
package com.ixtetor.app;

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

public class SelectPayActivity_ViewBinding implements Unbinder {
  private SelectPayActivity target;

  /**
   * Each of these four views keeps its click listener and is held here only so unbind() can detach
   * that listener.
   */
  private View icBackView;

  private View llZfbView;

  private View llWxView;

  private View payBtnView;

  @UiThread
  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    // Searches the whole window, so setContentView must already have run, as it does in
    // SelectPayActivity.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayActivity_ViewBinding(final SelectPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The message names both the field and the method, so a missing view is reported in terms of
    // both annotations that need it.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llDianjin = Utils.findRequiredViewAsType(source, R.id.ll_dianjin, "field 'llDianjin'", LinearLayout.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.edAllprice = Utils.findRequiredViewAsType(source, R.id.ed_allprice, "field 'edAllprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'selectPay'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that selectPay can switch on its id; llWx and
        // payBtn use the same path.
        target.selectPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'selectPay'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPay(p0);
      }
    });
    target.ivAlicheck = Utils.findRequiredViewAsType(source, R.id.iv_alicheck, "field 'ivAlicheck'", ImageView.class);
    target.ivVxcheck = Utils.findRequiredViewAsType(source, R.id.iv_vxcheck, "field 'ivVxcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'selectPay'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    // Debouncing keeps a fast double tap from reaching selectPay twice, which would otherwise
    // queue a second payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPay(p0);
      }
    });
    target.pay_money_view = Utils.findRequiredViewAsType(source, R.id.pay_money_view, "field 'pay_money_view'", LinearLayout.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayActivity target = this.target;
    // target is nulled before anything is cleared, so a repeated unbind fails here and not partway
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.llDianjin = null;
    target.edPrice = null;
    target.edAllprice = null;
    target.llZfb = null;
    target.llWx = null;
    target.ivAlicheck = null;
    target.ivVxcheck = null;
    target.payBtn = null;
    target.pay_money_view = null;
    target.pay_money = null;

    // Listeners are removed after the fields are cleared, using the views kept in this binding,
    // since the target's fields are already null.
    icBackView.setOnClickListener(null);
    icBackView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
