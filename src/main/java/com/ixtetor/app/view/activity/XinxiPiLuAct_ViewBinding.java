/*
 * Connects XinxiPiLuAct's annotated fields to views found under a root view, and routes clicks on
 * the back icon and the finish button to onViewClicked. The constructor looks up each required
 * view by id, casts it and assigns it, keeping the two clickable views so their listeners can be
 * removed later. unbind clears every field and listener, and it may run only once per instance.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;

public class XinxiPiLuAct_ViewBinding implements Unbinder {
  private XinxiPiLuAct target;

  private View icBackView;

  private View finishBtnView;

  @UiThread
  public XinxiPiLuAct_ViewBinding(XinxiPiLuAct target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinxiPiLuAct_ViewBinding(final XinxiPiLuAct target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error thrown when the id is absent or the view
    // has another type, so a layout change surfaces as a clear failure at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so that unbind can detach this listener after the activity's field has been nulled.
    icBackView = view;
    // The debouncing listener drops extra clicks that arrive before the first has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinxiPiLuAct target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.xtablayout = null;
    target.webView = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
