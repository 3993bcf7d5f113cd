/*
 * Wires ShopSelectAct to its layout: the constructor finds each required view under source, casts
 * it to the field's widget type and stores it on the activity. For the back, shop-filter and sort
 * views it also installs a debouncing listener that forwards to onViewClicked. The single-argument
 * constructor searches the window's decor view, so setContentView must already have run. The three
 * clickable views are also kept in this binding's own fields, so unbind() can still detach their
 * listeners after it has nulled the activity's fields.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds ShopSelectAct's 15 view fields and sends clicks on 3 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class ShopSelectAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * released.
   */
  private ShopSelectAct target;

  /**
   * Held only so unbind() can remove this view's listener once the activity's field is gone; the
   * next two fields serve the same purpose for their views.
   */
  private View icBackView;

  private View rbShopSelectView;

  private View rbSortView;

  @UiThread
  public ShopSelectAct_ViewBinding(ShopSelectAct target) {
    // Looks views up across the whole window, so every id below must exist somewhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSelectAct_ViewBinding(final ShopSelectAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.product_select_name = Utils.findRequiredViewAsType(source, R.id.product_select_name, "field 'product_select_name'", TextView.class);
    target.xialaIcon1 = Utils.findRequiredViewAsType(source, R.id.xiala_icon1, "field 'xialaIcon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_shop_select, "field 'rbShopSelect' and method 'onViewClicked'");
    target.rbShopSelect = Utils.castView(view, R.id.rb_shop_select, "field 'rbShopSelect'", LinearLayout.class);
    rbShopSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort_txt = Utils.findRequiredViewAsType(source, R.id.sort_txt, "field 'sort_txt'", TextView.class);
    target.xialaIcon2 = Utils.findRequiredViewAsType(source, R.id.xiala_icon2, "field 'xialaIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", LinearLayout.class);
    rbSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler_view id is bound to the field named rcyview; the id and field names differ
    // here.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectAct target = this.target;
    // A second unbind() finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on any later call.
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.titleRightBtn = null;
    target.finishBtn = null;
    target.titleView = null;
    target.product_select_name = null;
    target.xialaIcon1 = null;
    target.rbShopSelect = null;
    target.sort_txt = null;
    target.xialaIcon2 = null;
    target.rbSort = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // The binding's own view references are used here because the activity's fields were nulled
    // just above.
    icBackView.setOnClickListener(null);
    icBackView = null;
    rbShopSelectView.setOnClickListener(null);
    rbShopSelectView = null;
    rbSortView.setOnClickListener(null);
    rbSortView = null;
  }
}
