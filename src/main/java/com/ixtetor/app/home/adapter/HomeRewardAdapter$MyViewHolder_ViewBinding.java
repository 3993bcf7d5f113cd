/*
 * Connects the eight view fields of HomeRewardAdapter.MyViewHolder to the views with matching ids
 * inside one row, and clears them again in unbind. The constructor runs from the ButterKnife.bind
 * call in MyViewHolder, so each field is set before the adapter's onBindViewHolder reads it.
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

public class HomeRewardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeRewardAdapter.MyViewHolder target;

  @UiThread
  public HomeRewardAdapter$MyViewHolder_ViewBinding(HomeRewardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view found is of another
    // type.
    target.store_icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.act_flg = Utils.findRequiredViewAsType(source, R.id.act_flg, "field 'act_flg'", ImageView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_content = Utils.findRequiredViewAsType(source, R.id.store_content, "field 'store_content'", TextView.class);
    target.store_price = Utils.findRequiredViewAsType(source, R.id.store_price, "field 'store_price'", TextView.class);
    target.reward_price = Utils.findRequiredViewAsType(source, R.id.reward_price, "field 'reward_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRewardAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.store_icon = null;
    target.item_view = null;
    target.act_flg = null;
    target.bg_img = null;
    target.store_name = null;
    target.store_content = null;
    target.store_price = null;
    target.reward_price = null;
  }
}
