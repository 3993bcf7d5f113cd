/*
 * Connects VipActivity's annotated fields and click method to views in its layout. The constructor
 * looks up each view by id, checks it exists and has the expected type, and assigns it to the
 * activity's field. The back button and notice link get debounced listeners that forward to
 * onViewClicked. unbind undoes all of this, and it can run only once per binding.
 */
package com.ixtetor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131297329;

  /**
   * Keeps the notice-link view so unbind can detach its listener.
   */
  private View view2131299066;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, with a message naming the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // DebouncingOnClickListener forwards the tap to onViewClicked, which switches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipEnterTxt = Utils.findRequiredViewAsType(source, R.id.vip_enter_txt, "field 'vipEnterTxt'", TextView.class);
    target.vipEnterTxt2 = Utils.findRequiredViewAsType(source, R.id.vip_enter_txt2, "field 'vipEnterTxt2'", TextView.class);
    target.tuijianPrice = Utils.findRequiredViewAsType(source, R.id.tuijian_price, "field 'tuijianPrice'", TextView.class);
    target.discount_price1 = Utils.findRequiredViewAsType(source, R.id.discount_price1, "field 'discount_price1'", TextView.class);
    target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_intro, "field 'vip_intro' and method 'onViewClicked'");
    target.vip_intro = Utils.castView(view, R.id.vip_intro, "field 'vip_intro'", TextView.class);
    view2131299066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.merit = Utils.findRequiredViewAsType(source, R.id.merit, "field 'merit'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A cleared target marks this binding as already unbound, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the views.
    target.icBack = null;
    target.vipEnterTxt = null;
    target.vipEnterTxt2 = null;
    target.tuijianPrice = null;
    target.discount_price1 = null;
    target.discount_price = null;
    target.vip_intro = null;
    target.merit = null;
    target.list = null;

    // Detaches both click listeners before dropping the stored views.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131299066.setOnClickListener(null);
    view2131299066 = null;
  }
}
