/*
 * Binds the address list screen's eight views to their fields by id and clears them again in
 * unbind. When no root is given, the window's decor view is used for the lookups. No click
 * listeners are set here; the screen attaches its own in code after binding. unbind clears the
 * target first, so a second call throws.
 */
package com.ixtetor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.library.PullToRefreshListView;

public class ConsigeeAddressListAct_ViewBinding implements Unbinder {
  private ConsigeeAddressListAct target;

  @UiThread
  public ConsigeeAddressListAct_ViewBinding(ConsigeeAddressListAct target) {
    // The activity's layout must be set before this runs, or the required lookups under the decor
    // view fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsigeeAddressListAct_ViewBinding(ConsigeeAddressListAct target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type, so the layout
    // must hold all eight views.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsigeeAddressListAct target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.plListview = null;
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
  }
}
