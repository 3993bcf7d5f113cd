/*
 * Connects the exchange activity's eight view fields to its layout, sends taps on the left action
 * bar area to onViewClicked, and undoes both in unbind. Lookups search the decor view when only
 * the activity is passed, and each throws, naming the field, if the id is missing or the view has
 * the wrong type. The left action bar area is held only here, not on the activity, so that unbind
 * can detach its listener. unbind clears target first, so a second call throws.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.library.PullToRefreshListView;

public class DuiHuanAct_ViewBinding implements Unbinder {
  private DuiHuanAct target;

  private View view2131296391;

  @UiThread
  public DuiHuanAct_ViewBinding(DuiHuanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiHuanAct_ViewBinding(final DuiHuanAct target, View source) {
    this.target = target;

    View view;
    target.actionbar_tv_right = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_right, "field 'actionbar_tv_right'", TextView.class);
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.currentIntegralTxt = Utils.findRequiredViewAsType(source, R.id.current_integral_txt, "field 'currentIntegralTxt'", TextView.class);
    target.get_integeral_btn = Utils.findRequiredViewAsType(source, R.id.get_integeral_btn, "field 'get_integeral_btn'", TextView.class);
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.jinbi_list = Utils.findRequiredViewAsType(source, R.id.jinbi_list, "field 'jinbi_list'", RecyclerView.class);
    // Looked up only for its click handler, so the lookup description names the method rather than
    // a field.
    view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "method 'onViewClicked'");
    view2131296391 = view;
    // Debounced, so a second tap before the first is handled does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiHuanAct target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar_tv_right = null;
    target.actionbarTvTitle = null;
    target.currentIntegralTxt = null;
    target.get_integeral_btn = null;
    target.plListview = null;
    target.t1 = null;
    target.llNoData = null;
    target.jinbi_list = null;

    // Removing the listener stops this view from holding a reference to the activity through the
    // click callback.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
