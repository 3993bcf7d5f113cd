/*
 * Connects MyMsgeAct's annotated fields to views in its layout, routes clicks to its single
 * onViewClicked handler, and undoes both on unbind. The constructor looks up each required view by
 * id and casts it to the field's type. It keeps the five clickable views in its own fields and
 * gives each a debouncing listener that forwards the view to target.onViewClicked. unbind may run
 * only once: it nulls target first, clears every target field, then removes the listeners from the
 * stored views.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class MyMsgeAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared and makes a second unbind
   * throw.
   */
  private MyMsgeAct target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View icBackClick;
  private View tzViewClick;
  private View ggViewClick;
  private View bdViewClick;
  private View zxViewClick;

  @UiThread
  public MyMsgeAct_ViewBinding(MyMsgeAct target) {
    // Uses the window's decor view as the search root, so it covers the content set by
    // setContentView; if it runs before that call, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgeAct_ViewBinding(final MyMsgeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClick = view;
    // The debouncing listener ignores further clicks until the current one has been posted back to
    // the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tzContent = Utils.findRequiredViewAsType(source, R.id.tz_content, "field 'tzContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tz_view, "field 'tzView' and method 'onViewClicked'");
    target.tzView = Utils.castView(view, R.id.tz_view, "field 'tzView'", RelativeLayout.class);
    tzViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ggContent = Utils.findRequiredViewAsType(source, R.id.gg_content, "field 'ggContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gg_view, "field 'ggView' and method 'onViewClicked'");
    target.ggView = Utils.castView(view, R.id.gg_view, "field 'ggView'", RelativeLayout.class);
    ggViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bzContent = Utils.findRequiredViewAsType(source, R.id.bz_content, "field 'bzContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bd_view, "field 'bdView' and method 'onViewClicked'");
    target.bdView = Utils.castView(view, R.id.bd_view, "field 'bdView'", RelativeLayout.class);
    bdViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zxContent = Utils.findRequiredViewAsType(source, R.id.zx_content, "field 'zxContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zx_view, "field 'zxView' and method 'onViewClicked'");
    target.zxView = Utils.castView(view, R.id.zx_view, "field 'zxView'", RelativeLayout.class);
    zxViewClick = view;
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
    MyMsgeAct target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.titleName = null;
    target.icBack = null;
    target.tzContent = null;
    target.tzView = null;
    target.ggContent = null;
    target.ggView = null;
    target.bzContent = null;
    target.bdView = null;
    target.zxContent = null;
    target.zxView = null;

    // Removing the listeners breaks the chain from each view through its anonymous listener to the
    // activity, so the views no longer keep it reachable.
    icBackClick.setOnClickListener(null);
    icBackClick = null;
    tzViewClick.setOnClickListener(null);
    tzViewClick = null;
    ggViewClick.setOnClickListener(null);
    ggViewClick = null;
    bdViewClick.setOnClickListener(null);
    bdViewClick = null;
    zxViewClick.setOnClickListener(null);
    zxViewClick = null;
  }
}
