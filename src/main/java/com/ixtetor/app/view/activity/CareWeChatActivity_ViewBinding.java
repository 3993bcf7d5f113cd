/*
 * Assigns CareWeChatActivity's title and back-button fields from a root view and forwards back
 * clicks to its onViewClicked. unbind clears these again and may run once per binding.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class CareWeChatActivity_ViewBinding implements Unbinder {
  private CareWeChatActivity target;

  private View icBackView;

  @UiThread
  public CareWeChatActivity_ViewBinding(CareWeChatActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareWeChatActivity_ViewBinding(final CareWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The lookup throws if ic_back is absent, naming the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareWeChatActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;

    // Detaches the listener so the button no longer refers back to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
