/*
 * Fills MyKeFuCenterAct's @BindView fields from its layout. Four views, ic_back, kefu_phone,
 * fankui_view and weixin_view, get debounced listeners that call onViewClicked. All other views
 * are only assigned. Each of those four ids in the activity's @OnClick list has one required
 * lookup here, one saved view field and one listener removed in unbind. unbind nulls every field
 * and throws if called a second time.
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

public class MyKeFuCenterAct_ViewBinding implements Unbinder {
  private MyKeFuCenterAct target;

  private View view2131297329;

  private View view2131297544;

  private View view2131297136;

  private View view2131299087;

  @UiThread
  public MyKeFuCenterAct_ViewBinding(MyKeFuCenterAct target) {
    // Searching from the decor view reaches every view that setContentView added.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeFuCenterAct_ViewBinding(final MyKeFuCenterAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView fails immediately if ic_back is absent, and the message names both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // The view is kept so that unbind can remove its listener.
    view2131297329 = view;
    // Debouncing lets rapid repeat taps on back trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.mySetView = Utils.findRequiredViewAsType(source, R.id.my_set_view, "field 'mySetView'", LinearLayout.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.weixinTxt = Utils.findRequiredViewAsType(source, R.id.weixin_txt, "field 'weixinTxt'", TextView.class);
    // kefu_phone is both a bound field and a click target. Its taps dial the displayed number.
    view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'kefuPhone' and method 'onViewClicked'");
    target.kefuPhone = Utils.castView(view, R.id.kefu_phone, "field 'kefuPhone'", TextView.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kefuView = Utils.findRequiredViewAsType(source, R.id.kefu_view, "field 'kefuView'", LinearLayout.class);
    // Clicks on the feedback row reach onViewClicked, which opens YiJianAct.
    view = Utils.findRequiredView(source, R.id.fankui_view, "field 'fankuiView' and method 'onViewClicked'");
    target.fankuiView = Utils.castView(view, R.id.fankui_view, "field 'fankuiView'", LinearLayout.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weixin_view row is the click target, while weixinTxt above is only a bound field.
    view = Utils.findRequiredView(source, R.id.weixin_view, "field 'weixin_view' and method 'onViewClicked'");
    target.weixin_view = Utils.castView(view, R.id.weixin_view, "field 'weixin_view'", LinearLayout.class);
    view2131299087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // weix_icon receives the weixin_img picture that objectListener loads.
    target.weix_icon = Utils.findRequiredViewAsType(source, R.id.weix_icon, "field 'weix_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeFuCenterAct target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.qq = null;
    target.mySetView = null;
    target.serviceTime = null;
    target.email = null;
    target.weixinTxt = null;
    target.kefuPhone = null;
    target.kefuView = null;
    target.fankuiView = null;
    target.weixin_view = null;
    target.weix_icon = null;

    // Listeners are removed from all four saved views so that none of them can call back into the
    // released activity.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131299087.setOnClickListener(null);
    view2131299087 = null;
  }
}
