/*
 * Looks up CommentActivity's views by id inside a source view, stores them in the activity's
 * fields, and attaches debounced click listeners that forward to the activity. The binding keeps
 * the activity and both clickable views from construction until unbind(), so it can null those
 * fields and detach exactly the listeners it set.
 */
package com.ixtetor.app.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds CommentActivity's 6 view fields and sends clicks on 2 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() reads it first to tell a repeated call from the first.
   */
  private CommentActivity target;

  /**
   * Kept only so unbind() can detach the listener from the same view it was set on.
   */
  private View commitBtnView;

  private View icBackView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is of another class, so binding stops at the first such view.
    target.imgRecycler = Utils.findRequiredViewAsType(source, R.id.img_recycler, "field 'imgRecycler'", RecyclerView.class);
    target.starRecycler = Utils.findRequiredViewAsType(source, R.id.star_recycler, "field 'starRecycler'", SuperRecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    // The debouncing listener ignores a click that arrives before its reset has run on the main
    // thread; the view itself is passed on so the activity's one handler can tell commit_btn from
    // ic_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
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
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call throws at the check above instead of failing on
    // the nulled views below.
    this.target = null;

    target.imgRecycler = null;
    target.starRecycler = null;
    target.content = null;
    target.commitBtn = null;
    target.titleName = null;
    target.icBack = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
