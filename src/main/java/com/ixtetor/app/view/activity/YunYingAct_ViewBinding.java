/*
 * Binds YunYingAct's store header and recommendation views from its window and attaches debouncing
 * click listeners to five more views that have no field in the activity. Those five are looked up
 * only to receive their listeners, so their references live only in this binding. unbind() uses
 * those references to detach the listeners after nulling the eight activity fields. Construction
 * must follow setContentView, because each lookup throws when its id is missing.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds YunYingAct's 8 view fields and sends clicks on 5 views to onViewClicked. unbind() clears
 * the fields and removes the click listeners, and throws if called twice.
 */
public class YunYingAct_ViewBinding implements Unbinder {
  private YunYingAct target;

  /**
   * Held only for unbind(), since the activity has no field for this view; the same holds for the
   * four fields below.
   */
  private View locationTxtView;

  private View messageBtnView;

  private View rlMain2View;

  private View itemViewView;

  private View moreView;

  @UiThread
  public YunYingAct_ViewBinding(YunYingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunYingAct_ViewBinding(final YunYingAct target, View source) {
    this.target = target;

    View view;
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.flowlayout_tv = Utils.findRequiredViewAsType(source, R.id.flowlayout_tv, "field 'flowlayout_tv'", TextView.class);
    target.store_intro = Utils.findRequiredViewAsType(source, R.id.store_intro, "field 'store_intro'", TextView.class);
    target.store_icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
    // The view with id time is stored in the field mTime.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.im_main = Utils.findRequiredViewAsType(source, R.id.im_main, "field 'im_main'", ImageView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", TextView.class);
    // Cast to TextView, so the lookup throws if im_main2 in the layout is some other widget type.
    target.im_main2 = Utils.findRequiredViewAsType(source, R.id.im_main2, "field 'im_main2'", TextView.class);
    // The description names only the method, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.location_txt, "method 'onViewClicked'");
    locationTxtView = view;
    // All five listeners pass the clicked view on, so onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'onViewClicked'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main2, "method 'onViewClicked'");
    rlMain2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onViewClicked'");
    itemViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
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
    YunYingAct target = this.target;
    // A second unbind() finds target already null and throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_name = null;
    target.flowlayout_tv = null;
    target.store_intro = null;
    target.store_icon = null;
    target.mTime = null;
    target.im_main = null;
    target.tuijian = null;
    target.im_main2 = null;

    // Listeners are removed through the binding's own references, because these views were never
    // activity fields.
    locationTxtView.setOnClickListener(null);
    locationTxtView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    rlMain2View.setOnClickListener(null);
    rlMain2View = null;
    itemViewView.setOnClickListener(null);
    itemViewView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
