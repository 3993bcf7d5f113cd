/*
 * Binds views from the activity's layout to fields of a MyUserInfoSetActivity and attaches click
 * listeners to ten of them, each forwarding to target.onViewClicked. The two-argument constructor
 * does all lookups under a given root view, and the one-argument form uses the window's decor view
 * as that root. Every view that gets a listener is also kept in a viewXXXX field, so unbind can
 * detach it later. unbind works only once: it clears target first and throws if target is already
 * null, then nulls the activity's view fields and removes the listeners.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyUserInfoSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and a null value here is how a
   * second unbind call is detected.
   */
  private MyUserInfoSetActivity target;

  /**
   * Each viewXXXX field keeps one clickable view so unbind can remove the listener attached to it;
   * views bound without a listener need no such handle.
   */
  private View view1688;

  private View view1b25;

  private View view1b1f;

  private View view1b43;

  private View view1b31;

  private View view1b40;

  private View view1bae;

  private View view1bb7;

  private View view1bb4;

  private View view1bb5;

  /**
   * Uses the window's decor view as the search root, so every id bound below must be somewhere in
   * the activity's content hierarchy.
   */
  @UiThread
  public MyUserInfoSetActivity_ViewBinding(MyUserInfoSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source, stores the view in the matching field of target, and for
   * clickable ids also installs a listener. The order of the assignments does not matter, but
   * every required id must exist or the lookup throws.
   */
  @UiThread
  public MyUserInfoSetActivity_ViewBinding(final MyUserInfoSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it; the quoted text names the
    // field in the exception thrown when the view is missing or of another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.info_birthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'info_birthday'", TextView.class);
    target.info_gender = Utils.findRequiredViewAsType(source, R.id.info_gender, "field 'info_gender'", TextView.class);
    // Clickable views are first fetched as plain Views, so the same reference serves both the
    // typed field cast and the listener; onViewClicked receives the clicked view and can tell the
    // cases apart by its id.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view1688 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view1b25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_headicon_view, "field 'myHeadiconView' and method 'onViewClicked'");
    target.myHeadiconView = Utils.castView(view, R.id.my_headicon_view, "field 'myHeadiconView'", LinearLayout.class);
    view1b1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_view, "field 'bindPhoneView' and method 'onViewClicked'");
    target.bindPhoneView = Utils.castView(view, R.id.bind_phone_view, "field 'bindPhoneView'", AutoRelativeLayout.class);
    view1b43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_change_password, "field 'accountChangePassword' and method 'onViewClicked'");
    target.accountChangePassword = Utils.castView(view, R.id.account_change_password, "field 'accountChangePassword'", AutoLinearLayout.class);
    view1b31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The add_jianli_view id fills the field named mySetView.
    view = Utils.findRequiredView(source, R.id.add_jianli_view, "field 'mySetView' and method 'onViewClicked'");
    target.mySetView = Utils.castView(view, R.id.add_jianli_view, "field 'mySetView'", LinearLayout.class);
    view1b40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_out, "field 'accountSafeOut' and method 'onViewClicked'");
    target.accountSafeOut = Utils.castView(view, R.id.account_safe_out, "field 'accountSafeOut'", TextView.class);
    view1bae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bind_weixin_view = Utils.findRequiredViewAsType(source, R.id.bind_weixin_view, "field 'bind_weixin_view'", AutoLinearLayout.class);
    target.weix_txt = Utils.findRequiredViewAsType(source, R.id.weix_txt, "field 'weix_txt'", TextView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.info_id = Utils.findRequiredViewAsType(source, R.id.info_id, "field 'info_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_view, "field 'nameView' and method 'onViewClicked'");
    target.nameView = Utils.castView(view, R.id.name_view, "field 'nameView'", AutoRelativeLayout.class);
    view1bb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.realNameTxt = Utils.findRequiredViewAsType(source, R.id.real_name_txt, "field 'realNameTxt'", TextView.class);
    target.bindIdcardView = Utils.findRequiredViewAsType(source, R.id.bind_idcard_view, "field 'bindIdcardView'", AutoRelativeLayout.class);
    // qr_code and qr_code_list only get a listener; no field on target receives them, so view1bb4
    // and view1bb5 are their only references for unbind.
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'onViewClicked'");
    view1bb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_list, "method 'onViewClicked'");
    view1bb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserInfoSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.titleName = null;
    target.info_birthday = null;
    target.info_gender = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.userIcon = null;
    target.myHeadiconView = null;
    target.phoneTxt = null;
    target.bindPhoneView = null;
    target.accountChangePassword = null;
    target.mySetView = null;
    target.accountSafeOut = null;
    target.bind_weixin_view = null;
    target.weix_txt = null;
    target.titleRightBtn2 = null;
    target.nameTxt = null;
    target.info_id = null;
    target.nameView = null;
    target.realNameTxt = null;
    target.bindIdcardView = null;

    // Removes each forwarding listener, because each one captures target, and then drops the view
    // handle.
    view1688.setOnClickListener(null);
    view1688 = null;
    view1b25.setOnClickListener(null);
    view1b25 = null;
    view1b1f.setOnClickListener(null);
    view1b1f = null;
    view1b43.setOnClickListener(null);
    view1b43 = null;
    view1b31.setOnClickListener(null);
    view1b31 = null;
    view1b40.setOnClickListener(null);
    view1b40 = null;
    view1bae.setOnClickListener(null);
    view1bae = null;
    view1bb7.setOnClickListener(null);
    view1bb7 = null;
    view1bb4.setOnClickListener(null);
    view1bb4 = null;
    view1bb5.setOnClickListener(null);
    view1bb5 = null;
  }
}
