/*
 * Connects HomeFenleiActivity's annotated fields to views in its layout and routes ic_back clicks
 * to onViewClicked through a DebouncingOnClickListener. Each lookup requires its view to be
 * present and of the stated type. The clicked view is kept in view2131297329 so unbind can detach
 * its listener.
 */
package com.ixtetor.app.home.activity;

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

public class HomeFenleiActivity_ViewBinding implements Unbinder {
  private HomeFenleiActivity target;

  private View view2131297329;

  @UiThread
  public HomeFenleiActivity_ViewBinding(HomeFenleiActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFenleiActivity_ViewBinding(final HomeFenleiActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // ic_back is looked up once and serves two purposes: it fills the icBack field and it receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFenleiActivity target = this.target;
    // A second call to unbind throws an exception, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // The listener is removed from the stored view before the reference is dropped, so the view no
    // longer holds the activity.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
