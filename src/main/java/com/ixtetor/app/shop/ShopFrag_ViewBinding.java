/*
 * Binds ShopFrag's status spacer, header buttons, tab strip, list and empty-state views from the
 * given view tree. The message button, search box and time button are linked to
 * onViewClicked(View). statusview is taken as a plain View with no cast. back_btn gets no listener
 * here, so its taps do not reach the handler through this class. unbind() runs once: it nulls all
 * ten fields, then removes the three listeners through views kept here.
 */
package com.ixtetor.app.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds ShopFrag's 10 view fields and sends clicks on 3 views to onViewClicked. unbind() clears the
 * fields and removes the click listeners, and throws if called twice.
 */
public class ShopFrag_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); the null check in unbind() reads it.
   */
  private ShopFrag target;

  /**
   * This and the next two views are kept because unbind() nulls ShopFrag's fields before it
   * removes their listeners.
   */
  private View messageBtnView;

  private View searchEditView;

  private View timeBtnView;

  @UiThread
  public ShopFrag_ViewBinding(final ShopFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView on its own only checks that the id exists, so any view type at statusview
    // is accepted.
    target.statusview = Utils.findRequiredView(source, R.id.statusview, "field 'statusview'");
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = Utils.castView(view, R.id.message_btn, "field 'messageBtn'", ImageView.class);
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text uses the field name time_btn as ShopFrag declares it; the stored view is
    // timeBtnView.
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'time_btn' and method 'onViewClicked'");
    target.time_btn = Utils.castView(view, R.id.time_btn, "field 'time_btn'", ImageView.class);
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    // The empty-state views are only bound here. Nothing in this class shows or hides them.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFrag target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusview = null;
    target.messageBtn = null;
    target.searchEdit = null;
    target.time_btn = null;
    target.xtablayout = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.kongbaiyeImg = null;
    target.llNoData = null;
    target.back_btn = null;

    // Detaches each listener through the saved view; the anonymous listeners would otherwise keep
    // target reachable.
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
  }
}
