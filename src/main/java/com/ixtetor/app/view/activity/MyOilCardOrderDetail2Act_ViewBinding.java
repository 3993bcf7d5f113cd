/*
 * Binds the views of MyOilCardOrderDetail2Act's layout onto the activity's fields and sends clicks
 * from five of them to the activity's onViewClicked. unbind later undoes all of it. The
 * constructor looks up each view by resource id under the source view and casts it to the field's
 * type. It keeps the five clickable views in private fields so that unbind can detach their
 * listeners. unbind may run only once after construction: it clears the activity's fields, removes
 * the listeners and drops those references, and a second call throws.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Holds the activity until unbind runs; a null target marks the bindings as already cleared.
 */
public class MyOilCardOrderDetail2Act_ViewBinding implements Unbinder {
  private MyOilCardOrderDetail2Act target;

  /**
   * Back button view, kept so unbind can remove its click listener; the four fields below do the
   * same for the recharge plan, copy, cancel order and pay views.
   */
  private View view2131297329;

  private View view2131298319;

  private View view2131296933;

  private View view2131296781;

  private View view2131298034;

  @UiThread
  public MyOilCardOrderDetail2Act_ViewBinding(MyOilCardOrderDetail2Act target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window; the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCardOrderDetail2Act_ViewBinding(final MyOilCardOrderDetail2Act target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing under source or the
    // view has another type, so a layout change fails at bind time rather than as a later null
    // field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast for the field, stored
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // The debouncing listener suppresses repeat clicks that come in quick succession; the activity
    // tells the five buttons apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'orderStatusTxt'", TextView.class);
    target.orderStateIcon = Utils.findRequiredViewAsType(source, R.id.order_state_icon, "field 'orderStateIcon'", ImageView.class);
    target.oilType = Utils.findRequiredViewAsType(source, R.id.oil_type, "field 'oilType'", TextView.class);
    target.oilTitle = Utils.findRequiredViewAsType(source, R.id.oil_title, "field 'oilTitle'", TextView.class);
    target.oilNum = Utils.findRequiredViewAsType(source, R.id.oil_num, "field 'oilNum'", TextView.class);
    target.monthPrice = Utils.findRequiredViewAsType(source, R.id.month_price, "field 'monthPrice'", TextView.class);
    target.orderContent = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'orderContent'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.rechargePlanTxt = Utils.findRequiredViewAsType(source, R.id.recharge_plan_txt, "field 'rechargePlanTxt'", TextView.class);
    // Same pattern as the back button: one lookup serves the typed field, the stored reference and
    // the listener.
    view = Utils.findRequiredView(source, R.id.recharge_plan_view, "field 'rechargePlanView' and method 'onViewClicked'");
    target.rechargePlanView = Utils.castView(view, R.id.recharge_plan_view, "field 'rechargePlanView'", LinearLayout.class);
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
    target.packageDetailTxt = Utils.findRequiredViewAsType(source, R.id.package_detail_txt, "field 'packageDetailTxt'", TextView.class);
    target.packageDetailView = Utils.findRequiredViewAsType(source, R.id.package_detail_view, "field 'packageDetailView'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.expressNumber = Utils.findRequiredViewAsType(source, R.id.express_number, "field 'expressNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The assigned names, mixed styles included, must match the activity's field names exactly, or
    // the assignment will not compile.
    target.yuechongzhi_price = Utils.findRequiredViewAsType(source, R.id.yuechongzhi_price, "field 'yuechongzhi_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view2131298034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_detail2_view = Utils.findRequiredViewAsType(source, R.id.order_detail2_view, "field 'order_detail2_view'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOilCardOrderDetail2Act target = this.target;
    // Copying target to a local and nulling the field before anything else means a second call
    // always sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object itself is still referenced.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.orderStatusTxt = null;
    target.orderStateIcon = null;
    target.oilType = null;
    target.oilTitle = null;
    target.oilNum = null;
    target.monthPrice = null;
    target.orderContent = null;
    target.couponCount = null;
    target.payPrice = null;
    target.rechargePlanTxt = null;
    target.rechargePlanView = null;
    target.llview = null;
    target.packageDetailTxt = null;
    target.packageDetailView = null;
    target.orderNumber = null;
    target.copyBtn = null;
    target.orderTime = null;
    target.deliveryTime = null;
    target.expressNumber = null;
    target.cancelOrderBtn = null;
    target.yuechongzhi_price = null;
    target.payBtn = null;
    target.order_detail2_view = null;

    // Each anonymous listener holds the activity, so listeners are removed before the references
    // are dropped; otherwise the views would keep the activity reachable.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131298034.setOnClickListener(null);
    view2131298034 = null;
  }
}
