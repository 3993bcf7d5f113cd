/*
 * Finds the search screen's views by id under a root, casts each and assigns it to the activity.
 * The cancel and clear views get debounced listeners that pass the tapped view to one shared
 * handler. Their raw views are kept here so unbind, which works only once, can detach those
 * listeners after it has nulled the fields.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds SearchAct's 6 view fields and sends clicks on 2 views to onViewClicked. unbind() clears the
 * fields and removes the click listeners, and throws if called twice.
 */
public class SearchAct_ViewBinding implements Unbinder {
  private SearchAct target;

  /**
   * Kept only so unbind can detach this view's listener, and the same holds for btnClearView.
   */
  private View cancelBtnView;

  private View btnClearView;

  @UiThread
  public SearchAct_ViewBinding(SearchAct target) {
    // The decor view is the root, so this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAct_ViewBinding(final SearchAct target, View source) {
    this.target = target;

    View view;
    // The edit field gets no listener here; only the two buttons below are routed to
    // onViewClicked.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler with the tapped view, so it must branch on the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", TextView.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two flow layouts and the list are bound without click handling, so any taps on them are
    // handled elsewhere.
    target.searchFlow = Utils.findRequiredViewAsType(source, R.id.search_flow, "field 'searchFlow'", TagFlowLayout.class);
    target.searchHotFlow = Utils.findRequiredViewAsType(source, R.id.search_hot_flow, "field 'searchHotFlow'", TagFlowLayout.class);
    target.hotListviewVideo = Utils.findRequiredViewAsType(source, R.id.hot_listview_video, "field 'hotListviewVideo'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAct target = this.target;
    // Throws on a second call, because the first one left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.cancelBtn = null;
    target.btnClear = null;
    target.searchFlow = null;
    target.searchHotFlow = null;
    target.hotListviewVideo = null;

    // Listeners are removed through the saved raw views, which are still set even though the
    // activity's fields are already null.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
