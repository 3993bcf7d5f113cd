/*
 * Connects TrainTickersOrderDetailActivity's @BindView fields and its onViewClicked handler to the
 * views in its layout, and undoes that in unbind. The constructor looks up each view by id under
 * the source view, casts it to the field's type and stores it on the target. The seven clickable
 * views also get a listener that forwards to target.onViewClicked. unbind may run only once: it
 * nulls the target, every bound field and every listener, so afterwards neither side holds the
 * other.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class TrainTickersOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TrainTickersOrderDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can take their listeners off again.
   */
  private View icBackView;
  private View chupiaoBaozhangBtnView;
  private View detailBtnView;
  private View cancelOrderBtnView;
  private View payBtnView;
  private View huochepiaoJiantouHuiView;
  private View kefuView;

  @UiThread
  public TrainTickersOrderDetailActivity_ViewBinding(TrainTickersOrderDetailActivity target) {
    // Searches under the window's decor view, so it needs the content view to be set already; the
    // activity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTickersOrderDetailActivity_ViewBinding(final TrainTickersOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing from the layout or the view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // For clickable views, lookup and cast are done in two steps so the raw view can be kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
    // dialogs or start PayAct twice; doClick passes the tapped view on so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    // Same pattern as the back button: lookup, cast, keep the view, forward its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.chupiao_baozhang_btn, "field 'chupiaoBaozhangBtn' and method 'onViewClicked'");
    target.chupiaoBaozhangBtn = Utils.castView(view, R.id.chupiao_baozhang_btn, "field 'chupiaoBaozhangBtn'", TextView.class);
    chupiaoBaozhangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_btn, "field 'detailBtn' and method 'onViewClicked'");
    target.detailBtn = Utils.castView(view, R.id.detail_btn, "field 'detailBtn'", TextView.class);
    detailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainOrderRemainT = Utils.findRequiredViewAsType(source, R.id.train_order_remain_t, "field 'trainOrderRemainT'", TextView.class);
    target.trainOrderRemainTime = Utils.findRequiredViewAsType(source, R.id.train_order_remain_time, "field 'trainOrderRemainTime'", TextView.class);
    // The cancel button is wired the same way; its click opens the cancel-order confirmation.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    cancelOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    // The arrow image is clickable too; its tap opens the train schedule when trip data is
    // present.
    view = Utils.findRequiredView(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui' and method 'onViewClicked'");
    target.huochepiaoJiantouHui = Utils.castView(view, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    huochepiaoJiantouHuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.trainOrderListview = Utils.findRequiredViewAsType(source, R.id.train_order_listview, "field 'trainOrderListview'", ListView.class);
    // The support link is the last clickable view, and with it all seven views named in the
    // activity's @OnClick list are wired.
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", TextView.class);
    kefuView = view;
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
    TrainTickersOrderDetailActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still leaves the binding
    // marked as released.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; any later use of
    // these fields on the activity would throw NullPointerException.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.orderState = null;
    target.chupiaoBaozhangBtn = null;
    target.price = null;
    target.detailBtn = null;
    target.trainOrderRemainT = null;
    target.trainOrderRemainTime = null;
    target.cancelOrderBtn = null;
    target.payBtn = null;
    target.trainStartCity = null;
    target.trainStartTime = null;
    target.trainBanciTxt = null;
    target.huochepiaoJiantouHui = null;
    target.trainExperenceTime = null;
    target.trainEndCity = null;
    target.trainEndTime = null;
    target.trainOrderListview = null;
    target.kefu = null;

    // Removing the listeners drops the anonymous listeners, which hold the target, so the views no
    // longer keep the activity alive.
    icBackView.setOnClickListener(null);
    icBackView = null;
    chupiaoBaozhangBtnView.setOnClickListener(null);
    chupiaoBaozhangBtnView = null;
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    huochepiaoJiantouHuiView.setOnClickListener(null);
    huochepiaoJiantouHuiView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
