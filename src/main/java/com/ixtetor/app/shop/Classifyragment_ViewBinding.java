/*
 * Fills Classifyragment's four view fields from the fragment's inflated view. Only a two-argument
 * constructor exists, taking the view to search, because a fragment has no window of its own.
 * unbind() clears the four fields, then detaches both listeners through the views kept here. It
 * throws on a second call.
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

/**
 * Binds Classifyragment's back button, search box and the two class lists, and sends ic_back and search_edit clicks to onViewClicked.
 */
public class Classifyragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run; the guard in unbind() relies on this.
   */
  private Classifyragment target;

  private View icBackView;

  private View searchEditView;

  @UiThread
  public Classifyragment_ViewBinding(final Classifyragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted text if ic_back is missing. The cast to ImageView fails the same way
    // if the layout uses another type there.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // Debounced, so a quick second tap on either view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Classifyragment target = this.target;
    // A repeated unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.searchEdit = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    // The fragment's fields are already null, so the saved views are used to drop the listeners.
    icBackView.setOnClickListener(null);
    icBackView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
  }
}
