/*
 * Wires AuthenticationSelectActivity's layout to its fields: each id is looked up in the source
 * root and checked against the field type, and the back, personal and company buttons all feed the
 * one onViewClicked. The clickable views are also kept in this object so their listeners can be
 * detached after the target's fields are gone.
 */
package com.ixtetor.app.storeenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds AuthenticationSelectActivity's 5 view fields and sends clicks on 3 views to onViewClicked.
 * unbind() clears the fields and removes the click listeners, and throws if called twice.
 */
public class AuthenticationSelectActivity_ViewBinding implements Unbinder {
  private AuthenticationSelectActivity target;

  /**
   * One reference per clickable view; unbind needs them because it clears the target's fields
   * first.
   */
  private View icBackView;

  private View personalBtnView;

  private View companyBtnView;

  @UiThread
  public AuthenticationSelectActivity_ViewBinding(AuthenticationSelectActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationSelectActivity_ViewBinding(final AuthenticationSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException naming the field and handler.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Debounced: a tap arriving before clicks are re-enabled after an earlier debounced tap is
    // dropped, so a fast double tap on personal and company reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_btn, "field 'personalBtn' and method 'onViewClicked'");
    target.personalBtn = Utils.castView(view, R.id.personal_btn, "field 'personalBtn'", Button.class);
    personalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_btn, "field 'companyBtn' and method 'onViewClicked'");
    target.companyBtn = Utils.castView(view, R.id.company_btn, "field 'companyBtn'", Button.class);
    companyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agreementIntro gets no listener, so clearing its field is all unbind does for it.
    target.agreementIntro = Utils.findRequiredViewAsType(source, R.id.agreement_intro, "field 'agreementIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationSelectActivity target = this.target;
    // The check runs before any field is touched, leaving the state unchanged on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.personalBtn = null;
    target.companyBtn = null;
    target.agreementIntro = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
    personalBtnView.setOnClickListener(null);
    personalBtnView = null;
    companyBtnView.setOnClickListener(null);
    companyBtnView = null;
  }
}
