/*
 * Binds WithDrawSuccessAct's annotated fields to views found by id under a root view. Clicks on
 * the back and finish views are routed to the activity's onViewClicked(View). The constructor
 * performs every lookup and attaches both debounced listeners. unbind, allowed once, nulls the
 * fields and detaches the listeners it kept.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class WithDrawSuccessAct_ViewBinding implements Unbinder {
  /**
   * Live only between construction and unbind, and doubles as the marker that bindings have not
   * yet been cleared.
   */
  private WithDrawSuccessAct target;

  /**
   * Held apart from the activity's field so its listener can still be removed during unbind.
   */
  private View icBackView;

  private View finishBtnView;

  @UiThread
  public WithDrawSuccessAct_ViewBinding(WithDrawSuccessAct target) {
    // Searches the whole window, so each id below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawSuccessAct_ViewBinding(final WithDrawSuccessAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or of the wrong type, so a layout change without
    // these views fails at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Debounced: a quick second tap is dropped, and the clicked view is forwarded so the activity
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    // Finish shares onViewClicked with back; the view passed in tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields take no listeners; they are only filled by the activity's initView.
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", TextView.class);
    target.acceptAccountTxt = Utils.findRequiredViewAsType(source, R.id.accept_account_txt, "field 'acceptAccountTxt'", TextView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
    target.withdrawTime = Utils.findRequiredViewAsType(source, R.id.withdraw_time, "field 'withdrawTime'", TextView.class);
    target.question_txt = Utils.findRequiredViewAsType(source, R.id.question_txt, "field 'question_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawSuccessAct target = this.target;
    // Calling unbind twice throws here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.tixianMoney = null;
    target.acceptAccountTxt = null;
    target.withdrawMoney = null;
    target.withdrawTime = null;
    target.question_txt = null;

    // Detaching both listeners drops their references to the activity; the views are then released
    // as well.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
