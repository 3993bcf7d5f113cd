/*
 * Binds ReleaseRewardActivity's back button, title, tab strip and view pager, and sends taps on
 * the back button to the activity's no-argument onViewClicked(). Each id must be in the layout set
 * before construction, or the lookup throws with the quoted field text. unbind() clears the four
 * fields and the single listener, and may be called only once.
 */
package com.ixtetor.app.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;

/**
 * Binds ReleaseRewardActivity's 4 view fields and sends clicks on 1 view to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class ReleaseRewardActivity_ViewBinding implements Unbinder {
  private ReleaseRewardActivity target;

  private View icBackView;

  @UiThread
  public ReleaseRewardActivity_ViewBinding(ReleaseRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRewardActivity_ViewBinding(final ReleaseRewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since this is the only clickable view; the handler takes no argument.
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseRewardActivity target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.tab = null;
    target.viewpager = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
