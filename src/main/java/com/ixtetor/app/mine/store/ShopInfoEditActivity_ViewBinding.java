/*
 * Connects ShopInfoEditActivity's annotated fields to views found by id under a source view, and
 * routes clicks on finish_btn, ic_back and store_icon to onViewClicked. The constructor fills
 * every field and stores the three clickable views. unbind later nulls those fields and removes
 * the listeners. Construction must come first, and unbind may run only once.
 */
package com.ixtetor.app.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class ShopInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is null once unbind has run.
   */
  private ShopInfoEditActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View finishBtnView;
  private View icBackView;
  private View storeIconView;

  @UiThread
  public ShopInfoEditActivity_ViewBinding(ShopInfoEditActivity target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoEditActivity_ViewBinding(final ShopInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Views that also carry a click method are found untyped first and then cast, so the same
    // reference can get the listener. The description text names the field and method for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finish_btn' and method 'onViewClicked'");
    target.finish_btn = Utils.castView(view, R.id.finish_btn, "field 'finish_btn'", TextView.class);
    finishBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap on finish_btn calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_icon, "field 'storeIcon' and method 'onViewClicked'");
    target.storeIcon = Utils.castView(view, R.id.store_icon, "field 'storeIcon'", ImageView.class);
    storeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeNameEdit = Utils.findRequiredViewAsType(source, R.id.store_name_edit, "field 'storeNameEdit'", EditText.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phone_num_edit, "field 'phoneNumEdit'", EditText.class);
    target.qqEdit = Utils.findRequiredViewAsType(source, R.id.qq_edit, "field 'qqEdit'", EditText.class);
    // R.id.finish is bound as a field but gets no listener; only the three ids above reach
    // onViewClicked.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finishBtn'", Button.class);
    target.introEdit = Utils.findRequiredViewAsType(source, R.id.intro_edit, "field 'introEdit'", EditText.class);
    target.parent_view = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoEditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.finish_btn = null;
    target.icBack = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.storeIcon = null;
    target.storeNameEdit = null;
    target.userNameEdit = null;
    target.phoneNumEdit = null;
    target.qqEdit = null;
    target.finishBtn = null;
    target.introEdit = null;
    target.parent_view = null;

    // Removing the listeners drops the anonymous classes' hold on the activity once the bindings
    // are cleared.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    storeIconView.setOnClickListener(null);
    storeIconView = null;
  }
}
