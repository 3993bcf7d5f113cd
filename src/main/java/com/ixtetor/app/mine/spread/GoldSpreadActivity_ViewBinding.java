/*
 * Looks up the four views that `GoldSpreadActivity` declares with `@BindView` inside a root view,
 * assigns them to the activity's fields, and clears them again on `unbind`.
 * `findRequiredViewAsType` checks that each id exists and has the expected type.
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

public class GoldSpreadActivity_ViewBinding implements Unbinder {
  private GoldSpreadActivity target;

  @UiThread
  public GoldSpreadActivity_ViewBinding(GoldSpreadActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content set
    // by `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldSpreadActivity_ViewBinding(GoldSpreadActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldSpreadActivity target = this.target;
    // The target is nulled on the first call, so a second `unbind` throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.llContent = null;
    target.icBack = null;
    target.rcyview = null;
  }
}
