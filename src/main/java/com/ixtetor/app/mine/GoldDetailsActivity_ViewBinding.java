/*
 * Links GoldDetailsActivity's annotated fields to views in its layout and routes ic_back clicks to
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. unbind clears the fields and the click listener, and can run only once.
 */
package com.ixtetor.app.mine;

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

public class GoldDetailsActivity_ViewBinding implements Unbinder {
  private GoldDetailsActivity target;

  private View icBackView;

  @UiThread
  public GoldDetailsActivity_ViewBinding(GoldDetailsActivity target) {
    // This form searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailsActivity_ViewBinding(final GoldDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // ic_back is looked up once and kept in icBackView because it carries both a field and a click
    // method, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'xtablayout'", XTabLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailsActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.xtablayout = null;
    target.rcyview = null;
    target.llNoData = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
