/*
 * Binds MarketActivity's title text, back-button container and recycler view. The constructor
 * finds each view by id in a source view and assigns it to the activity's field, failing if any
 * view is missing or has the wrong type. unbind clears those fields and can run only once.
 */
package com.ixtetor.app.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    // With no source given, the window's decor view is searched, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target, View source) {
    this.target = target;

    // The description string only labels the error thrown when the view is missing or has the
    // wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;
  }
}
