/*
 * Connects a HomeFrag2 instance to views found under a source view. Each field is looked up by id
 * and cast to its declared type, and the lookup fails with a message naming the field when the id
 * is absent or the type differs. Four of the views also get debouncing click listeners that call
 * the fragment's onViewClicked with the clicked view. Those four views are kept in private fields
 * so that unbind can detach the listeners after the fragment's fields are cleared. The constructor
 * is meant for the UI thread.
 */
package com.ixtetor.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds HomeFrag2's 9 view fields and sends clicks on 4 views to onViewClicked. unbind() clears the
 * fields and removes the click listeners, and throws if called twice.
 */
public class HomeFrag2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also marks a binding as already cleared so that a second unbind call is
   * caught.
   */
  private HomeFrag2 target;

  /**
   * The click-listener views are kept apart from the fragment's fields so that unbind can still
   * reach them after clearing those fields.
   */
  private View locationTxtView;

  private View messageBtnView;

  private View searchEditView;

  private View fenleiBtnView;

  @UiThread
  public HomeFrag2_ViewBinding(final HomeFrag2 target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing, so it names
    // both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.location_txt, "field 'locationTxt' and method 'onViewClicked'");
    target.locationTxt = Utils.castView(view, R.id.location_txt, "field 'locationTxt'", TextView.class);
    locationTxtView = view;
    // The debouncing listener ignores clicks that follow the first one until it re-enables itself
    // on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = Utils.castView(view, R.id.message_btn, "field 'messageBtn'", ImageView.class);
    messageBtnView = view;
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
    // These five views get fields but no listeners, so findRequiredViewAsType does the lookup and
    // the cast in one call.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // Bound after the others; the order only affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.fenlei_btn, "field 'fenlei_btn' and method 'onViewClicked'");
    target.fenlei_btn = Utils.castView(view, R.id.fenlei_btn, "field 'fenlei_btn'", ImageView.class);
    fenleiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so that the fragment's fields below can still
    // be cleared.
    HomeFrag2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTxt = null;
    target.messageBtn = null;
    target.searchEdit = null;
    target.rcyview = null;
    target.swipeLayout = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.fenlei_btn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment even if they outlive it.
    locationTxtView.setOnClickListener(null);
    locationTxtView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    fenleiBtnView.setOnClickListener(null);
    fenleiBtnView = null;
  }
}
