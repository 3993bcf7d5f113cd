/*
 * Binds the title, back control and list of `RecommendSpreadActivity` from a root view into its
 * `@BindView` fields, and nulls them on `unbind`. Each lookup checks the id and type.
 */
package com.ixtetor.app.mine.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class RecommendSpreadActivity_ViewBinding implements Unbinder {
  private RecommendSpreadActivity target;

  @UiThread
  public RecommendSpreadActivity_ViewBinding(RecommendSpreadActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendSpreadActivity_ViewBinding(RecommendSpreadActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSpreadActivity target = this.target;
    // The target is nulled on the first `unbind`, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;
  }
}
