/*
 * Binds ShopPayAct's annotated fields to views found by id in a source view and sends clicks on
 * ic_back and pay_btn to target.onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the source. Each required lookup fails with the quoted field description
 * when a view is missing or has the wrong type. unbind nulls the target's view fields and detaches
 * both click listeners, and a second call throws IllegalStateException.
 */
package com.ixtetor.app.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class ShopPayAct_ViewBinding implements Unbinder {
  private ShopPayAct target;

  /**
   * Keeps the ic_back view so unbind can remove its listener; view2131298034 does the same for
   * pay_btn.
   */
  private View view2131297329;

  private View view2131298034;

  @UiThread
  public ShopPayAct_ViewBinding(ShopPayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayAct_ViewBinding(final ShopPayAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // ButterKnife's DebouncingOnClickListener passes accepted clicks to doClick, which forwards
    // them to the activity's single click handler. That handler tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view2131298034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.payTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.pay_type_recyclerview, "field 'payTypeRecyclerview'", RecyclerView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above instead of touching
    // the activity again.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.payMoney = null;
    target.payBtn = null;
    target.payTypeRecyclerview = null;
    target.titleRightBtn2 = null;

    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131298034.setOnClickListener(null);
    view2131298034 = null;
  }
}
