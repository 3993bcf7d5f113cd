/*
 * Binds ConfirmOrderAct's view fields to views found by id under a source view; the one-argument
 * constructor uses the activity window's decor view as that source. Each lookup is required, so a
 * missing id or a wrong view type fails with an error naming the field. Only ic_back gets a click
 * listener, which forwards to onViewClicked. unbind nulls every field and detaches that listener,
 * and a second call throws.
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

public class ConfirmOrderAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ConfirmOrderAct target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View icBackClickView;

  @UiThread
  public ConfirmOrderAct_ViewBinding(ConfirmOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderAct_ViewBinding(ConfirmOrderAct target, View source) {
    this.target = target;

    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", TextView.class);
    target.haveAddressView = Utils.findRequiredViewAsType(source, R.id.have_Address_view, "field 'haveAddressView'", RelativeLayout.class);
    target.noAddressView = Utils.findRequiredViewAsType(source, R.id.no_Address_view, "field 'noAddressView'", RelativeLayout.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.confirmExchangeBtn = Utils.findRequiredViewAsType(source, R.id.confirm_exchange_btn, "field 'confirmExchangeBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.icBackIcon = Utils.findRequiredViewAsType(source, R.id.ic_back_icon, "field 'icBackIcon'", ImageView.class);
    // Looked up once and then cast, because the same view serves both as the icBack field and as
    // the click source.
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing a click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.buy_cpupon = Utils.findRequiredViewAsType(source, R.id.buy_cpupon, "field 'buy_cpupon'", TextView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.my_coupon_view = Utils.findRequiredViewAsType(source, R.id.my_coupon_view, "field 'my_coupon_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consigneeName = null;
    target.consigneePhone = null;
    target.consigneeAddress = null;
    target.haveAddressView = null;
    target.noAddressView = null;
    target.moneyAll = null;
    target.confirmExchangeBtn = null;
    target.recyclerView = null;
    target.titleName = null;
    target.icBackIcon = null;
    target.icBack = null;
    target.finishBtn = null;
    target.buy_cpupon = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.my_coupon_view = null;

    // Removing the listener stops the view from holding a reference to the old activity through
    // the forwarding callback.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
  }
}
