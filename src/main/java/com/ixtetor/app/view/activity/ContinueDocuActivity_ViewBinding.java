/*
 * Fills the activity's annotated view fields from a source view and sends clicks on five views to
 * onViewClicked; unbind undoes both. The constructor finds each view by id with ButterKnife's
 * Utils, which throws, using the quoted field text, if a view is missing or has the wrong type.
 * The five clickable views are also kept in their own fields so unbind can remove their listeners
 * after clearing the activity's fields. A second unbind throws because target is already null.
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

import com.ixtetor.app.R;

public class ContinueDocuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. That null check is what makes a repeat
   * unbind throw.
   */
  private ContinueDocuActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The next four fields do the same for the
   * other clickable views.
   */
  private View view2131297329;

  private View view2131297157;

  private View view2131298518;

  private View view2131299074;

  private View view2131296898;

  @UiThread
  public ContinueDocuActivity_ViewBinding(ContinueDocuActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueDocuActivity_ViewBinding(final ContinueDocuActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The raw View is kept for the listener and the stored field, while castView checks the type
    // before the view goes into the activity field.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, and onViewClicked
        // switches on that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following views are only looked up and typed; none of them gets a listener.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.selectZhuanjiaTxt = Utils.findRequiredViewAsType(source, R.id.select_zhuanjia_txt, "field 'selectZhuanjiaTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_zhuanjia_view, "field 'selectZhuanjiaView' and method 'onViewClicked'");
    target.selectZhuanjiaView = Utils.castView(view, R.id.select_zhuanjia_view, "field 'selectZhuanjiaView'", LinearLayout.class);
    view2131298518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wanfaTxt = Utils.findRequiredViewAsType(source, R.id.wanfa_txt, "field 'wanfaTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wanfa_view, "field 'wanfaView' and method 'onViewClicked'");
    target.wanfaView = Utils.castView(view, R.id.wanfa_view, "field 'wanfaView'", LinearLayout.class);
    view2131299074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jifenTxt = Utils.findRequiredViewAsType(source, R.id.jifen_txt, "field 'jifenTxt'", EditText.class);
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.jifen_view, "field 'jifenView'", LinearLayout.class);
    target.lunshuTxt = Utils.findRequiredViewAsType(source, R.id.lunshu_txt, "field 'lunshuTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onViewClicked'");
    target.confirm_btn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.select_icon1 = Utils.findRequiredViewAsType(source, R.id.select_icon1, "field 'select_icon1'", ImageView.class);
    target.select_icon2 = Utils.findRequiredViewAsType(source, R.id.select_icon2, "field 'select_icon2'", ImageView.class);
    target.lunshuView = Utils.findRequiredViewAsType(source, R.id.lunshu_view, "field 'lunshuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueDocuActivity target = this.target;
    // Stops a second unbind from running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.selectZhuanjiaTxt = null;
    target.selectZhuanjiaView = null;
    target.wanfaTxt = null;
    target.wanfaView = null;
    target.jifenTxt = null;
    target.jifenView = null;
    target.lunshuTxt = null;
    target.confirm_btn = null;
    target.select_icon1 = null;
    target.select_icon2 = null;
    target.lunshuView = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131298518.setOnClickListener(null);
    view2131298518 = null;
    view2131299074.setOnClickListener(null);
    view2131299074 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
