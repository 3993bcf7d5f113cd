/*
 * Generated binder that assigns the fragment's tobuy field from the inflated layout and clears it
 * again on unbind.
 */
package com.ixtetor.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class TiYanJinFragment_ViewBinding implements Unbinder {
  private TiYanJinFragment target;

  @UiThread
  public TiYanJinFragment_ViewBinding(TiYanJinFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TextView.
    target.tobuy = Utils.findRequiredViewAsType(source, R.id.tobuy, "field 'tobuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiYanJinFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tobuy = null;
  }
}
