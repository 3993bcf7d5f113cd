/*
 * Connects ReleaseRewardNewActivity's annotated fields to views found by id under a source view,
 * and routes clicks on the back area to onViewClicked through a debouncing listener. unbind
 * reverses this once: it clears the fields and the click listener, and it fails if called a second
 * time.
 */
package com.ixtetor.app.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class ReleaseRewardNewActivity_ViewBinding implements Unbinder {
  private ReleaseRewardNewActivity target;

  private View icBackView;

  @UiThread
  public ReleaseRewardNewActivity_ViewBinding(ReleaseRewardNewActivity target) {
    // Searches the whole window, starting from its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRewardNewActivity_ViewBinding(final ReleaseRewardNewActivity target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // The back view is also kept in icBackView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_rele, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseRewardNewActivity target = this.target;
    // target is nulled just below, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.recyclerView = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
