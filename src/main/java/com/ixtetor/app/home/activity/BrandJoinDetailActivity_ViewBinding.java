/*
 * Binds the views of a BrandJoinDetailActivity layout to the activity's fields, in the form Butter
 * Knife's Unbinder expects, and routes clicks on twelve of them to its single onViewClicked
 * method. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the activity, keeping a reference to every clickable view. unbind reverses this by
 * clearing the activity's fields and removing those listeners. The views must already exist under
 * the source view when the constructor runs, and unbind works only once.
 */
package com.ixtetor.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrandJoinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BrandJoinDetailActivity target;

  /**
   * Clickable views are kept only so unbind can detach the listeners installed on them.
   */
  private View icBackView;
  private View titleRightBtnView;
  private View titleRightBtn2View;
  private View enterShopBtn2View;
  private View moreBrandViewView;
  private View enterShopBtnView;
  private View sendResumeView;
  private View storePhoneView;
  private View storeKefuView;
  private View storeCommentView;
  private View storeCollectView;
  private View commentViewView;

  @UiThread
  public BrandJoinDetailActivity_ViewBinding(BrandJoinDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must be called on the main thread, since it reads and configures views.
   */
  @UiThread
  public BrandJoinDetailActivity_ViewBinding(BrandJoinDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be stored for unbind and
    // given a listener after being cast for the field.
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // it, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound button calls the same onViewClicked, which has to tell them apart by p0's
        // id. This captures the constructor parameter, not the field, so clearing this.target does
        // not stop the call; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    titleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_btn2, "field 'titleRightBtn2' and method 'onViewClicked'");
    target.titleRightBtn2 = Utils.castView(view, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    titleRightBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeContent = Utils.findRequiredViewAsType(source, R.id.store_content, "field 'storeContent'", TextView.class);
    target.labelTag = Utils.findRequiredViewAsType(source, R.id.label_tag, "field 'labelTag'", TagFlowLayout.class);
    target.vipFlg = Utils.findRequiredViewAsType(source, R.id.vip_flg, "field 'vipFlg'", ImageView.class);
    // SuperRecyclerView and TagFlowLayout are library widgets, so the layout must declare these
    // exact classes or a subclass for the cast to pass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    // The field is enterShop_btn2 and the id is enter_shop_btn2; the message string quotes the
    // field name, not the id.
    view = Utils.findRequiredView(source, R.id.enter_shop_btn2, "field 'enterShop_btn2' and method 'onViewClicked'");
    target.enterShop_btn2 = Utils.castView(view, R.id.enter_shop_btn2, "field 'enterShop_btn2'", TextView.class);
    enterShopBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields are only assigned, without listeners or a stored View, so unbind just
    // nulls them on the activity.
    target.llJianligroup = Utils.findRequiredViewAsType(source, R.id.ll_jianligroup, "field 'llJianligroup'", LinearLayout.class);
    target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt, "field 'commentNumTxt'", TextView.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", SuperRecyclerView.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'brandImg'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.storeBusinessTime = Utils.findRequiredViewAsType(source, R.id.store_business_time, "field 'storeBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_brand_view, "field 'moreBrandView' and method 'onViewClicked'");
    target.moreBrandView = Utils.castView(view, R.id.more_brand_view, "field 'moreBrandView'", RelativeLayout.class);
    moreBrandViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_shop_btn, "field 'enterShopBtn' and method 'onViewClicked'");
    target.enterShopBtn = Utils.castView(view, R.id.enter_shop_btn, "field 'enterShopBtn'", ImageView.class);
    enterShopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendResume, "field 'sendResume' and method 'onViewClicked'");
    target.sendResume = Utils.castView(view, R.id.sendResume, "field 'sendResume'", TextView.class);
    sendResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.is_reward = Utils.findRequiredViewAsType(source, R.id.is_reward, "field 'is_reward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_phone, "field 'storePhone' and method 'onViewClicked'");
    target.storePhone = Utils.castView(view, R.id.store_phone, "field 'storePhone'", ImageView.class);
    storePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_kefu, "field 'storeKefu' and method 'onViewClicked'");
    target.storeKefu = Utils.castView(view, R.id.store_kefu, "field 'storeKefu'", ImageView.class);
    storeKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_comment, "field 'storeComment' and method 'onViewClicked'");
    target.storeComment = Utils.castView(view, R.id.store_comment, "field 'storeComment'", ImageView.class);
    storeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_collect, "field 'storeCollect' and method 'onViewClicked'");
    target.storeCollect = Utils.castView(view, R.id.store_collect, "field 'storeCollect'", ImageView.class);
    storeCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    // The last clickable view; its View goes into commentViewView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'comment_view' and method 'onViewClicked'");
    target.comment_view = Utils.castView(view, R.id.comment_view, "field 'comment_view'", LinearLayout.class);
    commentViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this final lookup throws, the constructor aborts with every earlier field and listener
    // already installed on the activity.
    target.tuijianRecycler = Utils.findRequiredViewAsType(source, R.id.tuijian_recycler, "field 'tuijianRecycler'", SuperRecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or these bindings are never
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrandJoinDetailActivity target = this.target;
    // A repeat call finds the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the activity and any
    // repeat call fails the check above.
    this.target = null;

    // Nulling each bound field means the activity no longer holds references to these views.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleRightBtn2 = null;
    target.titleView = null;
    target.flybanner = null;
    target.storeName = null;
    target.storeContent = null;
    target.labelTag = null;
    target.vipFlg = null;
    target.recyclerView = null;
    target.enterShop_btn2 = null;
    target.llJianligroup = null;
    target.commentNumTxt = null;
    target.comment_recycler = null;
    target.brandImg = null;
    target.brandName = null;
    target.storeBusinessTime = null;
    target.moreBrandView = null;
    target.enterShopBtn = null;
    target.sendResume = null;
    target.is_reward = null;
    target.storePhone = null;
    target.storeKefu = null;
    target.storeComment = null;
    target.storeCollect = null;
    target.parentView = null;
    target.comment_view = null;
    target.tuijianRecycler = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reach it; each stored View is then cleared as well.
    icBackView.setOnClickListener(null);
    icBackView = null;
    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
    titleRightBtn2View.setOnClickListener(null);
    titleRightBtn2View = null;
    enterShopBtn2View.setOnClickListener(null);
    enterShopBtn2View = null;
    moreBrandViewView.setOnClickListener(null);
    moreBrandViewView = null;
    enterShopBtnView.setOnClickListener(null);
    enterShopBtnView = null;
    sendResumeView.setOnClickListener(null);
    sendResumeView = null;
    storePhoneView.setOnClickListener(null);
    storePhoneView = null;
    storeKefuView.setOnClickListener(null);
    storeKefuView = null;
    storeCommentView.setOnClickListener(null);
    storeCommentView = null;
    storeCollectView.setOnClickListener(null);
    storeCollectView = null;
    commentViewView.setOnClickListener(null);
    commentViewView = null;
  }
}
