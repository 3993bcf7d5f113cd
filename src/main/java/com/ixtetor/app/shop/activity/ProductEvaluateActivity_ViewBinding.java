/*
 * Wires ProductEvaluateActivity's bound fields and its onViewClicked handler to views in the
 * layout, and undoes that wiring in unbind. The one-argument constructor searches the activity's
 * decor view, and the two-argument one does the lookups, throwing through Utils if a required id
 * is missing or has the wrong type. The back and submit views are kept so unbind can clear their
 * click listeners. unbind works only once, because a second call throws.
 */
package com.ixtetor.app.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class ProductEvaluateActivity_ViewBinding implements Unbinder {
  private ProductEvaluateActivity target;

  /**
   * Held only so unbind can detach the click listeners set on these views.
   */
  private View icBackView;
  private View finishBtnView;

  @UiThread
  public ProductEvaluateActivity_ViewBinding(ProductEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductEvaluateActivity_ViewBinding(final ProductEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Both clickable views route to the same onViewClicked, which switches on the view id. The
    // debouncing listener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", AppCompatRatingBar.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", AppCompatRatingBar.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", AppCompatRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEvaluateActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.recycler_view = null;
    target.finishBtn = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // captured target.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
