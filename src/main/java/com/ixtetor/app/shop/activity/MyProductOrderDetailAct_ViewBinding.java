/*
 * Connects the views of MyProductOrderDetailAct to its fields and routes four of them to
 * onViewClicked, following the ButterKnife binder pattern. The constructor looks up each view by
 * id in the source view and casts it to the field's type. For the back view, the logistics panel,
 * the cancel button and the pay button, it also keeps the view and installs a click listener that
 * forwards to the activity. unbind reverses all of this: it clears the activity's fields, detaches
 * those four listeners, and can succeed only once.
 */
package com.ixtetor.app.shop.activity;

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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MyProductOrderDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MyProductOrderDetailAct target;

  /**
   * The four clickable views are held here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View icBackView;
  private View logisticsViewView;
  private View cancelOrderBtnView;
  private View payBtnView;

  /**
   * Binds against the window's decor view, so ids are searched for in the whole activity layout.
   */
  @UiThread
  public MyProductOrderDetailAct_ViewBinding(MyProductOrderDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProductOrderDetailAct_ViewBinding(final MyProductOrderDetailAct target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the activity's field,
    // saved, and then given a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The description string is put into the error message when the id is not found or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound as plain fields, with no click listener attached.
    target.kanjiaRecord = Utils.findRequiredViewAsType(source, R.id.kanjia_record, "field 'kanjiaRecord'", TextView.class);
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'orderStatusTxt'", TextView.class);
    target.orderIntro = Utils.findRequiredViewAsType(source, R.id.order_intro, "field 'orderIntro'", TextView.class);
    target.orderStateIcon = Utils.findRequiredViewAsType(source, R.id.order_state_icon, "field 'orderStateIcon'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.lgIcon = Utils.findRequiredViewAsType(source, R.id.lg_icon, "field 'lgIcon'", ImageView.class);
    target.logisticsContent = Utils.findRequiredViewAsType(source, R.id.logistics_content, "field 'logisticsContent'", TextView.class);
    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logisticsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_view, "field 'logisticsView' and method 'onViewClicked'");
    target.logisticsView = Utils.castView(view, R.id.logistics_view, "field 'logisticsView'", RelativeLayout.class);
    logisticsViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shippingContractName = Utils.findRequiredViewAsType(source, R.id.shipping_contract_name, "field 'shippingContractName'", TextView.class);
    target.shippingContractPhone = Utils.findRequiredViewAsType(source, R.id.shipping_contract_phone, "field 'shippingContractPhone'", TextView.class);
    target.shippingAddressTxt = Utils.findRequiredViewAsType(source, R.id.shipping_address_txt, "field 'shippingAddressTxt'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRecyclerView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.posageMoney = Utils.findRequiredViewAsType(source, R.id.posage_money, "field 'posageMoney'", TextView.class);
    target.youhuiPrice = Utils.findRequiredViewAsType(source, R.id.youhui_price, "field 'youhuiPrice'", TextView.class);
    target.buyCpupon = Utils.findRequiredViewAsType(source, R.id.buy_cpupon, "field 'buyCpupon'", TextView.class);
    target.waitPayMoney = Utils.findRequiredViewAsType(source, R.id.wait_pay_money, "field 'waitPayMoney'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    cancelOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_type is bound last, after the pay button's listener, and is a plain field.
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProductOrderDetailAct target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a failure partway through still counts as
    // unbound.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.kanjiaRecord = null;
    target.orderStatusTxt = null;
    target.orderIntro = null;
    target.orderStateIcon = null;
    target.titleView = null;
    target.lgIcon = null;
    target.logisticsContent = null;
    target.logisticsTime = null;
    target.logisticsView = null;
    target.shippingContractName = null;
    target.shippingContractPhone = null;
    target.shippingAddressTxt = null;
    target.recycler_view = null;
    target.totalMoney = null;
    target.posageMoney = null;
    target.youhuiPrice = null;
    target.buyCpupon = null;
    target.waitPayMoney = null;
    target.orderNum = null;
    target.orderCreateTime = null;
    target.payTime = null;
    target.cancelOrderBtn = null;
    target.payBtn = null;
    target.pay_type = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that reference the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    logisticsViewView.setOnClickListener(null);
    logisticsViewView = null;
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
