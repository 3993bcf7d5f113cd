/*
 * Assigns MyRewardAct's five bound fields from views found under a source view and sends
 * back-button clicks to onViewClicked. unbind undoes both and may run only once.
 */
package com.ixtetor.app.view.activity;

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
import com.ixtetor.app.utils.library.PullToRefreshListView;

public class MyRewardAct_ViewBinding implements Unbinder {
  private MyRewardAct target;

  private View icBackView;

  @UiThread
  public MyRewardAct_ViewBinding(MyRewardAct target) {
    // The one-argument form searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRewardAct_ViewBinding(final MyRewardAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // ic_back is looked up once as a plain View and kept in icBackView, because it is both a field
    // and a click target whose listener unbind must remove.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that follow each other too closely
    // before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardAct target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.xtablayout = null;
    target.plListview = null;
    target.llNoData = null;

    // The listener reaches the activity through the captured constructor parameter, so it has to
    // be removed here; clearing the target field alone would not detach it.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
