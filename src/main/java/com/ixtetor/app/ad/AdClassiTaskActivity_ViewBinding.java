/*
 * Looks up the task screen's title, back button and list views by id, wires the back button's
 * click to onViewClicked, and drops all of these references again in unbind.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AdClassiTaskActivity_ViewBinding implements Unbinder {
  private AdClassiTaskActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131297329;

  @UiThread
  public AdClassiTaskActivity_ViewBinding(AdClassiTaskActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdClassiTaskActivity_ViewBinding(final AdClassiTaskActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Throws if the layout has no view with this id, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // The debouncing listener ignores a click that follows another too closely, so the back action
    // is not repeated.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdClassiTaskActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;

    // Removing the listener ends its hold on the activity through the captured target.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
