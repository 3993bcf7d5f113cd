/*
 * Binds eight ScoreActivity views by resource id and makes the back view call the activity's
 * onViewClicked() with no argument. Only that one view gets a listener, so the binder keeps one
 * extra view reference, used by unbind() to detach it.
 */
package com.ixtetor.app.mine.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds ScoreActivity's 8 view fields and sends clicks on 1 view to onViewClicked. unbind() clears
 * the fields and removes the click listeners, and throws if called twice.
 */
public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Separate from target.icBack because unbind() nulls the activity's field before removing this
   * view's listener.
   */
  private View icBackView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Root is the decor view, so the activity's layout must already be set or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if ic_back is missing; castView then
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked and drops p0. Only one view is wired, so there is
        // nothing to tell apart.
        target.onViewClicked();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    // The activity field RadioButton1 is filled from the rdb_tab1 id. Field name and id differ, so
    // search for the id when changing the layout.
    target.RadioButton1 = Utils.findRequiredViewAsType(source, R.id.rdb_tab1, "field 'RadioButton1'", RadioButton.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    // After the first unbind() target is null, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleView = null;
    target.titleName = null;
    target.tvScore = null;
    target.rgGroup = null;
    target.RadioButton1 = null;
    target.rcyview = null;
    target.finish_btn = null;

    // Removes the listener, which captures the activity, then drops the view reference.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
