/*
 * Wires a PhoneChargeAct to its layout. The constructor finds each required view under the source
 * view, casts it to the field's declared type and stores it on the activity. For seven clickable
 * views it also installs a debouncing listener that forwards to the activity's
 * onViewClicked(View). Each of those views is kept in its own field here so that unbind() can
 * detach the listener later. unbind() may run only once: it clears every field it set on the
 * activity and every listener it installed, then drops its own references.
 */
package com.ixtetor.app.view.activity;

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

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PhoneChargeAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and that is how it detects a
   * second call.
   */
  private PhoneChargeAct target;

  /**
   * Holds the ic_back view only so unbind() can remove its click listener; the six fields below
   * play the same role for the other clickable views.
   */
  private View view2131297329;

  private View view2131298779;

  private View view2131297488;

  private View view2131297487;

  private View view2131298302;

  private View view2131296939;

  private View view2131298112;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window.
   * The layout must already be set, or the first required lookup fails.
   */
  @UiThread
  public PhoneChargeAct_ViewBinding(PhoneChargeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the field and, for clickable views, the method. If a
   * view is missing or has the wrong type, ButterKnife's failure message then names what was being
   * bound.
   */
  @UiThread
  public PhoneChargeAct_ViewBinding(final PhoneChargeAct target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view, since that view is needed both for the
    // cast and for attaching the listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // All seven listeners call the same onViewClicked, which tells the views apart by id.
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    view2131298779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rechargeEtPhone = Utils.findRequiredViewAsType(source, R.id.recharge_et_phone, "field 'rechargeEtPhone'", EditText.class);
    target.contractImg = Utils.findRequiredViewAsType(source, R.id.contract_img, "field 'contractImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperRecyclerView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    // jianBtn and jiaBtn are wired identically; any difference in what they do comes only from the
    // id check inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.jian_btn, "field 'jianBtn' and method 'onViewClicked'");
    target.jianBtn = Utils.castView(view, R.id.jian_btn, "field 'jianBtn'", ImageView.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuechongAccount = Utils.findRequiredViewAsType(source, R.id.yuechong_account, "field 'yuechongAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jia_btn, "field 'jiaBtn' and method 'onViewClicked'");
    target.jiaBtn = Utils.castView(view, R.id.jia_btn, "field 'jiaBtn'", ImageView.class);
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargePlan = Utils.findRequiredViewAsType(source, R.id.recharge_plan, "field 'rechargePlan'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.taocanView = Utils.findRequiredViewAsType(source, R.id.taocan_view, "field 'taocanView'", LinearLayout.class);
    target.selectTaocanName = Utils.findRequiredViewAsType(source, R.id.select_taocan_name, "field 'selectTaocanName'", TextView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.economyTxt = Utils.findRequiredViewAsType(source, R.id.economy_txt, "field 'economyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view2131298302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recharge_intro = Utils.findRequiredViewAsType(source, R.id.recharge_intro, "field 'recharge_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'coupon_view' and method 'onViewClicked'");
    target.coupon_view = Utils.castView(view, R.id.coupon_view, "field 'coupon_view'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_view, "field 'plan_view' and method 'onViewClicked'");
    target.plan_view = Utils.castView(view, R.id.plan_view, "field 'plan_view'", LinearLayout.class);
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so no view field is kept for it and unbind() only nulls the
    // activity's field.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  /**
   * Tears down everything the constructor set up; call it when the activity's views are being
   * discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing views, so a repeated call
    // throws IllegalStateException instead of touching the activity again.
    PhoneChargeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding filled, so the activity no longer holds views from the
    // discarded layout.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.location = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rechargeEtPhone = null;
    target.contractImg = null;
    target.recyclerview = null;
    target.xtablayout = null;
    target.jianBtn = null;
    target.yuechongAccount = null;
    target.jiaBtn = null;
    target.rechargePlan = null;
    target.couponCount = null;
    target.taocanView = null;
    target.selectTaocanName = null;
    target.moneyAll = null;
    target.economyTxt = null;
    target.recharge = null;
    target.recharge_intro = null;
    target.coupon_view = null;
    target.plan_view = null;
    target.ll_view = null;

    // Removes each listener before dropping the view reference. The listeners capture the
    // activity, so leaving them in place would keep the activity reachable through its views.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131298779.setOnClickListener(null);
    view2131298779 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131298302.setOnClickListener(null);
    view2131298302 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
  }
}
