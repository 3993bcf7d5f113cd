/*
 * Connects TrainCheCiDetailActivity's annotated fields to the views of its layout and routes
 * clicks on two of those views to its onViewClicked; unbind undoes all of it. The constructor
 * looks up each id under a root view and fails with the quoted field description when a view is
 * missing or has the wrong type. unbind nulls the same fields and detaches the listeners, so it
 * may run only once per binding.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds TrainCheCiDetailActivity's title bar, trip header and seat list; the back button and the timetable arrow call onViewClicked.
 */
public class TrainCheCiDetailActivity_ViewBinding implements Unbinder {
  private TrainCheCiDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after it has
   * cleared that field.
   */
  private View icBackView;

  private View huochepiaoJiantouHuiView;

  @UiThread
  public TrainCheCiDetailActivity_ViewBinding(TrainCheCiDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainCheCiDetailActivity_ViewBinding(final TrainCheCiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread has handled the
    // first, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui' and method 'onViewClicked'");
    target.huochepiaoJiantouHui = Utils.castView(view, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    huochepiaoJiantouHuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainNumberListview = Utils.findRequiredViewAsType(source, R.id.train_number_listview, "field 'trainNumberListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainCheCiDetailActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.trainStartTime = null;
    target.trainStartCity = null;
    target.trainBanciTxt = null;
    target.huochepiaoJiantouHui = null;
    target.trainExperenceTime = null;
    target.trainEndTime = null;
    target.trainEndCity = null;
    target.trainNumberListview = null;

    // Listeners are detached after the fields are nulled, through the view references kept at bind
    // time.
    icBackView.setOnClickListener(null);
    icBackView = null;
    huochepiaoJiantouHuiView.setOnClickListener(null);
    huochepiaoJiantouHuiView = null;
  }
}
