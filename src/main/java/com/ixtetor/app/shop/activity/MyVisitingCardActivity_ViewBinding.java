/*
 * Wires the views of the visiting-card screen into the activity's fields and routes clicks on the
 * back control and the title's right-hand button to the activity's single onViewClicked handler.
 * The constructor looks up each view by resource id and assigns it, and unbind reverses this by
 * clearing the fields and detaching both click listeners. Construction must happen after the
 * layout is in the window, and unbind may run only once.
 */
package com.ixtetor.app.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class MyVisitingCardActivity_ViewBinding implements Unbinder {
  private MyVisitingCardActivity target;

  /**
   * Kept only so unbind can detach the listener, since the listener holds the activity through the
   * captured target.
   */
  private View icBackClickTarget;

  private View titleRightBtnClickTarget;

  @UiThread
  public MyVisitingCardActivity_ViewBinding(MyVisitingCardActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content; the content view must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVisitingCardActivity_ViewBinding(final MyVisitingCardActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // The same view is both stored in a field and given a click handler, so it is fetched once
    // here and then cast to the field's type, with the description text used in any failure
    // message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickTarget = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on back calls
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    titleRightBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopkeeperName = Utils.findRequiredViewAsType(source, R.id.shopkeeper_name, "field 'shopkeeperName'", TextView.class);
    target.qrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
    target.share_view = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'share_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitingCardActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first call; the nulling
    // below therefore runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.shopIcon = null;
    target.shopName = null;
    target.shopkeeperName = null;
    target.qrcodeImg = null;
    target.share_view = null;

    // Removing the listener breaks the link from the view back to the activity held by the
    // anonymous handler.
    icBackClickTarget.setOnClickListener(null);
    icBackClickTarget = null;
    titleRightBtnClickTarget.setOnClickListener(null);
    titleRightBtnClickTarget = null;
  }
}
