/*
 * Binds the product-detail screen's layout to the activity: each view found by resource id is
 * written into a field of ProductDetailAct, and the clickable views all forward to the activity's
 * one onViewClicked(View) method. The constructor performs every lookup in a fixed order and fails
 * at the first required view that is absent or of the wrong type. unbind undoes the binding by
 * clearing those fields and removing the click listeners it set, using the references kept in this
 * class's private fields. The binding therefore has a two-step life: construct once the content is
 * in place, then unbind exactly once.
 */
package com.ixtetor.app.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.view.customview.FlyBanner;

public class ProductDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind and used as the marker that the binding is still live; it is
   * null only after unbind.
   */
  private ProductDetailAct target;

  /**
   * This field and the other ClickTarget fields below hold the views that received click
   * listeners, so unbind can reach them after the activity's own fields have been nulled.
   */
  private View icBackClickTarget;

  private View selectSpecViewClickTarget;

  private View exchangeBtnClickTarget;

  private View huodongViewClickTarget;

  private View moreBrandViewClickTarget;

  private View kefuBtnClickTarget;

  private View gouwucheBtnClickTarget;

  private View collectBtnClickTarget;

  private View addShopcartBtnClickTarget;

  private View peicIntroViewClickTarget;

  private View selectAddressViewClickTarget;

  private View getVoucherViewClickTarget;

  private View buyNow2ClickTarget;

  private View pintuanBtnClickTarget;

  private View continueBargainBtnClickTarget;

  private View cantuanBtnClickTarget;

  /**
   * Convenience form for an activity: it binds against the whole window, so a view whose id is not
   * in the activity's content causes the two-argument constructor to throw.
   */
  @UiThread
  public ProductDetailAct_ViewBinding(ProductDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; each listener calls
   * target.onViewClicked with the clicked view, leaving the activity to tell the sixteen clickable
   * views apart, for example by checking the view's id.
   */
  @UiThread
  public ProductDetailAct_ViewBinding(final ProductDetailAct target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each one must be held both for the
    // cast into the field and for attaching its listener.
    View view;
    // This id is cast to ImageView here, while the visiting-card binding casts the same id to
    // LinearLayout; each cast is checked against the layout of its own activity, so changing the
    // view type in this layout means changing this cast and the field type together.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackClickTarget = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap on a button results in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one use findRequiredViewAsType, which combines the lookup and
    // the type check; a missing view or a view of another type ends construction with an exception
    // whose message contains the quoted field description.
    target.integralFlybanner = Utils.findRequiredViewAsType(source, R.id.integral_flybanner, "field 'integralFlybanner'", FlyBanner.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productLable = Utils.findRequiredViewAsType(source, R.id.product_lable, "field 'productLable'", TextView.class);
    // The lookup uses the id given here, not the field's name, so renaming the field leaves the
    // binding unchanged unless the id argument is changed too.
    target.spec_select_txt = Utils.findRequiredViewAsType(source, R.id.spec_spec_txt, "field 'spec_select_txt'", TextView.class);
    // The description names both the field and the onViewClicked method, so a failure message
    // shows that the view is needed for both purposes.
    view = Utils.findRequiredView(source, R.id.select_spec_view, "field 'selectSpecView' and method 'onViewClicked'");
    target.selectSpecView = Utils.castView(view, R.id.select_spec_view, "field 'selectSpecView'", LinearLayout.class);
    selectSpecViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.product_more_img = Utils.findRequiredViewAsType(source, R.id.product_more_img, "field 'product_more_img'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spec_info = Utils.findRequiredViewAsType(source, R.id.spec_info, "field 'spec_info'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.productContent = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'productContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huodong_view, "field 'huodongView' and method 'onViewClicked'");
    target.huodongView = Utils.castView(view, R.id.huodong_view, "field 'huodongView'", LinearLayout.class);
    huodongViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt, "field 'commentNumTxt'", TextView.class);
    target.haopingTxt = Utils.findRequiredViewAsType(source, R.id.haoping_txt, "field 'haopingTxt'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.productCommitStarView = Utils.findRequiredViewAsType(source, R.id.product_commit_star_view, "field 'productCommitStarView'", LinearLayout.class);
    target.commentTimeAndSpec = Utils.findRequiredViewAsType(source, R.id.comment_time_and_spec, "field 'commentTimeAndSpec'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commitProductImgView = Utils.findRequiredViewAsType(source, R.id.commit_product_img_view, "field 'commitProductImgView'", LinearLayout.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'brandImg'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.brandCount = Utils.findRequiredViewAsType(source, R.id.brand_count, "field 'brandCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_brand_view, "field 'moreBrandView' and method 'onViewClicked'");
    target.moreBrandView = Utils.castView(view, R.id.more_brand_view, "field 'moreBrandView'", RelativeLayout.class);
    moreBrandViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_btn, "field 'kefuBtn' and method 'onViewClicked'");
    target.kefuBtn = Utils.castView(view, R.id.kefu_btn, "field 'kefuBtn'", ImageView.class);
    kefuBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups happen in source order; if this view were missing, the fields above would already be
    // assigned and their listeners attached, but the constructor would throw and no binding object
    // would exist to unbind them.
    target.shopCartCount = Utils.findRequiredViewAsType(source, R.id.shop_cart_count, "field 'shopCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouwuche_btn, "field 'gouwucheBtn' and method 'onViewClicked'");
    target.gouwucheBtn = Utils.castView(view, R.id.gouwuche_btn, "field 'gouwucheBtn'", RelativeLayout.class);
    gouwucheBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "field 'collectBtn' and method 'onViewClicked'");
    target.collectBtn = Utils.castView(view, R.id.collect_btn, "field 'collectBtn'", ImageView.class);
    collectBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shopcart_btn, "field 'addShopcartBtn' and method 'onViewClicked'");
    target.addShopcartBtn = Utils.castView(view, R.id.add_shopcart_btn, "field 'addShopcartBtn'", TextView.class);
    addShopcartBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noCommentTxt = Utils.findRequiredViewAsType(source, R.id.no_comment_txt, "field 'noCommentTxt'", TextView.class);
    target.comment_view = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'comment_view'", LinearLayout.class);
    // The RecyclerView is only located and stored here; attaching its adapter and layout manager
    // is left to the activity.
    target.comment_img_recyclerview = Utils.findRequiredViewAsType(source, R.id.comment_img_recyclerview, "field 'comment_img_recyclerview'", RecyclerView.class);
    target.nomalView = Utils.findRequiredViewAsType(source, R.id.nomal_view, "field 'nomalView'", LinearLayout.class);
    target.productPrice2 = Utils.findRequiredViewAsType(source, R.id.product_price2, "field 'productPrice2'", TextView.class);
    target.marketPrice2 = Utils.findRequiredViewAsType(source, R.id.market_price2, "field 'marketPrice2'", TextView.class);
    target.limitTxt = Utils.findRequiredViewAsType(source, R.id.limit_txt, "field 'limitTxt'", TextView.class);
    target.actView = Utils.findRequiredViewAsType(source, R.id.act_view, "field 'actView'", RelativeLayout.class);
    target.commentNumView = Utils.findRequiredViewAsType(source, R.id.comment_num_view, "field 'commentNumView'", LinearLayout.class);
    target.businessReplyTxt = Utils.findRequiredViewAsType(source, R.id.business_reply_txt, "field 'businessReplyTxt'", TextView.class);
    target.shipping_txt = Utils.findRequiredViewAsType(source, R.id.shipping_txt, "field 'shipping_txt'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.peic_intro_view, "field 'peic_intro_view' and method 'onViewClicked'");
    target.peic_intro_view = Utils.castView(view, R.id.peic_intro_view, "field 'peic_intro_view'", LinearLayout.class);
    peicIntroViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.peic_intro_txt = Utils.findRequiredViewAsType(source, R.id.peic_intro_txt, "field 'peic_intro_txt'", TextView.class);
    target.huodong_txt = Utils.findRequiredViewAsType(source, R.id.huodong_txt, "field 'huodong_txt'", TextView.class);
    target.posage_money = Utils.findRequiredViewAsType(source, R.id.posage_money, "field 'posage_money'", TextView.class);
    target.kucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'kucun'", TextView.class);
    // The WebView is bound like any other view; nothing in this class loads content into it or
    // releases it, so its lifecycle stays with the activity.
    target.imgWebview = Utils.findRequiredViewAsType(source, R.id.imgWebview, "field 'imgWebview'", WebView.class);
    target.hd_type_txt = Utils.findRequiredViewAsType(source, R.id.hd_type_txt, "field 'hd_type_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address_view, "field 'select_address_view' and method 'onViewClicked'");
    target.select_address_view = Utils.castView(view, R.id.select_address_view, "field 'select_address_view'", LinearLayout.class);
    selectAddressViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_voucher_view, "field 'get_voucher_view' and method 'onViewClicked'");
    target.get_voucher_view = Utils.castView(view, R.id.get_voucher_view, "field 'get_voucher_view'", LinearLayout.class);
    getVoucherViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now2, "field 'buyNow2' and method 'onViewClicked'");
    target.buyNow2 = Utils.castView(view, R.id.buy_now2, "field 'buyNow2'", TextView.class);
    buyNow2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pintuan_btn, "field 'pintuan_btn' and method 'onViewClicked'");
    target.pintuan_btn = Utils.castView(view, R.id.pintuan_btn, "field 'pintuan_btn'", TextView.class);
    pintuanBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable views are bound with the same three steps each time (find, cast into the field,
    // remember and attach the listener), and adding a new one requires a matching ClickTarget
    // field and a matching cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.continue_bargain_btn, "field 'continueBargainBtn' and method 'onViewClicked'");
    target.continueBargainBtn = Utils.castView(view, R.id.continue_bargain_btn, "field 'continueBargainBtn'", TextView.class);
    continueBargainBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voucher_txt = Utils.findRequiredViewAsType(source, R.id.voucher_txt, "field 'voucher_txt'", TextView.class);
    target.bottomBargainView = Utils.findRequiredViewAsType(source, R.id.bottom_bargain_view, "field 'bottomBargainView'", LinearLayout.class);
    target.botoomNomalView = Utils.findRequiredViewAsType(source, R.id.botoom_nomal_view, "field 'botoomNomalView'", LinearLayout.class);
    target.pintuan_view = Utils.findRequiredViewAsType(source, R.id.pintuan_view, "field 'pintuan_view'", LinearLayout.class);
    // This is the last lookup, so a successful constructor means every view listed above was found
    // with the expected type.
    view = Utils.findRequiredView(source, R.id.cantuan_btn, "field 'cantuan_btn' and method 'onViewClicked'");
    target.cantuan_btn = Utils.castView(view, R.id.cantuan_btn, "field 'cantuan_btn'", TextView.class);
    cantuanBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclass bindings that override unbind must call this version, as the CallSuper annotation
   * requires, so that these fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAct target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws instead
    // of repeating the cleanup on an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps views from being reached through the activity after
    // unbind; code in the activity that uses these fields later will find null.
    target.icBack = null;
    target.integralFlybanner = null;
    target.productPrice = null;
    target.marketPrice = null;
    target.sellCount = null;
    target.productName = null;
    target.productLable = null;
    target.spec_select_txt = null;
    target.selectSpecView = null;
    target.product_more_img = null;
    target.exchangeBtn = null;
    target.spec_info = null;
    target.ll_layout = null;
    target.productContent = null;
    target.huodongView = null;
    target.commentNumTxt = null;
    target.haopingTxt = null;
    target.userIcon = null;
    target.userName = null;
    target.productCommitStarView = null;
    target.commentTimeAndSpec = null;
    target.commentContent = null;
    target.commitProductImgView = null;
    target.brandImg = null;
    target.brandName = null;
    target.brandCount = null;
    target.moreBrandView = null;
    target.kefuBtn = null;
    target.shopCartCount = null;
    target.gouwucheBtn = null;
    target.collectBtn = null;
    target.addShopcartBtn = null;
    target.noCommentTxt = null;
    target.comment_view = null;
    target.comment_img_recyclerview = null;
    target.nomalView = null;
    target.productPrice2 = null;
    target.marketPrice2 = null;
    target.limitTxt = null;
    target.actView = null;
    target.commentNumView = null;
    target.businessReplyTxt = null;
    target.shipping_txt = null;
    target.address_info = null;
    target.peic_intro_view = null;
    target.peic_intro_txt = null;
    target.huodong_txt = null;
    target.posage_money = null;
    target.kucun = null;
    target.imgWebview = null;
    target.hd_type_txt = null;
    target.select_address_view = null;
    target.get_voucher_view = null;
    target.buyNow2 = null;
    target.pintuan_btn = null;
    target.continueBargainBtn = null;
    target.voucher_txt = null;
    target.bottomBargainView = null;
    target.botoomNomalView = null;
    target.pintuan_view = null;
    target.cantuan_btn = null;

    // Listeners are removed after the fields are cleared; that works because the views are reached
    // through this class's own ClickTarget references, not through the activity's fields.
    icBackClickTarget.setOnClickListener(null);
    icBackClickTarget = null;
    selectSpecViewClickTarget.setOnClickListener(null);
    selectSpecViewClickTarget = null;
    exchangeBtnClickTarget.setOnClickListener(null);
    exchangeBtnClickTarget = null;
    huodongViewClickTarget.setOnClickListener(null);
    huodongViewClickTarget = null;
    moreBrandViewClickTarget.setOnClickListener(null);
    moreBrandViewClickTarget = null;
    kefuBtnClickTarget.setOnClickListener(null);
    kefuBtnClickTarget = null;
    gouwucheBtnClickTarget.setOnClickListener(null);
    gouwucheBtnClickTarget = null;
    collectBtnClickTarget.setOnClickListener(null);
    collectBtnClickTarget = null;
    addShopcartBtnClickTarget.setOnClickListener(null);
    addShopcartBtnClickTarget = null;
    peicIntroViewClickTarget.setOnClickListener(null);
    peicIntroViewClickTarget = null;
    selectAddressViewClickTarget.setOnClickListener(null);
    selectAddressViewClickTarget = null;
    getVoucherViewClickTarget.setOnClickListener(null);
    getVoucherViewClickTarget = null;
    buyNow2ClickTarget.setOnClickListener(null);
    buyNow2ClickTarget = null;
    pintuanBtnClickTarget.setOnClickListener(null);
    pintuanBtnClickTarget = null;
    continueBargainBtnClickTarget.setOnClickListener(null);
    continueBargainBtnClickTarget = null;
    // After this last pair, the binding holds no reference to the activity or any view, and the
    // views have no listener that points back to the activity.
    cantuanBtnClickTarget.setOnClickListener(null);
    cantuanBtnClickTarget = null;
  }
}
