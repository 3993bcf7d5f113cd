/*
 * Connects the views of the AddOilCardAct screen to its annotated fields, and sends clicks on six
 * of them to the activity's onViewClicked. unbind undoes all of this. Each required view is looked
 * up under a source root, and a missing or wrongly typed view stops construction with an error.
 * Each clickable view is also kept in a private field so unbind can detach its listener. Construct
 * once, then unbind once; a second unbind throws.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class AddOilCardAct_ViewBinding implements Unbinder {
  /**
   * The activity being filled. Nulling it in unbind marks the bindings as cleared.
   */
  private AddOilCardAct target;

  /**
   * These six fields hold the clickable views so unbind can remove their listeners. Only the
   * constructor sets them.
   */
  private View view2131297329;

  private View view2131298266;

  private View view2131298268;

  private View view2131298205;

  private View view2131296898;

  private View view2131298532;

  @UiThread
  public AddOilCardAct_ViewBinding(AddOilCardAct target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // first. ButterKnife.bind in onCreate follows that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOilCardAct_ViewBinding(final AddOilCardAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or has another type. The quoted
    // text names the field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.icon_shihua = Utils.findRequiredViewAsType(source, R.id.icon_shihua, "field 'icon_shihua'", ImageView.class);
    // Clickable views are fetched as a plain View and then cast, so the same object can be stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.r1_zhongshihua, "field 'r1Zhongshihua' and method 'onViewClicked'");
    target.r1Zhongshihua = Utils.castView(view, R.id.r1_zhongshihua, "field 'r1Zhongshihua'", RelativeLayout.class);
    view2131298266 = view;
    // Debouncing ignores a click that follows another too closely, so one quick double tap on a
    // card-kind row or the confirm button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon_shiyou = Utils.findRequiredViewAsType(source, R.id.icon_shiyou, "field 'icon_shiyou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r2_zhongshiyou, "field 'r2Zhongshiyou' and method 'onViewClicked'");
    target.r2Zhongshiyou = Utils.castView(view, R.id.r2_zhongshiyou, "field 'r2Zhongshiyou'", RelativeLayout.class);
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four input fields and the agreement icon are bound without listeners. The activity reads
    // or changes them inside onViewClicked.
    target.oidcardNumEdit = Utils.findRequiredViewAsType(source, R.id.oidcard_num_edit, "field 'oidcardNumEdit'", EditText.class);
    target.oidcardNumEditConfirm = Utils.findRequiredViewAsType(source, R.id.oidcard_num_edit_confirm, "field 'oidcardNumEditConfirm'", EditText.class);
    target.cardholderEdit = Utils.findRequiredViewAsType(source, R.id.cardholder_edit, "field 'cardholderEdit'", EditText.class);
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phone_num_edit, "field 'phoneNumEdit'", EditText.class);
    target.iconProtocolSelect = Utils.findRequiredViewAsType(source, R.id.icon_protocol_select, "field 'iconProtocolSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.protocol_view, "field 'protocolView' and method 'onViewClicked'");
    target.protocolView = Utils.castView(view, R.id.protocol_view, "field 'protocolView'", LinearLayout.class);
    view2131298205 = view;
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
    view = Utils.findRequiredView(source, R.id.service_protocol, "field 'service_protocol' and method 'onViewClicked'");
    target.service_protocol = Utils.castView(view, R.id.service_protocol, "field 'service_protocol'", TextView.class);
    view2131298532 = view;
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
    AddOilCardAct target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops pointing at its views after release.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.icon_shihua = null;
    target.r1Zhongshihua = null;
    target.icon_shiyou = null;
    target.r2Zhongshiyou = null;
    target.oidcardNumEdit = null;
    target.oidcardNumEditConfirm = null;
    target.cardholderEdit = null;
    target.phoneNumEdit = null;
    target.iconProtocolSelect = null;
    target.protocolView = null;
    target.confirmBtn = null;
    target.service_protocol = null;

    // Each listener keeps the activity through the captured target. Removing them means the views
    // no longer hold the activity.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131298268.setOnClickListener(null);
    view2131298268 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131298532.setOnClickListener(null);
    view2131298532 = null;
  }
}
