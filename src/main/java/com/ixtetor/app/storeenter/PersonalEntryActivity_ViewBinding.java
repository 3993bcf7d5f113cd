/*
 * Binds PersonalEntryActivity's fields to the views in a root view and forwards five clickable
 * views to its onViewClicked. The constructor does all lookups at once. Each view is found by id
 * and cast to the field's type, and the clickable ones also get a debouncing listener. Those
 * clickable views are kept in this object so unbind can detach their listeners after clearing
 * every bound field on the activity.
 */
package com.ixtetor.app.storeenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Implements Unbinder so the activity's view references and click listeners can be released in one
 * call.
 */
public class PersonalEntryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-cleared check.
   */
  private PersonalEntryActivity target;

  /**
   * The clickable views are held here as well, because unbind nulls the activity's fields before
   * it detaches the listeners.
   */
  private View icBackView;
  private View selectAddressClickView;
  private View businessLicenceImgView;
  private View businessLicenceNImgView;
  private View commitView;

  @UiThread
  public PersonalEntryActivity_ViewBinding(PersonalEntryActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings name the field and method, and they only appear in the error raised
   * when a view is missing or has the wrong type.
   */
  @UiThread
  public PersonalEntryActivity_ViewBinding(final PersonalEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without one of these views fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener ignores a click that arrives right after another handled one, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast in one step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.companyNameEdit = Utils.findRequiredViewAsType(source, R.id.company_name_edit, "field 'companyNameEdit'", EditText.class);
    target.selectAddressTxt = Utils.findRequiredViewAsType(source, R.id.select_address_txt, "field 'selectAddressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address_view, "field 'selectAddressView' and method 'onViewClicked'");
    target.selectAddressView = Utils.castView(view, R.id.select_address_view, "field 'selectAddressView'", LinearLayout.class);
    selectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetailEdit = Utils.findRequiredViewAsType(source, R.id.address_detail_edit, "field 'addressDetailEdit'", EditText.class);
    target.registMoneyEdit = Utils.findRequiredViewAsType(source, R.id.regist_money_edit, "field 'registMoneyEdit'", EditText.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
    target.userPhoneEdit = Utils.findRequiredViewAsType(source, R.id.user_phone_edit, "field 'userPhoneEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.idcardEdit = Utils.findRequiredViewAsType(source, R.id.idcard_edit, "field 'idcardEdit'", EditText.class);
    target.homeAddressEdit = Utils.findRequiredViewAsType(source, R.id.home_address_edit, "field 'homeAddressEdit'", EditText.class);
    target.businessLicenceStartEdit = Utils.findRequiredViewAsType(source, R.id.business_licence_start_edit, "field 'businessLicenceStartEdit'", EditText.class);
    target.yyzzEndEdit = Utils.findRequiredViewAsType(source, R.id.yyzz_end_edit, "field 'yyzzEndEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.business_licence_number_electronic_img, "field 'businessLicenceNumberElectronicImg' and method 'onViewClicked'");
    target.businessLicenceNumberElectronicImg = Utils.castView(view, R.id.business_licence_number_electronic_img, "field 'businessLicenceNumberElectronicImg'", ImageView.class);
    businessLicenceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_licence_number_electronicn_img, "field 'businessLicenceNumberElectronicnImg' and method 'onViewClicked'");
    target.businessLicenceNumberElectronicnImg = Utils.castView(view, R.id.business_licence_number_electronicn_img, "field 'businessLicenceNumberElectronicnImg'", ImageView.class);
    businessLicenceNImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; onCreate only changes its visibility.
    target.ll_isauth = Utils.findRequiredViewAsType(source, R.id.ll_isauth, "field 'll_isauth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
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
    PersonalEntryActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is nulled so it no longer holds references to the view
    // tree.
    target.icBack = null;
    target.titleName = null;
    target.companyNameEdit = null;
    target.selectAddressTxt = null;
    target.selectAddressView = null;
    target.addressDetailEdit = null;
    target.registMoneyEdit = null;
    target.userNameEdit = null;
    target.userPhoneEdit = null;
    target.emailEdit = null;
    target.idcardEdit = null;
    target.homeAddressEdit = null;
    target.businessLicenceStartEdit = null;
    target.yyzzEndEdit = null;
    target.businessLicenceNumberElectronicImg = null;
    target.businessLicenceNumberElectronicnImg = null;
    target.ll_isauth = null;
    target.commit = null;

    // Listeners are removed from the kept views so later clicks cannot call into the unbound
    // activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    selectAddressClickView.setOnClickListener(null);
    selectAddressClickView = null;
    businessLicenceImgView.setOnClickListener(null);
    businessLicenceImgView = null;
    businessLicenceNImgView.setOnClickListener(null);
    businessLicenceNImgView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
