/*
 * Looks up TrainEditPassengerActivity's title, back button, three input fields and save button
 * under a root view and stores each one in the activity. Back and save clicks are sent to
 * onViewClicked, and unbind reverses all of this once.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds TrainEditPassengerActivity's form; back and save call onViewClicked.
 */
public class TrainEditPassengerActivity_ViewBinding implements Unbinder {
  private TrainEditPassengerActivity target;

  private View icBackView;

  /**
   * Held so unbind can detach the save listener after it has nulled the activity's saveBtn field.
   */
  private View saveBtnView;

  @UiThread
  public TrainEditPassengerActivity_ViewBinding(TrainEditPassengerActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainEditPassengerActivity_ViewBinding(final TrainEditPassengerActivity target, View source) {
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
    // findRequiredViewAsType throws with the quoted field description if an input is missing from
    // the layout or is not an EditText.
    target.etPassengerName = Utils.findRequiredViewAsType(source, R.id.et_passenger_name, "field 'etPassengerName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    // Taps that land before the first one is handled are dropped, but later taps still each reach
    // save and can each send a request.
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
    TrainEditPassengerActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.etPassengerName = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.saveBtn = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
