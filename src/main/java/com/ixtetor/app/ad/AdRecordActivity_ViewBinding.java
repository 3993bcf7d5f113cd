/*
 * Finds the exposure screen's title, back button, date view and four count views by id, routes
 * back-button clicks to onViewClicked, and releases every one of these references in unbind.
 */
package com.ixtetor.app.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class AdRecordActivity_ViewBinding implements Unbinder {
  private AdRecordActivity target;

  /**
   * Held so unbind can detach the click listener it set.
   */
  private View view2131297329;

  @UiThread
  public AdRecordActivity_ViewBinding(AdRecordActivity target) {
    // Every view is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdRecordActivity_ViewBinding(final AdRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Fails with an exception if the layout has no view with this id, so a missing view is caught
    // at bind time.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // The debouncing listener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These five views are all required, so a layout without any of them fails at bind time
    // instead of when the counts arrive.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvHomeNum = Utils.findRequiredViewAsType(source, R.id.tv_home_num, "field 'tvHomeNum'", TextView.class);
    target.tvSearchNum = Utils.findRequiredViewAsType(source, R.id.tv_search_num, "field 'tvSearchNum'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdRecordActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so a reply handled after unbind would
    // find no views to fill.
    target.titleName = null;
    target.icBack = null;
    target.tvTime = null;
    target.tvAllNum = null;
    target.tvHomeNum = null;
    target.tvSearchNum = null;
    target.tvClassNum = null;

    // Taking off the listener ends its reference to the activity through the captured target.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
