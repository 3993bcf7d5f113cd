/*
 * Looks up each of HomeBrandActivity's bound views by id inside the source view, failing with
 * IllegalStateException when one is missing or of another class. ic_back's listener drops the
 * clicked view and calls the no-argument handler. The activity and the back view stay referenced
 * from construction until unbind().
 */
package com.ixtetor.app.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds HomeBrandActivity's 6 view fields and sends clicks on 1 view to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class HomeBrandActivity_ViewBinding implements Unbinder {
  private HomeBrandActivity target;

  private View icBackView;

  @UiThread
  public HomeBrandActivity_ViewBinding(HomeBrandActivity target) {
    // With no source given, the search runs over the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBrandActivity_ViewBinding(final HomeBrandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView, rather than one typed lookup, keeps the untyped view for the
    // listener and for unbind().
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call to unbind() fails at the check above.
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Removing the listener also drops the anonymous listener, which holds the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
