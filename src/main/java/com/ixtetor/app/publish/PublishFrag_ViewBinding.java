/*
 * Connects PublishFrag's annotated fields to the views with matching ids under the given root.
 * Taps on the search box and on the merchant-entry view are routed to the fragment's
 * onViewClicked. unbind reverses this: it nulls each field and removes both click listeners. It
 * may run only once.
 */
package com.ixtetor.app.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.view.customview.FlyBanner;

public class PublishFrag_ViewBinding implements Unbinder {
  private PublishFrag target;

  /**
   * Kept so unbind can remove the search box's click listener after the target's fields have been
   * cleared.
   */
  private View view2131298461;

  /**
   * The merchant-entry view, kept for the same listener cleanup.
   */
  private View view2131298603;

  @UiThread
  public PublishFrag_ViewBinding(final PublishFrag target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", TextView.class);
    view2131298461 = view;
    // The debouncing listener drops rapid repeat taps before passing the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.intro_txt = Utils.findRequiredViewAsType(source, R.id.intro_txt, "field 'intro_txt'", TextView.class);
    target.home_flybanner = Utils.findRequiredViewAsType(source, R.id.home_flybanner, "field 'home_flybanner'", FlyBanner.class);
    view = Utils.findRequiredView(source, R.id.sj_ruzhu_view, "field 'sjRuzhuView' and method 'onViewClicked'");
    target.sjRuzhuView = Utils.castView(view, R.id.sj_ruzhu_view, "field 'sjRuzhuView'", RelativeLayout.class);
    view2131298603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sjIcon = Utils.findRequiredViewAsType(source, R.id.sj_icon, "field 'sjIcon'", ImageView.class);
    target.homeClassfyRecyler = Utils.findRequiredViewAsType(source, R.id.home_classfy_recyler, "field 'homeClassfyRecyler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFrag target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.intro_txt = null;
    target.home_flybanner = null;
    target.sjRuzhuView = null;
    target.sjIcon = null;
    target.homeClassfyRecyler = null;

    // Removing the listeners stops the views from holding callbacks that lead back into the
    // fragment.
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298603.setOnClickListener(null);
    view2131298603 = null;
  }
}
