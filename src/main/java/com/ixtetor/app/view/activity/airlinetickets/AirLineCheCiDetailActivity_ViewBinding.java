/*
 * Links AirLineCheCiDetailActivity's fields to views in its layout and routes clicks on two of
 * them. Both constructors look up each id under a root view and store the view in the matching
 * field. ic_back and tongzhi_view also get debouncing listeners that forward to onViewClicked.
 * unbind nulls every field and detaches both listeners, and it can succeed only once per instance
 * because it checks and clears target first.
 */
package com.ixtetor.app.view.activity.airlinetickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class AirLineCheCiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared, and unbind uses that to reject
   * a second call.
   */
  private AirLineCheCiDetailActivity target;

  /**
   * Kept so unbind can remove the listener attached in the constructor.
   */
  private View icBackView;
  private View tongzhiViewView;

  @UiThread
  public AirLineCheCiDetailActivity_ViewBinding(AirLineCheCiDetailActivity target) {
    // Searches the whole window's decor view, so the activity must already have called
    // setContentView or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirLineCheCiDetailActivity_ViewBinding(final AirLineCheCiDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type; the quoted text
    // names the field in the error raised when the view is missing or of another type.
    target.trainNumberListview = Utils.findRequiredViewAsType(source, R.id.train_number_listview, "field 'trainNumberListview'", ListView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // Clickable ids are first fetched as a plain View so the same instance is cast into the field
    // and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap triggers only one finish or one screen push.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.huochepiaoJiantouHui = Utils.findRequiredViewAsType(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    target.trainReserveType = Utils.findRequiredViewAsType(source, R.id.train_reserve_type, "field 'trainReserveType'", TextView.class);
    target.trainReservePrice = Utils.findRequiredViewAsType(source, R.id.train_reserve_price, "field 'trainReservePrice'", TextView.class);
    target.buyIntroTxt = Utils.findRequiredViewAsType(source, R.id.buy_intro_txt, "field 'buyIntroTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tongzhi_view, "field 'tongzhi_view' and method 'onViewClicked'");
    target.tongzhi_view = Utils.castView(view, R.id.tongzhi_view, "field 'tongzhi_view'", LinearLayout.class);
    tongzhiViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainTicketIntro3 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro3, "field 'trainTicketIntro3'", RelativeLayout.class);
    target.notificationTxt = Utils.findRequiredViewAsType(source, R.id.notification_txt, "field 'notificationTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirLineCheCiDetailActivity target = this.target;
    // A second unbind on the same instance throws instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainNumberListview = null;
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.trainStartTime = null;
    target.trainStartCity = null;
    target.huochepiaoJiantouHui = null;
    target.trainExperenceTime = null;
    target.trainEndTime = null;
    target.trainEndCity = null;
    target.trainBanciTxt = null;
    target.trainReserveType = null;
    target.trainReservePrice = null;
    target.buyIntroTxt = null;
    target.tongzhi_view = null;
    target.trainTicketIntro3 = null;
    target.notificationTxt = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    tongzhiViewView.setOnClickListener(null);
    tongzhiViewView = null;
  }
}
