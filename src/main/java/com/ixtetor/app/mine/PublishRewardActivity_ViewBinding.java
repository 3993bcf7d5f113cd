/*
 * Binds PublishRewardActivity's views into its fields and routes taps on the back and next buttons
 * to onViewClicked, then undoes all of it on unbind. Each lookup fails at bind time if the id is
 * missing or the view has another type, so the layout and the fields must match. unbind may run
 * only once.
 */
package com.ixtetor.app.mine;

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

public class PublishRewardActivity_ViewBinding implements Unbinder {
  private PublishRewardActivity target;

  /**
   * Stored separately so unbind can detach the back button's listener after the activity fields
   * are nulled.
   */
  private View icBackView;

  /**
   * Plays the same role for the next button.
   */
  private View nextView;

  @UiThread
  public PublishRewardActivity_ViewBinding(PublishRewardActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRewardActivity_ViewBinding(final PublishRewardActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.icBackIcon = Utils.findRequiredViewAsType(source, R.id.ic_back_icon, "field 'icBackIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, so the activity's switch on its id can tell back from
        // next.
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.etRewardPrice = Utils.findRequiredViewAsType(source, R.id.et_reward_price, "field 'etRewardPrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.rewardView = Utils.findRequiredViewAsType(source, R.id.reward_view, "field 'rewardView'", LinearLayout.class);
    // Next shares onViewClicked with back, and its listener also debounces repeated taps.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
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
    PublishRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any second unbind throw at the check above.
    this.target = null;

    target.titleName = null;
    target.icBackIcon = null;
    target.icBack = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.etRewardPrice = null;
    target.etNum = null;
    target.rewardView = null;
    target.next = null;

    // Removing the listeners stops later taps from calling into the released activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
