/*
 * Binds the twelve annotated fields of GetOilCardAct to views found under a root and sends clicks
 * on back, the two card options and confirm to onViewClicked. The one-argument constructor takes
 * the activity window's decor view as root. The four clickable views are also kept here so unbind
 * can remove their DebouncingOnClickListener instances. unbind nulls every bound field, which the
 * activity's response listener detects through postageTxt, and a second call throws.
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

public class GetOilCardAct_ViewBinding implements Unbinder {
  private GetOilCardAct target;

  /**
   * These four references exist only so unbind can detach the click listeners.
   */
  private View icBackView;

  private View r1ZhongshihuaView;

  private View r2ZhongshiyouView;

  private View confirmBtnView;

  @UiThread
  public GetOilCardAct_ViewBinding(GetOilCardAct target) {
    // Delegates with the decor view, so every id must be found in the activity's whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOilCardAct_ViewBinding(final GetOilCardAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, used for fields without a
    // click handler.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views are found as plain View, remembered, cast to the field's type and then given
    // a listener; the description mentions both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Each listener forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r1_zhongshihua, "field 'r1Zhongshihua' and method 'onViewClicked'");
    target.r1Zhongshihua = Utils.castView(view, R.id.r1_zhongshihua, "field 'r1Zhongshihua'", RelativeLayout.class);
    r1ZhongshihuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconShihua = Utils.findRequiredViewAsType(source, R.id.icon_shihua, "field 'iconShihua'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r2_zhongshiyou, "field 'r2Zhongshiyou' and method 'onViewClicked'");
    target.r2Zhongshiyou = Utils.castView(view, R.id.r2_zhongshiyou, "field 'r2Zhongshiyou'", RelativeLayout.class);
    r2ZhongshiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconShiyou = Utils.findRequiredViewAsType(source, R.id.icon_shiyou, "field 'iconShiyou'", ImageView.class);
    target.receiverNameEdit = Utils.findRequiredViewAsType(source, R.id.receiver_name_edit, "field 'receiverNameEdit'", EditText.class);
    target.receiverPhoneEdit = Utils.findRequiredViewAsType(source, R.id.receiver_phone_edit, "field 'receiverPhoneEdit'", EditText.class);
    target.receiverAddressEdit = Utils.findRequiredViewAsType(source, R.id.receiver_address_edit, "field 'receiverAddressEdit'", EditText.class);
    target.postageTxt = Utils.findRequiredViewAsType(source, R.id.postage_txt, "field 'postageTxt'", TextView.class);
    target.getIntroTxt = Utils.findRequiredViewAsType(source, R.id.get_intro_txt, "field 'getIntroTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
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
    GetOilCardAct target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here rather than on a
    // null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.r1Zhongshihua = null;
    target.iconShihua = null;
    target.r2Zhongshiyou = null;
    target.iconShiyou = null;
    target.receiverNameEdit = null;
    target.receiverPhoneEdit = null;
    target.receiverAddressEdit = null;
    // Once this is null, the activity's listener ignores responses that arrive late.
    target.postageTxt = null;
    target.getIntroTxt = null;
    target.confirmBtn = null;

    // Removing the listeners keeps clicks from reaching an activity whose fields are now null.
    icBackView.setOnClickListener(null);
    icBackView = null;
    r1ZhongshihuaView.setOnClickListener(null);
    r1ZhongshihuaView = null;
    r2ZhongshiyouView.setOnClickListener(null);
    r2ZhongshiyouView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
