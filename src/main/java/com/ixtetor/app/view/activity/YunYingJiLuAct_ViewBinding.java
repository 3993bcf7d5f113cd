/*
 * Binds YunYingJiLuAct's recycler and title from its window and forwards clicks on the back view
 * to onViewClicked. The back view has no activity field, so only this binding holds it, and
 * unbind() uses that reference to remove the listener after nulling the two fields.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds YunYingJiLuAct's 2 view fields and sends clicks on 1 view to onViewClicked. unbind() clears
 * the fields and removes the click listeners, and throws if called twice.
 */
public class YunYingJiLuAct_ViewBinding implements Unbinder {
  private YunYingJiLuAct target;

  private View icBackView;

  @UiThread
  public YunYingJiLuAct_ViewBinding(YunYingJiLuAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunYingJiLuAct_ViewBinding(final YunYingJiLuAct target, View source) {
    this.target = target;

    View view;
    // The cast check throws if recycler_view in the layout is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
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
    // Copied to a local and checked, so a repeated unbind() throws instead of clearing twice.
    YunYingJiLuAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.titleName = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
