/*
 * Fills StoreSearchFragment's recycler, empty-state image, text, no-data layout and search box
 * from the inflated view. The constructor looks up each view by id and casts it to the field's
 * type. This binding adds no listeners, so unbind only sets the fields to null. It clears the
 * target first, so a second call throws IllegalStateException.
 */
package com.ixtetor.app.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class StoreSearchFragment_ViewBinding implements Unbinder {
  private StoreSearchFragment target;

  @UiThread
  public StoreSearchFragment_ViewBinding(StoreSearchFragment target, View source) {
    this.target = target;

    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchFragment target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.searchEdit = null;
  }
}
