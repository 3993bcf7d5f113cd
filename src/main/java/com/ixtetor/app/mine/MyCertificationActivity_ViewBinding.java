/*
 * Binds MyCertificationActivity's views. Each id is looked up in the root view, cast and stored on
 * the activity. The clickable ones also get a debouncing listener that passes the tapped view to
 * onViewClicked, plus a saved reference so unbind() can detach it. Construct after the content
 * view is set; once unbind() has run, the binding cannot be used again.
 */
package com.ixtetor.app.mine;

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

/**
 * Binds MyCertificationActivity's 17 view fields and sends clicks on 6 views to onViewClicked.
 * unbind() clears the fields and removes the click listeners, and throws if called twice.
 */
public class MyCertificationActivity_ViewBinding implements Unbinder {
  private MyCertificationActivity target;

  private View icBackView;

  private View etAreaView;

  private View selectIconView;

  private View serviceIntroView;

  private View confirmBtnView;

  private View uploadImgView;

  /**
   * Searches the window's decor view, the root of the whole window, so it works only after the
   * activity's layout is in place. Before that, the first required lookup throws.
   */
  @UiThread
  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order shown and stop at the first missing id or wrong type with an
   * IllegalStateException. The fields assigned so far stay set.
   */
  @UiThread
  public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
    this.target = target;

    View view;
    // titleRightBtn, titleName, titleView, finishBtn and the form EditTexts are only assigned; no
    // listener is attached to them here.
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.error_info = Utils.findRequiredViewAsType(source, R.id.error_info, "field 'error_info'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // et_area is bound as a TextView with a click listener, unlike the EditText fields around it,
    // so a tap on it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", TextView.class);
    etAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAdress = Utils.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetailAdress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_icon, "field 'selectIcon' and method 'onViewClicked'");
    target.selectIcon = Utils.castView(view, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    selectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_intro, "field 'serviceIntro' and method 'onViewClicked'");
    target.serviceIntro = Utils.castView(view, R.id.service_intro, "field 'serviceIntro'", TextView.class);
    serviceIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field upload_img is paired with the saved reference uploadImgView. unbind() must detach
    // that same saved view, because the field itself is nulled first.
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'upload_img' and method 'onViewClicked'");
    target.upload_img = Utils.castView(view, R.id.upload_img, "field 'upload_img'", ImageView.class);
    uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.upload_view = Utils.findRequiredViewAsType(source, R.id.upload_view, "field 'upload_view'", LinearLayout.class);
  }

  /**
   * Nulls target first so a second call throws. It then clears the 17 fields and detaches the six
   * listeners, each of which holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightBtn = null;
    target.icBack = null;
    target.titleName = null;
    target.titleView = null;
    target.error_info = null;
    target.etName = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.etArea = null;
    target.etDetailAdress = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;
    target.finishBtn = null;
    target.confirmBtn = null;
    target.upload_img = null;
    target.upload_view = null;

    // Listeners are removed through the saved references, since the activity's fields were set to
    // null just above.
    icBackView.setOnClickListener(null);
    icBackView = null;
    etAreaView.setOnClickListener(null);
    etAreaView = null;
    selectIconView.setOnClickListener(null);
    selectIconView = null;
    serviceIntroView.setOnClickListener(null);
    serviceIntroView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    uploadImgView.setOnClickListener(null);
    uploadImgView = null;
  }
}
