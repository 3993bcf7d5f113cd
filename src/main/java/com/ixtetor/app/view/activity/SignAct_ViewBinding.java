/*
 * Binds SignAct's six view fields from its window and sends clicks on the back view and the sign
 * button to onViewClicked through debouncing listeners. The constructor must run after
 * setContentView, because each lookup is required and throws when an id is missing. unbind() nulls
 * the activity's fields first and then detaches the two listeners through references kept here. A
 * second call throws because target has already been cleared.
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

public class SignAct_ViewBinding implements Unbinder {
  private SignAct target;

  private View icBackView;

  /**
   * Held only for unbind(); by then the activity's signBtn field has already been nulled.
   */
  private View signBtnView;

  @UiThread
  public SignAct_ViewBinding(SignAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAct_ViewBinding(final SignAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signIntegralTxt = Utils.findRequiredViewAsType(source, R.id.sign_integral_txt, "field 'signIntegralTxt'", TextView.class);
    target.signDaysTxt = Utils.findRequiredViewAsType(source, R.id.sign_days_txt, "field 'signDaysTxt'", TextView.class);
    target.signAwardTxt = Utils.findRequiredViewAsType(source, R.id.sign_award_txt, "field 'signAwardTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView, since findRequiredView returns a
    // plain View.
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    signBtnView = view;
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
    SignAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.signIntegralTxt = null;
    target.signDaysTxt = null;
    target.signAwardTxt = null;
    target.signBtn = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
  }
}
