/*
 * Looks up each view the certification-store screen uses inside a given root view and stores it in
 * the matching field of MyCertificationStoreActivity. It also attaches click handlers to eleven of
 * those views. The constructor does all of this at once. unbind reverses it by nulling the
 * activity's fields, removing the listeners and clearing its own target reference. Between the two
 * calls, the binding keeps the activity reachable through both the target field and the listeners'
 * closures, and unbind may succeed only once per binding.
 */
package com.ixtetor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Implements Unbinder so the activity's bindings can be released through that common interface.
 */
public class MyCertificationStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * which uses that null as its already-unbound marker.
   */
  private MyCertificationStoreActivity target;

  /**
   * Each of the eleven View fields below holds one clickable view found in the constructor, kept
   * only so unbind can remove its click listener; views bound without a listener need no such
   * field.
   */
  private View view2131297329;

  private View view2131297157;

  private View view2131297090;

  private View view2131298491;

  private View view2131298529;

  private View view2131297477;

  private View view2131297478;

  private View view2131297479;

  private View view2131296898;

  private View view2131297647;

  private View view2131298666;

  @UiThread
  public MyCertificationStoreActivity_ViewBinding(MyCertificationStoreActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content view must already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationStoreActivity_ViewBinding(final MyCertificationStoreActivity target,
      View source) {
    // Stored before any lookup so that unbind can later reach the activity's fields.
    this.target = target;

    // Reused scratch variable for each clickable view: it is found first as a plain View and then
    // cast, so the same reference can receive a listener and be saved for unbind.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view has
    // another type; the quoted text names the field in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The description names both the field and backClick, so a missing-view error says what
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'backClick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // DebouncingOnClickListener drops a click that follows another too closely before forwarding
    // to doClick, so one double tap does not run backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // finish_btn is routed to editClick, not to a method of its own name; the activity must keep
    // editClick taking a single View argument.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'editClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", TextView.class);
    view2131297090 = view;
    // From here on every listener calls the single onViewClicked(View), so the activity has to
    // tell et_area, select_icon, service_intro, the three pictures, confirm_btn, ll_identity and
    // store_icon apart by the view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAdress = Utils.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetailAdress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_icon, "field 'selectIcon' and method 'onViewClicked'");
    target.selectIcon = Utils.castView(view, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    view2131298491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_intro, "field 'serviceIntro' and method 'onViewClicked'");
    target.serviceIntro = Utils.castView(view, R.id.service_intro, "field 'serviceIntro'", TextView.class);
    view2131298529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
    target.llPermit = Utils.findRequiredViewAsType(source, R.id.ll_permit, "field 'llPermit'", LinearLayout.class);
    // The three picture views each get a listener, while their llPictureN_1 neighbours are bound
    // without one and have no saved View field.
    view = Utils.findRequiredView(source, R.id.iv_picture1, "field 'ivPicture1' and method 'onViewClicked'");
    target.ivPicture1 = Utils.castView(view, R.id.iv_picture1, "field 'ivPicture1'", ImageView.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPicture1_1 = Utils.findRequiredViewAsType(source, R.id.ll_picture1_1, "field 'llPicture1_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture2, "field 'ivPicture2' and method 'onViewClicked'");
    target.ivPicture2 = Utils.castView(view, R.id.iv_picture2, "field 'ivPicture2'", ImageView.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPicture2_1 = Utils.findRequiredViewAsType(source, R.id.ll_picture2_1, "field 'llPicture2_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture3, "field 'ivPicture3' and method 'onViewClicked'");
    target.ivPicture3 = Utils.castView(view, R.id.iv_picture3, "field 'ivPicture3'", ImageView.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPicture3_1 = Utils.findRequiredViewAsType(source, R.id.ll_picture3_1, "field 'llPicture3_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.error_info = Utils.findRequiredViewAsType(source, R.id.error_info, "field 'error_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onViewClicked'");
    target.llIdentity = Utils.castView(view, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStoreIntro = Utils.findRequiredViewAsType(source, R.id.et_store_intro, "field 'etStoreIntro'", EditText.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.llAn = Utils.findRequiredViewAsType(source, R.id.ll_an, "field 'llAn'", LinearLayout.class);
    target.store_view = Utils.findRequiredViewAsType(source, R.id.store_view, "field 'store_view'", LinearLayout.class);
    target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", EditText.class);
    target.store_des_edit = Utils.findRequiredViewAsType(source, R.id.store_des_edit, "field 'store_des_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.store_icon, "field 'store_icon' and method 'onViewClicked'");
    target.store_icon = Utils.castView(view, R.id.store_icon, "field 'store_icon'", ImageView.class);
    view2131298666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.store_icon_show_name = Utils.findRequiredViewAsType(source, R.id.store_icon_show_name, "field 'store_icon_show_name'", TextView.class);
    target.store_show_name = Utils.findRequiredViewAsType(source, R.id.store_show_name, "field 'store_show_name'", TextView.class);
    target.store_show_desc = Utils.findRequiredViewAsType(source, R.id.store_show_desc, "field 'store_show_desc'", TextView.class);
    target.renzheng_text = Utils.findRequiredViewAsType(source, R.id.renzheng_text, "field 'renzheng_text'", TextView.class);
    target.renzheng_text1 = Utils.findRequiredViewAsType(source, R.id.renzheng_text1, "field 'renzheng_text1'", TextView.class);
    target.renzheng_img = Utils.findRequiredViewAsType(source, R.id.renzheng_img, "field 'renzheng_img'", ImageView.class);
    target.ll_renzheng = Utils.findRequiredViewAsType(source, R.id.ll_renzheng, "field 'll_renzheng'", LinearLayout.class);
    // Last lookup. If any earlier required view is missing, the constructor throws before reaching
    // here, leaving the activity's fields only partly set and some listeners already attached.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificationStoreActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked as used before any field is touched.
    this.target = null;

    // Every field the constructor set is nulled, so the activity stops holding these views; code
    // in the activity that runs after unbind sees null in all of them.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.etName = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.etArea = null;
    target.etDetailAdress = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;
    target.llPermit = null;
    target.ivPicture1 = null;
    target.llPicture1_1 = null;
    target.ivPicture2 = null;
    target.llPicture2_1 = null;
    target.ivPicture3 = null;
    target.llPicture3_1 = null;
    target.confirmBtn = null;
    target.error_info = null;
    target.llIdentity = null;
    target.etStoreIntro = null;
    target.linear2 = null;
    target.tvIdentity = null;
    target.llAn = null;
    target.store_view = null;
    target.et_store_name = null;
    target.store_des_edit = null;
    target.store_icon = null;
    target.store_icon_show_name = null;
    target.store_show_name = null;
    target.store_show_desc = null;
    target.renzheng_text = null;
    target.renzheng_text1 = null;
    target.renzheng_img = null;
    target.ll_renzheng = null;
    target.scrollview = null;

    // The anonymous listeners capture the final target parameter, so removing them from their
    // views drops those references back to the activity; each saved field is then nulled as well.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131298491.setOnClickListener(null);
    view2131298491 = null;
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131298666.setOnClickListener(null);
    view2131298666 = null;
  }
}
