/*
 * Connects PastActAct's annotated view fields to views in a layout, wires the back-button click to
 * onViewClicked, and reverses both in unbind. The one-argument constructor takes the activity
 * window's decor view as the source, so it only finds the views after setContentView has run. Each
 * required lookup fails with the quoted field description if the id is missing or the view has the
 * wrong type.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class PastActAct_ViewBinding implements Unbinder {
  private PastActAct target;

  /**
   * Holds the clickable view so that unbind can detach its listener.
   */
  private View view2131296391;

  @UiThread
  public PastActAct_ViewBinding(PastActAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastActAct_ViewBinding(final PastActAct target, View source) {
    this.target = target;

    View view;
    // This view fills a field and also takes a click listener, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
    target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
    view2131296391 = view;
    // Forwards clicks to onViewClicked through ButterKnife's debouncing listener, which suppresses
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", RecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastActAct target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarLlLeft = null;
    target.actionbarTvTitle = null;
    target.swipeLayout = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Removing the listener drops the reference to the activity that the anonymous class holds.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
