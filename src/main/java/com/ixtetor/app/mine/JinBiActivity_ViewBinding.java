/*
 * Links JinBiActivity's annotated fields to views in its layout and sends clicks on ic_back and
 * vip_intro to the shared onViewClicked(View), which tells them apart by view id. Both clickable
 * views are kept so unbind can remove their listeners. unbind also sets every bound field to null
 * and refuses a second call.
 */
package com.ixtetor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class JinBiActivity_ViewBinding implements Unbinder {
  private JinBiActivity target;

  private View icBackView;

  private View vipIntroView;

  @UiThread
  public JinBiActivity_ViewBinding(JinBiActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinBiActivity_ViewBinding(final JinBiActivity target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click method is found once, cast, and stored so unbind
    // can clean it up later.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.vipEnterTxt = Utils.findRequiredViewAsType(source, R.id.vip_enter_txt, "field 'vipEnterTxt'", TextView.class);
    target.vipEnterTxt2 = Utils.findRequiredViewAsType(source, R.id.vip_enter_txt2, "field 'vipEnterTxt2'", TextView.class);
    target.tuijianPrice = Utils.findRequiredViewAsType(source, R.id.tuijian_price, "field 'tuijianPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_intro, "field 'vip_intro' and method 'onViewClicked'");
    target.vip_intro = Utils.castView(view, R.id.vip_intro, "field 'vip_intro'", TextView.class);
    vipIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.merit = Utils.findRequiredViewAsType(source, R.id.merit, "field 'merit'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinBiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the exception above.
    this.target = null;

    target.icBack = null;
    target.introduce = null;
    target.vipEnterTxt = null;
    target.vipEnterTxt2 = null;
    target.tuijianPrice = null;
    target.vip_intro = null;
    target.merit = null;
    target.list = null;

    // Removing the listeners means these views no longer reach the activity through them after
    // unbind.
    icBackView.setOnClickListener(null);
    icBackView = null;
    vipIntroView.setOnClickListener(null);
    vipIntroView = null;
  }
}
