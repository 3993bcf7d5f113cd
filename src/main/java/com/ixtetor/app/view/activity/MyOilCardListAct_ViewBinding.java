/*
 * Wires MyOilCardListAct's annotated fields to views in its layout and sends taps on the back area
 * and the title's right button to onViewClicked. Each required lookup throws if the id is missing
 * or the view has another type. The two clickable views are kept so unbind can detach their
 * debouncing listeners after the target's fields are nulled. unbind may be called once; a second
 * call throws.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MyOilCardListAct_ViewBinding implements Unbinder {
  private MyOilCardListAct target;

  private View icBackClick;
  private View titleRightBtnClick;

  @UiThread
  public MyOilCardListAct_ViewBinding(MyOilCardListAct target) {
    // Searches from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCardListAct_ViewBinding(final MyOilCardListAct target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is not a TextView.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    // Looked up once, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    titleRightBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // Bound without a listener; the activity sets the adapter and the loading listener itself.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOilCardListAct target = this.target;
    // Guards against a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;

    // Detaching the listeners removes the last links from these views to the activity.
    icBackClick.setOnClickListener(null);
    icBackClick = null;
    titleRightBtnClick.setOnClickListener(null);
    titleRightBtnClick = null;
  }
}
