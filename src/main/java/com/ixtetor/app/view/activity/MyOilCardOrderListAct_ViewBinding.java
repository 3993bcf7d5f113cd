/*
 * Wires MyOilCardOrderListAct's annotated view fields to views found by id under one root view.
 * Taps on the back and finish views go to the activity's single onViewClicked handler, which tells
 * them apart by view id. The two tapped views are also kept in this object, so unbind can detach
 * their listeners after the activity's fields are cleared. Construction must run on the UI thread
 * after the activity's layout is set, because every lookup requires its view to exist.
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

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds MyOilCardOrderListAct's 10 view fields and sends clicks on 2 views to onViewClicked.
 * unbind() clears the fields and removes the click listeners, and throws if called twice.
 */
public class MyOilCardOrderListAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the binding as used up.
   */
  private MyOilCardOrderListAct target;

  /**
   * Kept separately from target.icBack because unbind nulls the activity's field before removing
   * this view's listener.
   */
  private View icBackView;

  private View finishBtnView;

  @UiThread
  public MyOilCardOrderListAct_ViewBinding(MyOilCardOrderListAct target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity content; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCardOrderListAct_ViewBinding(final MyOilCardOrderListAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Looked up as a plain View first because it serves both as a field and as a click source; a
    // missing id makes the lookup throw with this description in the message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables on the next
    // main-thread message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOilCardOrderListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call even though the view clearing
    // follows.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.xtablayout = null;
    target.rcyview = null;
    target.llNoData = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
