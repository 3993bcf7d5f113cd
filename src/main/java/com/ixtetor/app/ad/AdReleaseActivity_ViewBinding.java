/*
 * Connects AdReleaseActivity's three view fields to views in its layout and routes taps on the
 * back control to onViewClicked; unbind reverses both. Construction and unbind are marked for the
 * UI thread, and unbind may run only once.
 */
package com.ixtetor.app.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AdReleaseActivity_ViewBinding implements Unbinder {
  private AdReleaseActivity target;

  private View icBackView;

  @UiThread
  public AdReleaseActivity_ViewBinding(AdReleaseActivity target) {
    // Uses the window's decor view as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdReleaseActivity_ViewBinding(final AdReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if a view id is absent from the layout or has another type,
    // so a layout change fails here at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so unbind can still detach the click listener after the activity field has been
    // cleared.
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleaseActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
