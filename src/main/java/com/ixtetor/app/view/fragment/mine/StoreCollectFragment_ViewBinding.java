/*
 * Fills StoreCollectFragment's four view fields from the root view when constructed, and unbind
 * nulls them again. There are no listeners to clean up, and a null target marks the binding as
 * cleared.
 */
package com.ixtetor.app.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds StoreCollectFragment's 4 view fields from the given root view. unbind() nulls them and
 * throws if called twice.
 */
public class StoreCollectFragment_ViewBinding implements Unbinder {
  private StoreCollectFragment target;

  @UiThread
  public StoreCollectFragment_ViewBinding(StoreCollectFragment target, View source) {
    this.target = target;

    // Every lookup throws on a missing id or a mismatched view class, so a layout error fails at
    // bind time.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCollectFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected while the fragment stays alive.
    target.rcyview = null;
    target.nodataTxt = null;
    target.kongbaiyeImg = null;
    target.llNoData = null;
  }
}
