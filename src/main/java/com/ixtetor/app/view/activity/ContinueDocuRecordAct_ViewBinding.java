/*
 * Connects the record activity's eight view fields to views in its layout, sends taps on the back
 * row to onViewClicked, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one does the lookups. Each lookup throws, naming the
 * field, if the id is missing or the view has the wrong type. unbind clears target first, so a
 * second call throws before touching anything. It then nulls all eight fields and detaches the
 * click listener.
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

public class ContinueDocuRecordAct_ViewBinding implements Unbinder {
  private ContinueDocuRecordAct target;

  /**
   * Keeps the back view so unbind can still remove its listener after the matching field on the
   * activity has been nulled.
   */
  private View view2131297329;

  @UiThread
  public ContinueDocuRecordAct_ViewBinding(ContinueDocuRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueDocuRecordAct_ViewBinding(final ContinueDocuRecordAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // The debouncing listener ignores a further tap until the current one has been handled, so
    // onViewClicked does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.cdRecordListview = Utils.findRequiredViewAsType(source, R.id.cd_record_listview, "field 'cdRecordListview'", PullToRefreshListView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueDocuRecordAct target = this.target;
    // Guards against a second unbind, when the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.cdRecordListview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
