/*
 * Binds the publish screen's views into the activity's fields and routes clicks on both the back
 * area and the commit button to the activity's single onViewClicked(View). The activity tells the
 * two apart by the clicked view's id. unbind clears the fields, detaches both click listeners, and
 * throws if called twice.
 */
package com.ixtetor.app.home.activity;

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

public class CommentPublishActivity_ViewBinding implements Unbinder {
  private CommentPublishActivity target;

  /**
   * Kept so that unbind can detach the back view's click listener.
   */
  private View view2131297329;

  /**
   * Kept so that unbind can detach the commit button's click listener.
   */
  private View view2131296881;

  @UiThread
  public CommentPublishActivity_ViewBinding(CommentPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPublishActivity_ViewBinding(final CommentPublishActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.starRecycler = Utils.findRequiredViewAsType(source, R.id.star_recycler, "field 'starRecycler'", SuperRecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.imgRecycler = Utils.findRequiredViewAsType(source, R.id.img_recycler, "field 'imgRecycler'", RecyclerView.class);
    // A missing commit_btn or one of another type makes the lookup throw, naming the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131296881 = view;
    // Debouncing drops quick repeat taps, which also keeps a double tap on commit from posting the
    // comment twice.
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
    CommentPublishActivity target = this.target;
    // A null target means the bindings were already released, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.starRecycler = null;
    target.content = null;
    target.imgRecycler = null;
    target.commitBtn = null;

    // Both listeners are detached before their references are dropped, so neither view keeps the
    // activity reachable.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
