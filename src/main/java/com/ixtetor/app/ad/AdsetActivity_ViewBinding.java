/*
 * Attaches every view field of AdsetActivity to its layout view and sends taps on eleven of them
 * to one handler, onclick. Each tap passes the tapped view, so the activity can tell the views
 * apart by id. For each clickable view, the same view object is stored both in the activity field
 * and in a private field here. unbind clears all activity fields and then, through the private
 * references, removes each click listener. It must follow a successful construction and may run
 * once only.
 */
package com.ixtetor.app.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Holds the bound activity until unbind, plus one reference per clickable view; views without a
 * click handler are stored only on the activity.
 */
public class AdsetActivity_ViewBinding implements Unbinder {
  private AdsetActivity target;

  /**
   * Each of these eleven fields keeps a clickable view, so unbind can call
   * setOnClickListener(null) on it after the matching activity field has been set to null.
   */
  private View selectpicView;

  private View finishBtnView;

  private View icBackView;

  private View starttimeView;

  private View endtimeView;

  private View applyView;

  private View selectAdTypeView;

  private View lineView;

  private View invitationView;

  private View productView;

  private View selectAddressView;

  @UiThread
  public AdsetActivity_ViewBinding(AdsetActivity target) {
    // Looks up all ids under the activity window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsetActivity_ViewBinding(final AdsetActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view between lookup, cast and listener setup.
    View view;
    target.rvcPiclist = Utils.findRequiredViewAsType(source, R.id.rvc_piclist, "field 'rvcPiclist'", RecyclerView.class);
    // For a clickable view the lookup and the cast are split. findRequiredView throws when the id
    // is missing, and castView throws when the view is not of the field's type; the quoted
    // description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_selectpicture, "field 'tvSelectpic' and method 'onclick'");
    target.tvSelectpic = Utils.castView(view, R.id.tv_selectpicture, "field 'tvSelectpic'", TextView.class);
    selectpicView = view;
    // The debouncing listener suppresses rapid repeated taps. Every listener here forwards the
    // tapped view p0 rather than a fixed view, so one onclick serves all eleven.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The field tvRecord is filled from the finish_btn id, since field names and ids do not have
    // to match.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'tvRecord' and method 'onclick'");
    target.tvRecord = Utils.castView(view, R.id.finish_btn, "field 'tvRecord'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onclick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call and get no private
    // reference.
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_starttime, "field 'starttime' and method 'onclick'");
    target.starttime = Utils.castView(view, R.id.ll_starttime, "field 'starttime'", LinearLayout.class);
    starttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endtime, "field 'llEndtime' and method 'onclick'");
    target.llEndtime = Utils.castView(view, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    endtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.ivBannerpic = Utils.findRequiredViewAsType(source, R.id.iv_bannerpic, "field 'ivBannerpic'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onclick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvSelectAdType = Utils.findRequiredViewAsType(source, R.id.tv_selectAdType, "field 'tvSelectAdType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectAdType, "field 'llSelectAdType' and method 'onclick'");
    target.llSelectAdType = Utils.castView(view, R.id.ll_selectAdType, "field 'llSelectAdType'", LinearLayout.class);
    selectAdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The field keeps its spelling llIine as declared on the activity.
    view = Utils.findRequiredView(source, R.id.ll_line, "field 'llIine' and method 'onclick'");
    target.llIine = Utils.castView(view, R.id.ll_line, "field 'llIine'", LinearLayout.class);
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitation, "field 'llInvitation' and method 'onclick'");
    target.llInvitation = Utils.castView(view, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product, "field 'llProduct' and method 'onclick'");
    target.llProduct = Utils.castView(view, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvLinetitle = Utils.findRequiredViewAsType(source, R.id.tv_linetitle, "field 'tvLinetitle'", TextView.class);
    target.icBackIcon = Utils.findRequiredViewAsType(source, R.id.ic_back_icon, "field 'icBackIcon'", ImageView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_selectAddress, "field 'tvSelectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onclick'");
    target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", LinearLayout.class);
    selectAddressView = view;
    // This is the last of the eleven listeners; from here on the activity's onclick can receive
    // any of the clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the field be cleared first, so a second unbind finds null
    // and throws.
    AdsetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the activity from holding on to views after unbinding.
    target.rvcPiclist = null;
    target.tvSelectpic = null;
    target.tvRecord = null;
    target.icBack = null;
    target.clBanner = null;
    target.starttime = null;
    target.tvStartime = null;
    target.llEndtime = null;
    target.tvEndtime = null;
    target.ivBannerpic = null;
    target.titleName = null;
    target.tvApply = null;
    target.tvSelectAdType = null;
    target.llSelectAdType = null;
    target.llIine = null;
    target.tvLine = null;
    target.llInvitation = null;
    target.tvInvitation = null;
    target.llProduct = null;
    target.tvProduct = null;
    target.llPic = null;
    target.tvLinetitle = null;
    target.icBackIcon = null;
    target.tvSelectAddress = null;
    target.selectAddress = null;

    // Listeners are removed through the private references because the activity fields were
    // already nulled above.
    selectpicView.setOnClickListener(null);
    selectpicView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    starttimeView.setOnClickListener(null);
    starttimeView = null;
    endtimeView.setOnClickListener(null);
    endtimeView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    selectAdTypeView.setOnClickListener(null);
    selectAdTypeView = null;
    lineView.setOnClickListener(null);
    lineView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    productView.setOnClickListener(null);
    productView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
