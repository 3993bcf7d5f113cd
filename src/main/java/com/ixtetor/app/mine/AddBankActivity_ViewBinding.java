/*
 * Binds the views of AddBankActivity's layout into the activity's fields, and sends clicks on
 * three of them (back, verification code and bind) to the activity's onViewClicked. The
 * two-argument constructor looks up each id under the given root view. Each lookup fails with a
 * message naming the field if the view is missing or has the wrong type. The three clickable views
 * are also kept in fields of this binding so that unbind can detach their listeners after it has
 * nulled every activity field.
 */
package com.ixtetor.app.mine;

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

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the two fields below do the same
   * for the code and bind views.
   */
  private View view2131297329;

  private View view2131299031;

  private View view2131296657;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The plain View is fetched first and cast separately because it is needed both for the typed
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // ButterKnife's debouncing listener drops a click that arrives while another bound click is
    // still pending, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so onViewClicked has to tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.nameIntro = Utils.findRequiredViewAsType(source, R.id.name_intro, "field 'nameIntro'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bank_num, "field 'etBankNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'etPhone'", EditText.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", EditText.class);

    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vf_code, "field 'vf_code' and method 'onViewClicked'");
    target.vf_code = Utils.castView(view, R.id.vf_code, "field 'vf_code'", TextView.class);
    view2131299031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_go, "field 'bindGo' and method 'onViewClicked'");
    target.bindGo = Utils.castView(view, R.id.bind_go, "field 'bindGo'", Button.class);
    view2131296657 = view;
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
    AddBankActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.nameIntro = null;
    target.etName = null;
    target.etIdcard = null;
    target.etBankNum = null;
    target.etPhone = null;
    target.bank_name = null;
    target.loginEtCode = null;
    target.vf_code = null;
    target.bindGo = null;

    // Detaching the listeners stops the views from keeping a path back to the activity through the
    // anonymous listener objects.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131299031.setOnClickListener(null);
    view2131299031 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
