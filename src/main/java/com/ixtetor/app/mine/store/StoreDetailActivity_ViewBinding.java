/*
 * Wires a store detail screen's views into StoreDetailActivity's fields and connects three of them
 * to one click handler. The one-argument constructor searches the activity's whole window, so the
 * layout must already be set. The two-argument constructor searches any view tree it is given.
 * Each lookup stops with the quoted field text if an id is missing or the view has the wrong type.
 * The binding keeps the three clickable views itself, because unbind() clears the activity's
 * fields before it removes the listeners.
 */
package com.ixtetor.app.mine.store;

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

import com.ixtetor.app.R;

/**
 * Binds StoreDetailActivity's 15 view fields and sends clicks on 3 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(). Its null state is what the
   * second-call check reads.
   */
  private StoreDetailActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind() nulls target.titleRightBtn
   * before it removes this view's listener.
   */
  private View titleRightBtnView;

  private View icBackView;

  private View careBtnView;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // The decor view is the root of the activity's window, so every id below must already be in
    // the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted text in its message, when the id is absent or
    // the view is not a TextView. A layout mismatch therefore shows up here, not later as a null
    // field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    titleRightBtnView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and resets it on
    // the next main-thread pass. A quick double tap on any of these buttons reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked(View) and pass the tapped view, so
        // the handler has to tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headIconView = Utils.findRequiredViewAsType(source, R.id.head_icon_view, "field 'headIconView'", RelativeLayout.class);
    target.storeIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeIcon'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.care_btn, "field 'careBtn' and method 'onViewClicked'");
    target.careBtn = Utils.castView(view, R.id.care_btn, "field 'careBtn'", TextView.class);
    careBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'locationTxt'", TextView.class);
    target.longinTime = Utils.findRequiredViewAsType(source, R.id.longin_time, "field 'longinTime'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.storeTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'storeTitle'", TextView.class);
    target.storeContent = Utils.findRequiredViewAsType(source, R.id.store_content, "field 'storeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second call finds target already null and throws here, before it can touch the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleRightBtn = null;
    target.icBack = null;
    target.headIconView = null;
    target.storeIcon = null;
    target.storeName = null;
    target.careBtn = null;
    target.qrCode = null;
    target.userName = null;
    target.locationTxt = null;
    target.longinTime = null;
    target.phone = null;
    target.time = null;
    target.storeTitle = null;
    target.storeContent = null;

    // Uses the saved views because the activity's fields were nulled above. Removing the listener
    // also drops the anonymous listener's hold on target.
    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    careBtnView.setOnClickListener(null);
    careBtnView = null;
  }
}
