/*
 * Connects OrderSuccessAct's annotated view fields and its click handler to the inflated layout,
 * and undoes that link on unbind. The constructor looks up each id under the source view, casts it
 * to the field's type and stores it on the target. The three clickable views are kept here so
 * unbind can detach their listeners. unbind may run once; it nulls the target's view fields and
 * the kept views.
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

public class OrderSuccessAct_ViewBinding implements Unbinder {
  private OrderSuccessAct target;

  private View icBackView;

  private View finishBtn2View;

  private View rechargeIntroView;

  @UiThread
  public OrderSuccessAct_ViewBinding(OrderSuccessAct target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessAct_ViewBinding(final OrderSuccessAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view is of another type, naming the
    // field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener ignores extra clicks that come before the current click has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_btn2, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn2, "field 'finishBtn'", TextView.class);
    finishBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderResultTxt = Utils.findRequiredViewAsType(source, R.id.order_result_txt, "field 'orderResultTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_intro, "field 'rechargeIntro' and method 'onViewClicked'");
    target.rechargeIntro = Utils.castView(view, R.id.recharge_intro, "field 'rechargeIntro'", TextView.class);
    rechargeIntroView = view;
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
    OrderSuccessAct target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.finishBtn = null;
    target.orderResultTxt = null;
    target.rechargeIntro = null;

    // Detaching listeners drops the anonymous listeners' hold on the old activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtn2View.setOnClickListener(null);
    finishBtn2View = null;
    rechargeIntroView.setOnClickListener(null);
    rechargeIntroView = null;
  }
}
