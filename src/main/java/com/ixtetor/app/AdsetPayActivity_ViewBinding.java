/*
 * Binds the activity's view fields and click handlers to views found under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as the root.
 * Each required lookup throws if the id is missing or the view has the wrong type. The four
 * clickable views are kept in fields so unbind can detach their listeners: one click routes to
 * onViewClicked and three to selectPay.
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

public class AdsetPayActivity_ViewBinding implements Unbinder {
  private AdsetPayActivity target;

  /**
   * Holds the back view only so unbind can remove its listener; the next three fields do the same
   * for ll_zfb, ll_wx and pay_btn.
   */
  private View view2131297329;

  private View view2131297687;

  private View view2131297686;

  private View view2131298034;

  @UiThread
  public AdsetPayActivity_ViewBinding(AdsetPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsetPayActivity_ViewBinding(final AdsetPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // The debounced listener keeps a quick second tap from firing the handler again before the
    // first click has been handled.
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
    view2131297687 = view;
    // selectPay gets the clicked view itself, so it can tell by id which of its three views was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'selectPay'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view2131297686 = view;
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
    view2131298034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPay(p0);
      }
    });
    target.pay_money_view = Utils.findRequiredViewAsType(source, R.id.pay_money_view, "field 'pay_money_view'", LinearLayout.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
  }

  /**
   * unbind works only once: target is cleared first, so a second call throws
   * IllegalStateException. It nulls every bound field and removes all four click listeners, so the
   * views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdsetPayActivity target = this.target;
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

    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131298034.setOnClickListener(null);
    view2131298034 = null;
  }
}
