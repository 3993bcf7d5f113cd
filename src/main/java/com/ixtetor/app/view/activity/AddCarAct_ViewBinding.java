/*
 * Connects the views of the AddCarAct screen to its fields, and sends clicks on seven of those
 * views to the activity's onViewClicked. unbind undoes all of this. The constructor looks up each
 * view under a source root and stops with an error if a view is missing or has the wrong type. It
 * stores each clickable view in a private field so that unbind can remove that view's listener
 * later. Construct once, then unbind once, in that order; a second unbind throws.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class AddCarAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private AddCarAct target;

  /**
   * Each of these View fields holds one clickable view so that unbind can remove its listener.
   * Only the constructor writes them.
   */
  private View view2131297329;

  private View view2131298607;

  private View view2131296653;

  private View view2131296856;

  private View view2131296790;

  private View view2131296791;

  private View view2131296898;

  @UiThread
  public AddCarAct_ViewBinding(AddCarAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarAct_ViewBinding(final AddCarAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A view that also takes clicks is looked up as a plain View first and then cast. This keeps
    // the raw View, so it can get a listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap reaches onViewClicked once. Every listener passes the tapped view, so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.smallCarSelect = Utils.findRequiredViewAsType(source, R.id.small_car_select, "field 'smallCarSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.small_car, "field 'smallCar' and method 'onViewClicked'");
    target.smallCar = Utils.castView(view, R.id.small_car, "field 'smallCar'", LinearLayout.class);
    view2131298607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bigCarSelect = Utils.findRequiredViewAsType(source, R.id.big_car_select, "field 'bigCarSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.big_car, "field 'bigCar' and method 'onViewClicked'");
    target.bigCar = Utils.castView(view, R.id.big_car, "field 'bigCar'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_location, "field 'cityLocation' and method 'onViewClicked'");
    target.cityLocation = Utils.castView(view, R.id.city_location, "field 'cityLocation'", TextView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCarShibieNum = Utils.findRequiredViewAsType(source, R.id.et_car_shibie_num, "field 'etCarShibieNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_wenti1, "field 'carWenti1' and method 'onViewClicked'");
    target.carWenti1 = Utils.castView(view, R.id.car_wenti1, "field 'carWenti1'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFadongjiNum = Utils.findRequiredViewAsType(source, R.id.et_fadongji_num, "field 'etFadongjiNum'", EditText.class);
    target.et_jiashizhen = Utils.findRequiredViewAsType(source, R.id.et_jiashizhen, "field 'et_jiashizhen'", EditText.class);
    target.et_dangan = Utils.findRequiredViewAsType(source, R.id.et_dangan, "field 'et_dangan'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_wenti2, "field 'carWenti2' and method 'onViewClicked'");
    target.carWenti2 = Utils.castView(view, R.id.car_wenti2, "field 'carWenti2'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llview is bound without a click listener, so it has no stored View field and unbind only
    // nulls it.
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarAct target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer points at its views once bindings are
    // released.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.smallCarSelect = null;
    target.smallCar = null;
    target.bigCarSelect = null;
    target.bigCar = null;
    target.cityLocation = null;
    target.etCarNum = null;
    target.etPhone = null;
    target.etCarShibieNum = null;
    target.carWenti1 = null;
    target.etFadongjiNum = null;
    target.et_jiashizhen = null;
    target.et_dangan = null;
    target.et_name = null;
    target.carWenti2 = null;
    target.confirmBtn = null;
    target.llview = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners stops the views from keeping the activity reachable after unbind.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131298607.setOnClickListener(null);
    view2131298607 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
