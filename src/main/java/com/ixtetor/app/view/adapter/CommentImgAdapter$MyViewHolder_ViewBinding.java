/*
 * Butter Knife binding for CommentImgAdapter.MyViewHolder: the constructor finds comment_img in
 * the item view and stores it in the holder, and unbind clears that field and the target
 * reference.
 */
package com.ixtetor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Fills and clears the MyViewHolder view field.
 */
public class CommentImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentImgAdapter.MyViewHolder target;

  @UiThread
  public CommentImgAdapter$MyViewHolder_ViewBinding(CommentImgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Binding fails at once if comment_img is missing or is not an ImageView.
    target.comment_img = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentImgAdapter.MyViewHolder target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_img = null;
  }
}
