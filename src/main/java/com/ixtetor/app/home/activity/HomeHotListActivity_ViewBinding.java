/*
 * Connects HomeHotListActivity's view fields to the views in its layout, sends clicks on the back
 * button and both right title buttons to its onViewClicked, and undoes all of this in unbind. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id under the given root, fails if an id is absent, and casts the view to the
 * field's type. The three clickable views are also kept in fields of this object, so unbind can
 * still detach their listeners after it has nulled the target's fields.
 */
package com.ixtetor.app.home.activity;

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
import com.ixtetor.app.view.customview.multeselector.MultiClassView;
import com.ixtetor.app.view.customview.multeselector.TabClassView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class HomeHotListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call detectable.
   */
  private HomeHotListActivity target;

  /**
   * icBackView, titleRightBtnView and titleRightBtn2View hold the same views as the target's
   * fields, but they outlive the clearing of those fields in unbind.
   */
  private View icBackView;

  private View titleRightBtnView;

  private View titleRightBtn2View;

  @UiThread
  public HomeHotListActivity_ViewBinding(HomeHotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeHotListActivity_ViewBinding(final HomeHotListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Fetched first as a plain View so one lookup serves three uses: the typed field, the
    // listener, and the saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once; p0 is the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    titleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tabclass = Utils.findRequiredViewAsType(source, R.id.tabclass, "field 'tabclass'", TabClassView.class);
    target.multiClassView = Utils.findRequiredViewAsType(source, R.id.multview, "field 'multiClassView'", MultiClassView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn2, "field 'titleRightBtn2' and method 'onViewClicked'");
    target.titleRightBtn2 = Utils.castView(view, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    titleRightBtn2View = view;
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
    HomeHotListActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws here instead of touching views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.tabclass = null;
    target.multiClassView = null;
    target.titleRightBtn2 = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // saved views are released.
    icBackView.setOnClickListener(null);
    icBackView = null;
    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
    titleRightBtn2View.setOnClickListener(null);
    titleRightBtn2View = null;
  }
}
