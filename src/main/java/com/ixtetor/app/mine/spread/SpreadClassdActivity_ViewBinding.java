/*
 * Binds five SpreadClassdActivity views by resource id and puts a debouncing click listener on
 * four of them. Three of those listeners pass the clicked view to onViewClicked(View); the
 * finish_btn listener calls a no-argument onViewClicked(). The binder keeps the four clickable
 * views itself, so unbind() can detach their listeners after nulling the activity's fields.
 */
package com.ixtetor.app.mine.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds SpreadClassdActivity's 5 view fields and sends clicks on 4 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class SpreadClassdActivity_ViewBinding implements Unbinder {
  private SpreadClassdActivity target;

  private View icBackView;

  /**
   * Needed by unbind() to remove the finish button's listener after target.finishBtn has been
   * nulled.
   */
  private View finishBtnView;

  private View llAcceptView;

  private View llReleaseView;

  @UiThread
  public SpreadClassdActivity_ViewBinding(SpreadClassdActivity target) {
    // The decor view holds the layout only after the activity sets its content view; build the
    // binder after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadClassdActivity_ViewBinding(final SpreadClassdActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids throw IllegalStateException with the given description, and castView throws on a
    // type mismatch, so construction stops at the first bad view.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finish_btn must be a TextView here.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked and ignores p0. The activity needs this overload as
        // well as onViewClicked(View).
        target.onViewClicked();
      }
    });
    // Display-only: a single typed lookup and no listener.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_accept, "field 'llAccept' and method 'onViewClicked'");
    target.llAccept = Utils.castView(view, R.id.ll_accept, "field 'llAccept'", LinearLayout.class);
    llAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked(View) can tell ll_accept apart from the back
        // and ll_release views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    llReleaseView = view;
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
    SpreadClassdActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.finishBtn = null;
    target.titleName = null;
    target.llAccept = null;
    target.llRelease = null;

    // All four listeners are removed because each captures the activity. Nulling the view fields
    // afterwards drops the binder's own references.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    llAcceptView.setOnClickListener(null);
    llAcceptView = null;
    llReleaseView.setOnClickListener(null);
    llReleaseView = null;
  }
}
