/*
 * Connects BindBankAct2 to its layout. The constructor looks up each annotated view under a root
 * view, stores it in the matching activity field, and wires the back and open views to
 * onViewClicked. unbind reverses this: it nulls the fields and detaches the two listeners whose
 * views it kept. The activity gets this object from ButterKnife.bind and calls unbind in
 * onDestroy.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class BindBankAct2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private BindBankAct2 target;

  /**
   * This field and the next keep the two clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131297329;

  private View view2131297962;

  @UiThread
  public BindBankAct2_ViewBinding(BindBankAct2 target) {
    // Uses the window's decor view as the search root, so the whole content set by setContentView
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankAct2_ViewBinding(final BindBankAct2 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has a different type. The quoted
    // text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread. A fast double tap on either view therefore yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.bankLimitImg = Utils.findRequiredViewAsType(source, R.id.bank_limit_img, "field 'bankLimitImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_btn, "field 'openBtn' and method 'onViewClicked'");
    target.openBtn = Utils.castView(view, R.id.open_btn, "field 'openBtn'", TextView.class);
    view2131297962 = view;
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
    BindBankAct2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.bankLimitImg = null;
    target.openBtn = null;

    // Detaching the listeners stops the views from holding the anonymous classes that refer to the
    // activity.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297962.setOnClickListener(null);
    view2131297962 = null;
  }
}
