/*
 * Binds ViolationsInquiryActivity's annotated fields to views found by id, and routes clicks on
 * the back and add-car views to the activity's onViewClicked(View). unbind reverses this once,
 * nulling the fields and detaching both listeners.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ViolationsInquiryActivity_ViewBinding implements Unbinder {
  private ViolationsInquiryActivity target;

  /**
   * The clickable views are held separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View icBackView;

  private View addCarView;

  @UiThread
  public ViolationsInquiryActivity_ViewBinding(ViolationsInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationsInquiryActivity_ViewBinding(final ViolationsInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Both listeners forward the clicked view itself, and onViewClicked switches on its id to tell
    // back from add-car.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
    target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", TextView.class);
    addCarView = view;
    // Debounced like the back view, so a quick double tap on add-car pushes AddCarAct only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationsInquiryActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than fail on the
    // already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.addCar = null;
    target.rcyview = null;

    // Detaching listeners drops the anonymous classes' references to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
  }
}
