/*
 * Wires RefundSelectTypeActivity's annotated fields to the views of its layout and routes four
 * clicks into onViewClicked. The constructor looks each view up under the given root, stores it in
 * the activity's package-private field and keeps the clickable ones so unbind can detach their
 * listeners; unbind then nulls every field it set. Each lookup is required and throws when the id
 * is absent, so binding must come after setContentView.
 */
package com.ixtetor.app.shop.tuikuan.activity;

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

/**
 * Binds RefundSelectTypeActivity's title, the two type rows, the reason box and the submit button;
 * back, both rows and submit go to onViewClicked.
 */
public class RefundSelectTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private RefundSelectTypeActivity target;

  /**
   * The four clickable views are kept only so unbind can clear their listeners.
   */
  private View icBackView;
  private View refundOnlyViewView;
  private View refundReturnViewView;
  private View submitBtnView;

  @UiThread
  public RefundSelectTypeActivity_ViewBinding(RefundSelectTypeActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundSelectTypeActivity_ViewBinding(final RefundSelectTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast, and the
    // same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops a click that comes before the main thread re-enables clicks
    // after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_only_view, "field 'refundOnlyView' and method 'onViewClicked'");
    target.refundOnlyView = Utils.castView(view, R.id.refund_only_view, "field 'refundOnlyView'", LinearLayout.class);
    refundOnlyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check icons and the reason box take no clicks, so no reference to them is kept for
    // unbind.
    target.refundOnlyCheck = Utils.findRequiredViewAsType(source, R.id.refund_only_check, "field 'refundOnlyCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_return_view, "field 'refundReturnView' and method 'onViewClicked'");
    target.refundReturnView = Utils.castView(view, R.id.refund_return_view, "field 'refundReturnView'", LinearLayout.class);
    refundReturnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundReturnCheck = Utils.findRequiredViewAsType(source, R.id.refund_return_check, "field 'refundReturnCheck'", ImageView.class);
    target.reasonEdit = Utils.findRequiredViewAsType(source, R.id.reason_edit, "field 'reasonEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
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
    RefundSelectTypeActivity target = this.target;
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.refundOnlyView = null;
    target.refundOnlyCheck = null;
    target.refundReturnView = null;
    target.refundReturnCheck = null;
    target.reasonEdit = null;
    target.submitBtn = null;

    // Listeners are removed as well as fields nulled, so a late click cannot reach an activity
    // whose view fields are already null.
    icBackView.setOnClickListener(null);
    icBackView = null;
    refundOnlyViewView.setOnClickListener(null);
    refundOnlyViewView = null;
    refundReturnViewView.setOnClickListener(null);
    refundReturnViewView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
