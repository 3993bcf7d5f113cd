/*
 * Binds MyXitongXiaoFrg's four views and routes clicks on ic_back to its onViewClicked, then
 * undoes both in unbind. The bound fields are nulled and the click listener is removed, so the
 * fragment's null checks on these fields show whether its view is still bound.
 */
package com.ixtetor.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class MyXitongXiaoFrg_ViewBinding implements Unbinder {
  private MyXitongXiaoFrg target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's fields
   * are already nulled.
   */
  private View icBackView;

  @UiThread
  public MyXitongXiaoFrg_ViewBinding(final MyXitongXiaoFrg target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgList'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXitongXiaoFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.msgList = null;
    target.llNoData = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
