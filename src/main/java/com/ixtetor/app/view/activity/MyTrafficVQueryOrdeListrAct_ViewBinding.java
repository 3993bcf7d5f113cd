/*
 * Finds MyTrafficVQueryOrdeListrAct's six bound views under a source view, and Butter Knife throws
 * if a required id is missing or has another type. The back button gets a click listener that
 * forwards to onViewClicked. unbind nulls the six fields, removes that listener and throws if it
 * is called twice.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds MyTrafficVQueryOrdeListrAct's title bar, tabs, list and empty view; back calls onViewClicked.
 */
public class MyTrafficVQueryOrdeListrAct_ViewBinding implements Unbinder {
  private MyTrafficVQueryOrdeListrAct target;

  /**
   * ic_back is the only view with a listener, so it is the only one kept for unbind.
   */
  private View icBackView;

  @UiThread
  public MyTrafficVQueryOrdeListrAct_ViewBinding(MyTrafficVQueryOrdeListrAct target) {
    // The search starts from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrafficVQueryOrdeListrAct_ViewBinding(final MyTrafficVQueryOrdeListrAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // ic_back is looked up as a plain View first so that the same instance can be cast for the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the captured constructor parameter, so nulling this.target in unbind does not
        // stop it; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrafficVQueryOrdeListrAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail the check just above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.xtablayout = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
