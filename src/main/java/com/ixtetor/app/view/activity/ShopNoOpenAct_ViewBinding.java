/*
 * Binds ShopNoOpenAct's four view fields from a root view and routes debounced clicks on the back
 * view to onViewClicked. unbind reverses this by clearing the fields and the click listener, and
 * it can succeed only once per binding.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class ShopNoOpenAct_ViewBinding implements Unbinder {
  private ShopNoOpenAct target;

  /**
   * Keeps the back view so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view2131297329;

  @UiThread
  public ShopNoOpenAct_ViewBinding(ShopNoOpenAct target) {
    // Without an explicit root, lookups start at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNoOpenAct_ViewBinding(final ShopNoOpenAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoOpenAct target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;

    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
