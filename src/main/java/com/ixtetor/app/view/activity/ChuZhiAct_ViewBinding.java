/*
 * Fills ChuZhiAct's annotated fields with views found under a root view and sends back-button
 * clicks to onViewClicked with the tapped view. Lookups and listener setup finish in the
 * constructor. unbind nulls every field and detaches the listener, and it may run only once.
 */
package com.ixtetor.app.view.activity;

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
import com.ixtetor.app.utils.library.PullToRefreshListView;

public class ChuZhiAct_ViewBinding implements Unbinder {
  private ChuZhiAct target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View icBackView;

  @UiThread
  public ChuZhiAct_ViewBinding(ChuZhiAct target) {
    // Searches the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuZhiAct_ViewBinding(final ChuZhiAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The lookup fails at once if ic_back is missing. Its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing wrapper filters rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The list must be a PullToRefreshListView, or the typed lookup throws.
    target.kefuListview = Utils.findRequiredViewAsType(source, R.id.kefu_listview, "field 'kefuListview'", PullToRefreshListView.class);
    target.kefuTxt = Utils.findRequiredViewAsType(source, R.id.kefu_txt, "field 'kefuTxt'", TextView.class);
    target.kefu_intro_txt = Utils.findRequiredViewAsType(source, R.id.kefu_intro_txt, "field 'kefu_intro_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuZhiAct target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.kefuListview = null;
    target.kefuTxt = null;
    target.kefu_intro_txt = null;

    // Detaching the listener frees the back button's reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
