/*
 * Fills five view fields of a JinfenDetailFragment from its inflated layout: the back button, the
 * title, the current-integral text, the no-data panel and the pull-to-refresh list. Each lookup is
 * required, so a layout lacking any of these ids fails in the constructor rather than later
 * through a null field. unbind reverses all five.
 */
package com.ixtetor.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.library.PullToRefreshListView;

/**
 * Binds JinfenDetailFragment's 5 view fields from the given root view. unbind() nulls them and
 * throws if called twice.
 */
public class JinfenDetailFragment_ViewBinding implements Unbinder {
  private JinfenDetailFragment target;

  @UiThread
  public JinfenDetailFragment_ViewBinding(JinfenDetailFragment target, View source) {
    this.target = target;

    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.current_integral_txt = Utils.findRequiredViewAsType(source, R.id.current_integral_txt, "field 'current_integral_txt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinfenDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.current_integral_txt = null;
    target.llNoData = null;
    target.plListview = null;
  }
}
