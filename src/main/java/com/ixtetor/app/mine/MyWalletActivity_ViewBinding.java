/*
 * Connects MyWalletActivity to its views. The constructor looks up each view by resource id under
 * a root view and stores it in the activity's fields. For the clickable views it also attaches a
 * debouncing listener that hands the clicked view to the activity's onViewClicked(View). The
 * binder keeps its own references to those clickable views, so unbind() can detach their listeners
 * after the activity's fields are cleared.
 */
package com.ixtetor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds MyWalletActivity's 13 view fields and sends clicks on 8 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind(), so a null here marks
   * a binder that has already been cleared.
   */
  private MyWalletActivity target;

  /**
   * Kept apart from target.icBack so the listener can still be removed after unbind() has nulled
   * the activity's fields.
   */
  private View icBackView;

  private View llGolddetailsView;

  private View llGoldView;

  private View jiaoyimxViewView;

  private View rechargeViewView;

  private View withdrawViewView;

  private View bankViewView;

  /**
   * The only clickable view with no matching activity field, so this reference is the sole handle
   * unbind() has for detaching its listener.
   */
  private View youhuiViewView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first;
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when ic_back is not
    // under source. A layout missing a bound id therefore fails here instead of leaving a null
    // field to crash later.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout declares a
    // different widget type for this id.
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along. Eight views share onViewClicked, so it must tell them
        // apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: one typed lookup each and no listener, so they need no entry in the
    // binder's own fields.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balanceTxt'", TextView.class);
    target.tvGoldnum = Utils.findRequiredViewAsType(source, R.id.tv_goldnum, "field 'tvGoldnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_golddetails, "field 'llGolddetails' and method 'onViewClicked'");
    target.llGolddetails = Utils.castView(view, R.id.ll_golddetails, "field 'llGolddetails'", LinearLayout.class);
    llGolddetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold, "field 'llGold' and method 'onViewClicked'");
    target.llGold = Utils.castView(view, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    llGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyimx_view, "field 'jiaoyimxView' and method 'onViewClicked'");
    target.jiaoyimxView = Utils.castView(view, R.id.jiaoyimx_view, "field 'jiaoyimxView'", RelativeLayout.class);
    jiaoyimxViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_view, "field 'rechargeView' and method 'onViewClicked'");
    target.rechargeView = Utils.castView(view, R.id.recharge_view, "field 'rechargeView'", RelativeLayout.class);
    rechargeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_view, "field 'withdrawView' and method 'onViewClicked'");
    target.withdrawView = Utils.castView(view, R.id.withdraw_view, "field 'withdrawView'", RelativeLayout.class);
    withdrawViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_view, "field 'bankView' and method 'onViewClicked'");
    target.bankView = Utils.castView(view, R.id.bank_view, "field 'bankView'", RelativeLayout.class);
    bankViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach a click handler. The description names no field, and nothing is
    // written to the activity for this id.
    view = Utils.findRequiredView(source, R.id.youhui_view, "method 'onViewClicked'");
    youhuiViewView = view;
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
    MyWalletActivity target = this.target;
    // A second unbind() finds target already null and throws here, before touching the listener
    // fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so the binder drops its hold on the activity; the local copy
    // is still used below.
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.balanceTxt = null;
    target.tvGoldnum = null;
    target.llGolddetails = null;
    target.llGold = null;
    target.jiaoyimxView = null;
    target.rechargeView = null;
    target.withdrawView = null;
    target.bankView = null;

    // Removing each listener breaks the view's link to the anonymous class that captures the
    // activity. Nulling the field then drops the binder's own view reference.
    icBackView.setOnClickListener(null);
    icBackView = null;
    llGolddetailsView.setOnClickListener(null);
    llGolddetailsView = null;
    llGoldView.setOnClickListener(null);
    llGoldView = null;
    jiaoyimxViewView.setOnClickListener(null);
    jiaoyimxViewView = null;
    rechargeViewView.setOnClickListener(null);
    rechargeViewView = null;
    withdrawViewView.setOnClickListener(null);
    withdrawViewView = null;
    bankViewView.setOnClickListener(null);
    bankViewView = null;
    youhuiViewView.setOnClickListener(null);
    youhuiViewView = null;
  }
}
