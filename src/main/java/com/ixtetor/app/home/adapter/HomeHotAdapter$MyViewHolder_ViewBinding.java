/*
 * Connects a HomeHotAdapter.MyViewHolder to the five views it uses and can later disconnect them.
 * The constructor finds each view in source by id and assigns it to the matching holder field.
 * Each lookup fails at once if the id is missing or the view has the wrong class, and the quoted
 * field name appears in that error. unbind nulls every field and the stored target. A second
 * unbind call throws IllegalStateException, so it may run only once for each binding.
 */
package com.ixtetor.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class HomeHotAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeHotAdapter.MyViewHolder target;

  @UiThread
  public HomeHotAdapter$MyViewHolder_ViewBinding(HomeHotAdapter.MyViewHolder target,
      View source) {
    // The target is kept so unbind can clear the same holder's fields later.
    this.target = target;

    // Each lookup both finds and casts the view, so a layout whose item_view is not a LinearLayout
    // fails here instead of at first use.
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.act_flg = Utils.findRequiredViewAsType(source, R.id.act_flg, "field 'act_flg'", ImageView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_content = Utils.findRequiredViewAsType(source, R.id.store_content, "field 'store_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run; throwing makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding never holds the holder again after
    // this point.
    this.target = null;

    target.item_view = null;
    target.act_flg = null;
    target.bg_img = null;
    target.store_name = null;
    target.store_content = null;
  }
}
