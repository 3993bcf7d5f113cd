/*
 * Connects BorrowerImgShowAct's title, back button, empty view, grid and refresh layout to the
 * views in its layout. A click on the back view goes to the no-argument onViewClicked. unbind
 * nulls those fields, removes the listener, and throws if called a second time.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class BorrowerImgShowAct_ViewBinding implements Unbinder {
  private BorrowerImgShowAct target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131297329;

  @UiThread
  public BorrowerImgShowAct_ViewBinding(BorrowerImgShowAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowerImgShowAct_ViewBinding(final BorrowerImgShowAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, which pops the activity.
        target.onViewClicked();
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowerImgShowAct target = this.target;
    // A cleared target means unbind has already run, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.ll_no_data = null;
    target.rcyview = null;
    target.swipeLayout = null;

    // Removing the listener stops a late click from reaching an activity whose fields are null.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
