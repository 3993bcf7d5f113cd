/*
 * Binds ShopCartFragment's annotated views. The constructor finds each view in the inflated
 * layout, assigns it to the fragment's field, and wires tv_setting, check_all and tv_clearing to
 * onViewClicked through debouncing listeners. A required view that is missing or of the wrong type
 * makes construction throw. unbind, called from onDestroyView, sets every field back to null and
 * detaches those three listeners, and a second call throws.
 */
package com.ixtetor.app.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the marker for whether the bindings
   * are already cleared.
   */
  private ShopCartFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvSettingView;
  private View checkAllView;
  private View tvClearingView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast to the field's type.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.super_recyclerview, "field 'rcyview'", SuperRecyclerView.class);
    target.shopCartNullIcon = Utils.findRequiredViewAsType(source, R.id.shop_cart_null_icon, "field 'shopCartNullIcon'", ImageView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearing, "field 'tvClearing' and method 'onViewClicked'");
    target.tvClearing = Utils.castView(view, R.id.tv_clearing, "field 'tvClearing'", TextView.class);
    tvClearingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.select_num = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'select_num'", TextView.class);
    target.spare_money = Utils.findRequiredViewAsType(source, R.id.spare, "field 'spare_money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.select_all_view = Utils.findRequiredViewAsType(source, R.id.select_all_view, "field 'select_all_view'", LinearLayout.class);
    target.shop_cart_bottom_view = Utils.findRequiredViewAsType(source, R.id.shop_cart_bottom_view, "field 'shop_cart_bottom_view'", RelativeLayout.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetting = null;
    target.rcyview = null;
    target.shopCartNullIcon = null;
    target.nodataView = null;
    target.checkAll = null;
    target.tvClearing = null;
    target.tvTotalPrice = null;
    target.select_num = null;
    target.spare_money = null;
    target.count = null;
    target.tvTotal = null;
    target.select_all_view = null;
    target.shop_cart_bottom_view = null;
    target.icBack = null;

    // Removing the click listeners drops their references to the fragment held by views that may
    // outlive it.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    tvClearingView.setOnClickListener(null);
    tvClearingView = null;
  }
}
