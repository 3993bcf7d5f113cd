/*
 * Binds seven views of AllResumeActivity's layout into the activity's fields. No listeners are
 * attached here, because the activity wires its own clicks. unbind clears the activity reference
 * and every bound field, and it may run only once.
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
import com.ixtetor.app.view.customview.ResumeSelector.MultiClassView;
import com.ixtetor.app.view.customview.ResumeSelector.TabSelectorView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AllResumeActivity_ViewBinding implements Unbinder {
  private AllResumeActivity target;

  @UiThread
  public AllResumeActivity_ViewBinding(AllResumeActivity target) {
    // Searches from the window's decor view, so the activity must call setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllResumeActivity_ViewBinding(AllResumeActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing from the layout or
    // the view has a different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.tabclass = Utils.findRequiredViewAsType(source, R.id.tabclass, "field 'tabclass'", TabSelectorView.class);
    target.multview = Utils.findRequiredViewAsType(source, R.id.multview, "field 'multview'", MultiClassView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllResumeActivity target = this.target;
    // A second unbind call throws, because target was already cleared to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.titleName = null;
    target.icBack = null;
    target.tab = null;
    target.rcyview = null;
    target.tabclass = null;
    target.multview = null;
    target.llNoData = null;
  }
}
