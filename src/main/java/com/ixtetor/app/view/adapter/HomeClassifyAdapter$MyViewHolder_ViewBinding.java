/*
 * Binds and releases the three view fields of HomeClassifyAdapter.MyViewHolder. The constructor
 * looks up each id in the inflated row and casts it to its field's type. unbind clears the fields
 * so the holder no longer references the views.
 */
package com.ixtetor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Fills and clears the MyViewHolder view fields.
 */
public class HomeClassifyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeClassifyAdapter.MyViewHolder target;

  @UiThread
  public HomeClassifyAdapter$MyViewHolder_ViewBinding(HomeClassifyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or has another type; the
    // quoted field name goes into that error message.
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.classify_img = Utils.findRequiredViewAsType(source, R.id.classify_img, "field 'classify_img'", ImageView.class);
    target.classify_name = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'classify_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_view = null;
    target.classify_img = null;
    target.classify_name = null;
  }
}
