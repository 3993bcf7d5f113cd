/*
 * Connects PublishActivity's title bar, finish button, resume text and recycler list fields to the
 * views of its layout. Taps on back, finish, the second title button and the resume text go to
 * onViewClicked(View). Construction fills every field, or throws at the first missing or mistyped
 * id. unbind() reverses this once: it clears the fields, then removes the listeners through views
 * kept here.
 */
package com.ixtetor.app.publish;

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

/**
 * Binds PublishActivity's 7 view fields and sends clicks on 4 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state guards against a second unbind.
   */
  private PublishActivity target;

  /**
   * The four stored views match the four listeners set below. unbind() needs them because it nulls
   * the activity's own fields first.
   */
  private View icBackView;

  private View finishBtnView;

  private View titleRightBtn2View;

  private View tvResumeView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the whole window, so setContentView must have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // title_right_btn is bound as titleRightBtn1 with no click listener. Only title_right_btn2
    // gets taps here.
    target.titleRightBtn1 = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast fails at bind time if the layout puts a class other than SuperRecyclerView at
    // recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn2, "field 'titleRightBtn2' and method 'onViewClicked'");
    target.titleRightBtn2 = Utils.castView(view, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    titleRightBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume, "field 'tvResume' and method 'onViewClicked'");
    target.tvResume = Utils.castView(view, R.id.tv_resume, "field 'tvResume'", TextView.class);
    tvResumeView = view;
    // Debounced like the other three: a second tap before the main thread resets the shared flag
    // is dropped.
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
    PublishActivity target = this.target;
    // Throws on the second call, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.titleRightBtn1 = null;
    target.finishBtn = null;
    target.recyclerView = null;
    target.titleRightBtn2 = null;
    target.tvResume = null;

    // Removing the listeners lets the views drop the anonymous listeners, which capture target.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    titleRightBtn2View.setOnClickListener(null);
    titleRightBtn2View = null;
    tvResumeView.setOnClickListener(null);
    tvResumeView = null;
  }
}
