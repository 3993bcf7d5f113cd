/*
 * Wires the two views a JinfenDetailFragment2 reads, the pull-to-refresh list and the no-data
 * panel, into its fields when it is constructed. It clears them again on unbind, so the fragment
 * stops holding views once its layout is gone.
 */
package com.ixtetor.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.library.PullToRefreshListView;

/**
 * Binds JinfenDetailFragment2's 2 view fields from the given root view. unbind() nulls them and
 * throws if called twice.
 */
public class JinfenDetailFragment2_ViewBinding implements Unbinder {
  private JinfenDetailFragment2 target;

  @UiThread
  public JinfenDetailFragment2_ViewBinding(JinfenDetailFragment2 target, View source) {
    this.target = target;

    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinfenDetailFragment2 target = this.target;
    // The target reference doubles as the bound flag: once unbind has nulled it, a second call
    // fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plListview = null;
    target.llNoData = null;
  }
}
