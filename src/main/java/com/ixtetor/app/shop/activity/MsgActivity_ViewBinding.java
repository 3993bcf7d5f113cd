/*
 * Butter Knife binder for MsgActivity, created by ButterKnife.bind in onCreate. It fills each
 * bound field from the activity's views and routes back-button clicks to onViewClicked; unbind
 * nulls the fields and detaches that listener. The layout must already be set when it runs,
 * because every lookup is required.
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

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View icBackView;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // Binds against the decor view so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a layout without ic_back makes it throw instead of binding null.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Debounced, so a quick repeat tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each typed lookup checks the view's class and throws when the layout uses a different widget
    // type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.rcyview = null;
    target.finishBtn = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Detaches the listener, which captured target, so the view no longer reaches the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
