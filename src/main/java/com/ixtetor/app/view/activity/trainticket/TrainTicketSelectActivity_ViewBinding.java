/*
 * Binds a TrainTicketSelectActivity's fields to views found in a layout tree and wires eight
 * clickable views to the activity's single onViewClicked handler. The constructor must run on the
 * UI thread after the layout is in place, because every lookup requires its id to exist. It keeps
 * its own reference to each clickable view so that unbind can detach their listeners. unbind then
 * nulls the activity's fields and may be called only once per binding.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;

public class TrainTicketSelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private TrainTicketSelectActivity target;

  /**
   * Clickable views are kept apart from the activity's fields, so unbind can still reach them
   * after nulling those fields and remove their click listeners.
   */
  private View icBackView;
  private View startCityView;
  private View exchangeBtnView;
  private View endCityView;
  private View selectTimeView;
  private View selectFeView;
  private View checkBtnView;
  private View my_order_view;

  @UiThread
  public TrainTicketSelectActivity_ViewBinding(TrainTicketSelectActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTicketSelectActivity_ViewBinding(final TrainTicketSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing or the view
    // has another type, so a layout change surfaces here at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The listener is debounced, so a rapid second click is dropped before it reaches the
    // activity. The shared handler receives the clicked view and must tell the sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.start_city, "field 'startCity' and method 'onViewClicked'");
    target.startCity = Utils.castView(view, R.id.start_city, "field 'startCity'", TextView.class);
    startCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", ImageView.class);
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_city, "field 'endCity' and method 'onViewClicked'");
    target.endCity = Utils.castView(view, R.id.end_city, "field 'endCity'", TextView.class);
    endCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startTime2 = Utils.findRequiredViewAsType(source, R.id.start_time2, "field 'startTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_time_view, "field 'selectTimeView' and method 'onViewClicked'");
    // target.selectTimeView and this binding's selectTimeView share a name but are separate
    // fields: the first is the activity's LinearLayout, the second is the raw view kept for
    // unbinding.
    target.selectTimeView = Utils.castView(view, R.id.select_time_view, "field 'selectTimeView'", LinearLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_fe_view, "field 'selectFeView' and method 'onViewClicked'");
    target.selectFeView = Utils.castView(view, R.id.select_fe_view, "field 'selectFeView'", LinearLayout.class);
    selectFeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onViewClicked'");
    target.checkBtn = Utils.castView(view, R.id.check_btn, "field 'checkBtn'", TextView.class);
    checkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_view, "field 'my_order_view' and method 'onViewClicked'");
    target.my_order_view = Utils.castView(view, R.id.my_order_view, "field 'my_order_view'", RelativeLayout.class);
    // Same name as the activity's field, but this is the binding's own copy, used only to clear
    // the listener.
    my_order_view = view;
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
    // The field is copied to a local before being nulled, so the rest of the method can still work
    // on the activity.
    TrainTicketSelectActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.xtablayout = null;
    target.startCity = null;
    target.exchangeBtn = null;
    target.endCity = null;
    target.startTime = null;
    target.startTime2 = null;
    target.selectTimeView = null;
    target.selectIcon = null;
    target.selectFeView = null;
    target.checkBtn = null;
    target.my_order_view = null;

    // Clearing the listeners means the anonymous callbacks, which hold the activity, are no longer
    // reachable from the views.
    icBackView.setOnClickListener(null);
    icBackView = null;
    startCityView.setOnClickListener(null);
    startCityView = null;
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    endCityView.setOnClickListener(null);
    endCityView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    selectFeView.setOnClickListener(null);
    selectFeView = null;
    checkBtnView.setOnClickListener(null);
    checkBtnView = null;
    my_order_view.setOnClickListener(null);
    my_order_view = null;
  }
}
