/*
 * Assigns all eleven bound fields of MyTrafficVQApplyOrderAct from a source view, and Butter Knife
 * throws at once if a required id is absent or has the wrong type. Back and submit each get one
 * click listener, and both call onViewClicked, which tells them apart by view id. unbind clears
 * the fields and both listeners and can run only once.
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

/**
 * Binds MyTrafficVQApplyOrderAct's title bar, the violation's facts and the fee lines; back and submit call onViewClicked.
 */
public class MyTrafficVQApplyOrderAct_ViewBinding implements Unbinder {
  private MyTrafficVQApplyOrderAct target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View icBackView;

  private View submitBtnView;

  @UiThread
  public MyTrafficVQApplyOrderAct_ViewBinding(MyTrafficVQApplyOrderAct target) {
    // The whole activity layout is searched, starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrafficVQApplyOrderAct_ViewBinding(final MyTrafficVQApplyOrderAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is also needed for the click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wzTime = Utils.findRequiredViewAsType(source, R.id.wz_time, "field 'wzTime'", TextView.class);
    target.wzPlace = Utils.findRequiredViewAsType(source, R.id.wz_place, "field 'wzPlace'", TextView.class);
    target.wzAct = Utils.findRequiredViewAsType(source, R.id.wz_act, "field 'wzAct'", TextView.class);
    target.wzKoufen = Utils.findRequiredViewAsType(source, R.id.wz_koufen, "field 'wzKoufen'", TextView.class);
    target.wzFakuan = Utils.findRequiredViewAsType(source, R.id.wz_fakuan, "field 'wzFakuan'", TextView.class);
    target.wzZhinajin = Utils.findRequiredViewAsType(source, R.id.wz_zhinajin, "field 'wzZhinajin'", TextView.class);
    target.wzFuwufei = Utils.findRequiredViewAsType(source, R.id.wz_fuwufei, "field 'wzFuwufei'", TextView.class);
    target.wzTotalPrice = Utils.findRequiredViewAsType(source, R.id.wz_total_price, "field 'wzTotalPrice'", TextView.class);
    // Submit uses the same two-step lookup as ic_back, for the same reason.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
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
    MyTrafficVQApplyOrderAct target = this.target;
    // A repeated call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.wzTime = null;
    target.wzPlace = null;
    target.wzAct = null;
    target.wzKoufen = null;
    target.wzFakuan = null;
    target.wzZhinajin = null;
    target.wzFuwufei = null;
    target.wzTotalPrice = null;
    target.submitBtn = null;

    // The listeners call the captured constructor parameter, not the field, so they must be
    // removed as well as the fields being cleared.
    icBackView.setOnClickListener(null);
    icBackView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
