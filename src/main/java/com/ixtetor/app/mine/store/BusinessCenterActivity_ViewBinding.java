/*
 * Binds BusinessCenterActivity's views by resource id and wires fourteen of them to the activity's
 * onViewClicked(View). For each clickable view the constructor does one lookup, stores the result
 * in the activity's field and in a binder field, then attaches a debouncing listener. The
 * remaining views are display-only and get a single typed lookup. unbind() clears the activity's
 * fields first, then removes the listeners through the binder's own references. It throws if the
 * binder was already cleared.
 */
package com.ixtetor.app.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds BusinessCenterActivity's 21 view fields and sends clicks on 14 views to onViewClicked.
 * unbind() clears the fields and removes the click listeners, and throws if called twice.
 */
public class BusinessCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). The null check there relies on this field to
   * reject a second call.
   */
  private BusinessCenterActivity target;

  /**
   * This and the thirteen fields below mirror the clickable activity fields, so unbind() can reach
   * the views after the activity's references are nulled.
   */
  private View icBackView;

  private View dpGuanliViewView;

  private View shangpingGuanliViewView;

  private View daizhifuView;

  private View daifahuoView;

  private View daishouhuoView;

  private View yiquxiaoView;

  private View pingjiaView;

  private View guanzhuwodeView;

  private View tuikuanView;

  private View tuihuoView;

  private View fenxiangView;

  private View fenleiguanliView;

  /**
   * Last of the fourteen listener holders. A clickable view added to the layout needs a field like
   * this and matching lines in unbind().
   */
  private View lookOverAllOrderView;

  @UiThread
  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target) {
    // The decor view contains the layout only after the activity has set its content view;
    // otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCenterActivity_ViewBinding(final BusinessCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if ic_back is missing under source.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    // Here ic_back must be an ImageView, while the other binders in this document cast the same id
    // to LinearLayout. Each layout's widget type must match its own binder, or castView throws.
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // DebouncingOnClickListener drops repeat clicks before doClick runs. Its enabled flag is
    // shared by all instances, so two of these views tapped in the same frame deliver only the
    // first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view, so onViewClicked(View) must branch on that
        // view to tell the fourteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // The header's state text, user icon and name are display-only: typed lookups with no
    // listener.
    target.businessState = Utils.findRequiredViewAsType(source, R.id.business_state, "field 'businessState'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'businessName'", TextView.class);
    // The icon and text inside the shop-management row are bound on their own; taps on the row are
    // handled by dp_guanli_view below.
    target.dianpuGlIcon = Utils.findRequiredViewAsType(source, R.id.dianpu_gl_icon, "field 'dianpuGlIcon'", ImageView.class);
    target.dianpuGlTxt = Utils.findRequiredViewAsType(source, R.id.dianpu_gl_txt, "field 'dianpuGlTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dp_guanli_view, "field 'dpGuanliView' and method 'onViewClicked'");
    target.dpGuanliView = Utils.castView(view, R.id.dp_guanli_view, "field 'dpGuanliView'", RelativeLayout.class);
    dpGuanliViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the product-management row: its icon and text are display-only, and the
    // clickable container follows.
    target.shangpingGlIcon = Utils.findRequiredViewAsType(source, R.id.shangping_gl_icon, "field 'shangpingGlIcon'", ImageView.class);
    target.spGlTxt = Utils.findRequiredViewAsType(source, R.id.sp_gl_txt, "field 'spGlTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangping_guanli_view, "field 'shangpingGuanliView' and method 'onViewClicked'");
    target.shangpingGuanliView = Utils.castView(view, R.id.shangping_guanli_view, "field 'shangpingGuanliView'", RelativeLayout.class);
    shangpingGuanliViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first of ten TextViews that all call the same handler. Lookups run in order, so a
    // missing id here stops binding and leaves every later field unset.
    view = Utils.findRequiredView(source, R.id.daizhifu, "field 'daizhifu' and method 'onViewClicked'");
    target.daizhifu = Utils.castView(view, R.id.daizhifu, "field 'daizhifu'", TextView.class);
    daizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "field 'daifahuo' and method 'onViewClicked'");
    target.daifahuo = Utils.castView(view, R.id.daifahuo, "field 'daifahuo'", TextView.class);
    daifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishouhuo, "field 'daishouhuo' and method 'onViewClicked'");
    target.daishouhuo = Utils.castView(view, R.id.daishouhuo, "field 'daishouhuo'", TextView.class);
    daishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiquxiao, "field 'yiquxiao' and method 'onViewClicked'");
    target.yiquxiao = Utils.castView(view, R.id.yiquxiao, "field 'yiquxiao'", TextView.class);
    yiquxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onViewClicked'");
    target.pingjia = Utils.castView(view, R.id.pingjia, "field 'pingjia'", TextView.class);
    pingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhuwode, "field 'guanzhuwode' and method 'onViewClicked'");
    target.guanzhuwode = Utils.castView(view, R.id.guanzhuwode, "field 'guanzhuwode'", TextView.class);
    guanzhuwodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuikuan, "field 'tuikuan' and method 'onViewClicked'");
    target.tuikuan = Utils.castView(view, R.id.tuikuan, "field 'tuikuan'", TextView.class);
    tuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuihuo, "field 'tuihuo' and method 'onViewClicked'");
    target.tuihuo = Utils.castView(view, R.id.tuihuo, "field 'tuihuo'", TextView.class);
    tuihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", TextView.class);
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenleiguanli, "field 'fenleiguanli' and method 'onViewClicked'");
    target.fenleiguanli = Utils.castView(view, R.id.fenleiguanli, "field 'fenleiguanli'", TextView.class);
    fenleiguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only LinearLayout among the clickable views; castView throws if the layout declares
    // another type for look_over_all_order.
    view = Utils.findRequiredView(source, R.id.look_over_all_order, "field 'lookOverAllOrder' and method 'onViewClicked'");
    target.lookOverAllOrder = Utils.castView(view, R.id.look_over_all_order, "field 'lookOverAllOrder'", LinearLayout.class);
    lookOverAllOrderView = view;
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
    BusinessCenterActivity target = this.target;
    // The first unbind() nulls target, so a repeat call throws here and the null listener fields
    // below are never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to all twenty-one bound views, including the display-only
    // ones that have no binder field.
    target.icBack = null;
    target.businessState = null;
    target.userIcon = null;
    target.businessName = null;
    target.dianpuGlIcon = null;
    target.dianpuGlTxt = null;
    target.dpGuanliView = null;
    target.shangpingGlIcon = null;
    target.spGlTxt = null;
    target.shangpingGuanliView = null;
    target.daizhifu = null;
    target.daifahuo = null;
    target.daishouhuo = null;
    target.yiquxiao = null;
    target.pingjia = null;
    target.guanzhuwode = null;
    target.tuikuan = null;
    target.tuihuo = null;
    target.fenxiang = null;
    target.fenleiguanli = null;
    target.lookOverAllOrder = null;

    // Each listener captures the activity, so removing all fourteen releases the views' links to
    // it. Nulling each binder field afterwards drops the binder's view references.
    icBackView.setOnClickListener(null);
    icBackView = null;
    dpGuanliViewView.setOnClickListener(null);
    dpGuanliViewView = null;
    shangpingGuanliViewView.setOnClickListener(null);
    shangpingGuanliViewView = null;
    daizhifuView.setOnClickListener(null);
    daizhifuView = null;
    daifahuoView.setOnClickListener(null);
    daifahuoView = null;
    daishouhuoView.setOnClickListener(null);
    daishouhuoView = null;
    yiquxiaoView.setOnClickListener(null);
    yiquxiaoView = null;
    pingjiaView.setOnClickListener(null);
    pingjiaView = null;
    guanzhuwodeView.setOnClickListener(null);
    guanzhuwodeView = null;
    tuikuanView.setOnClickListener(null);
    tuikuanView = null;
    tuihuoView.setOnClickListener(null);
    tuihuoView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    fenleiguanliView.setOnClickListener(null);
    fenleiguanliView = null;
    // A listener left attached here would keep the activity reachable from this view after
    // unbind().
    lookOverAllOrderView.setOnClickListener(null);
    lookOverAllOrderView = null;
  }
}
