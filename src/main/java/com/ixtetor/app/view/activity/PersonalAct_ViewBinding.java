/*
 * Connects PersonalAct's ten annotated view fields to views in a layout and sends clicks on five
 * rows to the single onViewClicked(View), which switches on the clicked view's id. The
 * one-argument constructor takes the activity's decor view as the source, so it must run after
 * setContentView. Five private View fields keep the clickable views only so that unbind can remove
 * their listeners. unbind nulls every bound field and throws if it is called a second time.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class PersonalAct_ViewBinding implements Unbinder {
  private PersonalAct target;

  /**
   * One field per clickable view, each kept so that unbind can detach its listener.
   */
  private View view2131297329;

  private View view2131297961;

  private View view2131297833;

  private View view2131296956;

  private View view2131297831;

  @UiThread
  public PersonalAct_ViewBinding(PersonalAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAct_ViewBinding(final PersonalAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Views that also take a click handler are looked up once, then cast and stored, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for fields that have no
    // click handling.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.openAccountTxt = Utils.findRequiredViewAsType(source, R.id.open_account_txt, "field 'openAccountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_account_view, "field 'openAccountView' and method 'onViewClicked'");
    target.openAccountView = Utils.castView(view, R.id.open_account_view, "field 'openAccountView'", LinearLayout.class);
    view2131297961 = view;
    // Uses the same debouncing forwarder as the other rows, so rapid repeat taps on the
    // open-account row do not send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bank_view, "field 'myBankView' and method 'onViewClicked'");
    target.myBankView = Utils.castView(view, R.id.my_bank_view, "field 'myBankView'", LinearLayout.class);
    view2131297833 = view;
    // Bank-row clicks go to the same handler, which then checks the stored flags.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cunguan_guanli_view, "field 'cunguanGuanliView' and method 'onViewClicked'");
    target.cunguanGuanliView = Utils.castView(view, R.id.cunguan_guanli_view, "field 'cunguanGuanliView'", LinearLayout.class);
    view2131296956 = view;
    // Clicks on this row lead to the password-management request in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_view, "field 'myAddressView' and method 'onViewClicked'");
    target.myAddressView = Utils.castView(view, R.id.my_address_view, "field 'myAddressView'", LinearLayout.class);
    view2131297831 = view;
    // The address row only navigates, but it goes through the same shared handler.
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
    PersonalAct target = this.target;
    // Clearing target first means any later call fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.openAccountTxt = null;
    target.openAccountView = null;
    target.phone = null;
    target.myBankView = null;
    target.cunguanGuanliView = null;
    target.myAddressView = null;

    // Each listener is removed before its view reference is dropped, so none of the views keeps a
    // reference to the activity.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
  }
}
