/*
 * Connects the six view fields of a row holder to the views of an inflated row and clears them
 * again later. The constructor looks up each view by its id in the row and stores it in the
 * matching holder field. unbind then sets those fields and the stored target to null. Both run on
 * the UI thread, and unbind works only once.
 */
package com.ixtetor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class HomeOidAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeOidAdapter.MyViewHolder target;

  @UiThread
  public HomeOidAdapter$MyViewHolder_ViewBinding(HomeOidAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the row
    // or the view has another type, so a layout change breaks binding at once.
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.zheshu = Utils.findRequiredViewAsType(source, R.id.zheshu, "field 'zheshu'", TextView.class);
    target.tag_icon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'tag_icon'", ImageView.class);
    target.tem_view = Utils.findRequiredViewAsType(source, R.id.tem_view, "field 'tem_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOidAdapter.MyViewHolder target = this.target;
    // Because target was cleared on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
    target.product_price = null;
    target.discount = null;
    target.zheshu = null;
    target.tag_icon = null;
    target.tem_view = null;
  }
}
