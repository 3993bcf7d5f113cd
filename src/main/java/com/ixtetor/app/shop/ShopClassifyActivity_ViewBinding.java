/*
 * Connects ShopClassifyActivity to its layout. The constructor finds each required view by id
 * under the source view, stores it in the activity's fields, and routes clicks on the back icon
 * and the search text to onViewClicked. unbind undoes all of this once.
 */
package com.ixtetor.app.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ShopClassifyActivity_ViewBinding implements Unbinder {
  private ShopClassifyActivity target;

  private View icBackView;
  private View searchEditView;

  @UiThread
  public ShopClassifyActivity_ViewBinding(ShopClassifyActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassifyActivity_ViewBinding(final ShopClassifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    icBackView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so finish or
    // push runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onViewClicked'");
    target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyActivity target = this.target;
    // A second unbind call throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.search_edit = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    // Removes the listeners so the views no longer hold a reference back to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
  }
}
