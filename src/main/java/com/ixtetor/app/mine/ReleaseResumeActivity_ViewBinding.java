/*
 * Fills six fields of ReleaseResumeActivity with views found by resource id and clears them again
 * on unbind(). It attaches no listeners and keeps no view references of its own. The bound
 * activity is the only state it holds.
 */
package com.ixtetor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds ReleaseResumeActivity's 6 view fields from the window's decor view or a given root.
 * unbind() nulls them and throws if called twice.
 */
public class ReleaseResumeActivity_ViewBinding implements Unbinder {
  private ReleaseResumeActivity target;

  @UiThread
  public ReleaseResumeActivity_ViewBinding(ReleaseResumeActivity target) {
    // Searches from the window's decor view, which contains the layout only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseResumeActivity_ViewBinding(ReleaseResumeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type. The fields assigned before the failing lookup stay set.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseResumeActivity target = this.target;
    // The first unbind() nulls target, so a repeat call stops here with an exception instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.tab = null;
    target.rcyview = null;
    target.llNoData = null;
    target.finish_btn = null;
  }
}
