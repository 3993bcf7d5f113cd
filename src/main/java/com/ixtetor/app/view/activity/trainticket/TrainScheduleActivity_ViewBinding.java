/*
 * Finds TrainScheduleActivity's title, back button, header text and stop list under a root view
 * and stores them in its fields. The back button is wired to onViewClicked, and unbind clears
 * everything once.
 */
package com.ixtetor.app.view.activity.trainticket;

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

/**
 * Binds TrainScheduleActivity's title bar and timetable list.
 */
public class TrainScheduleActivity_ViewBinding implements Unbinder {
  private TrainScheduleActivity target;

  /**
   * The only clickable view here; kept so unbind can still detach its listener after nulling the
   * activity's icBack.
   */
  private View icBackView;

  @UiThread
  public TrainScheduleActivity_ViewBinding(TrainScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainScheduleActivity_ViewBinding(final TrainScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id schedule_title is stored in the field trainNumberTxt, which the activity fills
    // with the train number and date.
    target.trainNumberTxt = Utils.findRequiredViewAsType(source, R.id.schedule_title, "field 'trainNumberTxt'", TextView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainScheduleActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.trainNumberTxt = null;
    target.rcyview = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
