/*
 * Connects OpenActivity's open and login buttons to its fields and forwards a tap on either to
 * onViewClicked, where view.getId() tells them apart. Binding fails at once with an exception if
 * either id is missing or is not a Button. unbind releases the activity and both listeners so the
 * views keep no reference to it.
 */
package com.ixtetor.app.storeenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds OpenActivity's 2 view fields and sends clicks on 2 views to onViewClicked. unbind() clears
 * the fields and removes the click listeners, and throws if called twice.
 */
public class OpenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OpenActivity target;

  private View openBtnView;

  private View loginBtnView;

  @UiThread
  public OpenActivity_ViewBinding(OpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenActivity_ViewBinding(final OpenActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the thrown exception reports if open_btn is missing from the
    // source view.
    view = Utils.findRequiredView(source, R.id.open_btn, "field 'openBtn' and method 'onViewClicked'");
    target.openBtn = Utils.castView(view, R.id.open_btn, "field 'openBtn'", Button.class);
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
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
    OpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openBtn = null;
    target.loginBtn = null;

    // Each listener captures the activity, so it is detached here before the view reference is
    // dropped.
    openBtnView.setOnClickListener(null);
    openBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
