/*
 * Wires ExamineResulteActivity's views to its fields and routes taps on the back, publish and
 * exit-home views to one onViewClicked, which tells them apart by the view passed in. The
 * one-argument constructor searches the activity's decor view, the two-argument one any given
 * root. Both must run on the UI thread after the layout is in place, because each lookup throws
 * when an id is missing from the tree. The three clickable views are kept in their own fields so
 * unbind can detach their listeners once the activity's fields are nulled.
 */
package com.ixtetor.app.storeenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds ExamineResulteActivity's 7 view fields and sends clicks on 3 views to onViewClicked.
 * unbind() clears the fields and removes the click listeners, and throws if called twice.
 */
public class ExamineResulteActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this to reject a second call.
   */
  private ExamineResulteActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same object is also stored
   * in target.icBack.
   */
  private View icBackView;

  private View puhlishBtnView;

  private View exitHomeView;

  @UiThread
  public ExamineResulteActivity_ViewBinding(ExamineResulteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineResulteActivity_ViewBinding(final ExamineResulteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when ic_back is
    // absent, and castView throws when the view is not a LinearLayout, so a layout mismatch fails
    // here at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener ignores further debounced clicks until the main thread runs its next
    // queued task after an accepted one, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.puhlish_btn, "field 'puhlishBtn' and method 'onViewClicked'");
    target.puhlishBtn = Utils.castView(view, R.id.puhlish_btn, "field 'puhlishBtn'", Button.class);
    puhlishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_home, "field 'exitHome' and method 'onViewClicked'");
    target.exitHome = Utils.castView(view, R.id.exit_home, "field 'exitHome'", Button.class);
    exitHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.message1 = Utils.findRequiredViewAsType(source, R.id.message1, "field 'message1'", TextView.class);
    target.message2 = Utils.findRequiredViewAsType(source, R.id.message2, "field 'message2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineResulteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets means a second unbind hits the null check above instead of
    // touching the views again.
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.puhlishBtn = null;
    target.exitHome = null;
    target.message1 = null;
    target.message2 = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener holds the
    // activity and the views can outlive this binding.
    icBackView.setOnClickListener(null);
    icBackView = null;
    puhlishBtnView.setOnClickListener(null);
    puhlishBtnView = null;
    exitHomeView.setOnClickListener(null);
    exitHomeView = null;
  }
}
