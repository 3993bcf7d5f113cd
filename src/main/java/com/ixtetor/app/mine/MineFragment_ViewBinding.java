/*
 * Wires MineFragment's views to its fields and routes clicks to a single handler. The constructor
 * looks up each id in the given root view, casts the view to the field's declared type and stores
 * it on the fragment. For each clickable view it also keeps its own reference and installs a
 * debouncing listener that passes the clicked view to target.onViewClicked. The object must be
 * built after the layout exists, and unbind() runs once, before the views are dropped, to null the
 * fragment's fields and detach each listener.
 */
package com.ixtetor.app.mine;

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

/**
 * Binds MineFragment's 42 view fields and sends clicks on 33 views to onViewClicked. unbind()
 * clears the fields and removes the click listeners, and throws if called twice.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is the only marker that the
   * binding was already cleared.
   */
  private MineFragment target;

  /**
   * Each View field below holds one clickable view. They are kept here rather than read back from
   * the fragment because unbind() nulls the fragment's fields before it detaches listeners. Also,
   * two clickable views (mine_renwu and mine_guanggaowei_xszx) have no field on the fragment at
   * all.
   */
  private View btnSigninView;

  private View openVipViewView;

  private View lookOverAllOrderView;

  private View daifukuanView;

  private View daifahuoView;

  private View yifahuoView;

  private View daipingjiaView;

  private View tuikuanView;

  private View mineGuanggaoweiWdjfView;

  private View wodeshoucnagView;

  private View wodejianliView;

  private View wodeguanzhuView;

  private View wodefabuView;

  private View wodexiaoxiView;

  private View zaixiankefuView;

  private View mineAddressStoreView;

  private View mineIdAuthStoreView;

  private View mineShopcardStoreView;

  private View wodeshoucnagStoreView;

  private View mineJingjiatuiguangStoreView;

  private View mineGuanggaoweiStoreView;

  private View mineYijianViewView;

  private View gerenziliaoView;

  private View guanyuwomenView;

  private View shangpuguanliView;

  private View mineWalletStoreView;

  private View mineBaozhengjinStoreView;

  private View shezhiView;

  private View xiaoxiBtnView;

  private View storeBtnView;

  private View headIconViewView;

  private View mineRenwuView;

  private View mineGuanggaoweiXszxView;

  /**
   * Takes the fragment plus the root view to search; no shorter constructor exists here, so the
   * caller supplies the inflated layout. Every lookup is required: if an id is absent from source,
   * or the view found is not of the expected class, the Butter Knife helpers throw
   * IllegalStateException quoting the description string. Binding then stops partway, with the
   * earlier fields already set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused holder for the view just found. Each clickable view can be cast into its field and
    // saved in its own reference before the next lookup overwrites this variable.
    View view;
    // findRequiredView only locates the view. The description names both the field and the method,
    // so an error for a missing id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin' and method 'onViewClicked'");
    // castView does the typed cast as a separate step, because the untyped view is still needed
    // for btnSigninView and the listener. A layout that declared btn_signin as, say, a TextView
    // would fail here rather than later.
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", ImageView.class);
    btnSigninView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click clears
    // the flag, posts a task to the view that sets it again, then calls doClick. A second tap on
    // any bound view before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 33 listeners call this same method with the tapped view, so the fragment can tell
        // them apart only through p0.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call. No View reference is kept for them, since unbind() has no listener to remove.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.accountUesrName = Utils.findRequiredViewAsType(source, R.id.account_uesr_name, "field 'accountUesrName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // open_vip_view is cast to RelativeLayout, not TextView. The layout element, the fragment
    // field's type and this cast must agree, or castView throws.
    view = Utils.findRequiredView(source, R.id.open_vip_view, "field 'openVipView' and method 'onViewClicked'");
    target.openVipView = Utils.castView(view, R.id.open_vip_view, "field 'openVipView'", RelativeLayout.class);
    openVipViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through shezhi every clickable entry is a TextView, differing only in id, field
    // and saved reference. When editing one entry, keep its id, castView id, field and saved View
    // in step.
    view = Utils.findRequiredView(source, R.id.look_over_all_order, "field 'lookOverAllOrder' and method 'onViewClicked'");
    target.lookOverAllOrder = Utils.castView(view, R.id.look_over_all_order, "field 'lookOverAllOrder'", TextView.class);
    lookOverAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifukuan, "field 'daifukuan' and method 'onViewClicked'");
    target.daifukuan = Utils.castView(view, R.id.daifukuan, "field 'daifukuan'", TextView.class);
    daifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "field 'daifahuo' and method 'onViewClicked'");
    target.daifahuo = Utils.castView(view, R.id.daifahuo, "field 'daifahuo'", TextView.class);
    daifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yifahuo, "field 'yifahuo' and method 'onViewClicked'");
    target.yifahuo = Utils.castView(view, R.id.yifahuo, "field 'yifahuo'", TextView.class);
    yifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daipingjia, "field 'daipingjia' and method 'onViewClicked'");
    target.daipingjia = Utils.castView(view, R.id.daipingjia, "field 'daipingjia'", TextView.class);
    daipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuikuan, "field 'tuikuan' and method 'onViewClicked'");
    target.tuikuan = Utils.castView(view, R.id.tuikuan, "field 'tuikuan'", TextView.class);
    tuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_guanggaowei_wdjf, "field 'mineGuanggaoweiWdjf' and method 'onViewClicked'");
    target.mineGuanggaoweiWdjf = Utils.castView(view, R.id.mine_guanggaowei_wdjf, "field 'mineGuanggaoweiWdjf'", TextView.class);
    mineGuanggaoweiWdjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeshoucnag, "field 'wodeshoucnag' and method 'onViewClicked'");
    target.wodeshoucnag = Utils.castView(view, R.id.wodeshoucnag, "field 'wodeshoucnag'", TextView.class);
    wodeshoucnagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodejianli, "field 'wodejianli' and method 'onViewClicked'");
    target.wodejianli = Utils.castView(view, R.id.wodejianli, "field 'wodejianli'", TextView.class);
    wodejianliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeguanzhu, "field 'wodeguanzhu' and method 'onViewClicked'");
    target.wodeguanzhu = Utils.castView(view, R.id.wodeguanzhu, "field 'wodeguanzhu'", TextView.class);
    wodeguanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodefabu, "field 'wodefabu' and method 'onViewClicked'");
    target.wodefabu = Utils.castView(view, R.id.wodefabu, "field 'wodefabu'", TextView.class);
    wodefabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodexiaoxi, "field 'wodexiaoxi' and method 'onViewClicked'");
    target.wodexiaoxi = Utils.castView(view, R.id.wodexiaoxi, "field 'wodexiaoxi'", TextView.class);
    wodexiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zaixiankefu, "field 'zaixiankefu' and method 'onViewClicked'");
    target.zaixiankefu = Utils.castView(view, R.id.zaixiankefu, "field 'zaixiankefu'", TextView.class);
    zaixiankefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_store, "field 'mineAddressStore' and method 'onViewClicked'");
    target.mineAddressStore = Utils.castView(view, R.id.mine_address_store, "field 'mineAddressStore'", TextView.class);
    mineAddressStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_id_auth_store, "field 'mineIdAuthStore' and method 'onViewClicked'");
    target.mineIdAuthStore = Utils.castView(view, R.id.mine_id_auth_store, "field 'mineIdAuthStore'", TextView.class);
    mineIdAuthStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_shopcard_store, "field 'mineShopcardStore' and method 'onViewClicked'");
    target.mineShopcardStore = Utils.castView(view, R.id.mine_shopcard_store, "field 'mineShopcardStore'", TextView.class);
    mineShopcardStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeshoucnag_store, "field 'wodeshoucnagStore' and method 'onViewClicked'");
    target.wodeshoucnagStore = Utils.castView(view, R.id.wodeshoucnag_store, "field 'wodeshoucnagStore'", TextView.class);
    wodeshoucnagStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_jingjiatuiguang_store, "field 'mineJingjiatuiguangStore' and method 'onViewClicked'");
    target.mineJingjiatuiguangStore = Utils.castView(view, R.id.mine_jingjiatuiguang_store, "field 'mineJingjiatuiguangStore'", TextView.class);
    mineJingjiatuiguangStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_guanggaowei_store, "field 'mineGuanggaoweiStore' and method 'onViewClicked'");
    target.mineGuanggaoweiStore = Utils.castView(view, R.id.mine_guanggaowei_store, "field 'mineGuanggaoweiStore'", TextView.class);
    mineGuanggaoweiStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_yijian_view, "field 'mineYijianView' and method 'onViewClicked'");
    target.mineYijianView = Utils.castView(view, R.id.mine_yijian_view, "field 'mineYijianView'", TextView.class);
    mineYijianViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gerenziliao, "field 'gerenziliao' and method 'onViewClicked'");
    target.gerenziliao = Utils.castView(view, R.id.gerenziliao, "field 'gerenziliao'", TextView.class);
    gerenziliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyuwomen, "field 'guanyuwomen' and method 'onViewClicked'");
    target.guanyuwomen = Utils.castView(view, R.id.guanyuwomen, "field 'guanyuwomen'", TextView.class);
    guanyuwomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangpuguanli, "field 'shangpuguanli' and method 'onViewClicked'");
    target.shangpuguanli = Utils.castView(view, R.id.shangpuguanli, "field 'shangpuguanli'", TextView.class);
    shangpuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_store, "field 'mineWalletStore' and method 'onViewClicked'");
    target.mineWalletStore = Utils.castView(view, R.id.mine_wallet_store, "field 'mineWalletStore'", TextView.class);
    mineWalletStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_baozhengjin_store, "field 'mineBaozhengjinStore' and method 'onViewClicked'");
    target.mineBaozhengjinStore = Utils.castView(view, R.id.mine_baozhengjin_store, "field 'mineBaozhengjinStore'", TextView.class);
    mineBaozhengjinStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi, "field 'shezhi' and method 'onViewClicked'");
    target.shezhi = Utils.castView(view, R.id.shezhi, "field 'shezhi'", TextView.class);
    shezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field myPersonalView2 is filled from R.id.my_personal_view1, so the field suffix and the
    // id suffix differ. Search the layout by the id shown here, not by the field name.
    target.myPersonalView2 = Utils.findRequiredViewAsType(source, R.id.my_personal_view1, "field 'myPersonalView2'", LinearLayout.class);
    target.myStoreView21 = Utils.findRequiredViewAsType(source, R.id.my_store_view2_1, "field 'myStoreView21'", LinearLayout.class);
    target.myStoreView22 = Utils.findRequiredViewAsType(source, R.id.my_store_view2_2, "field 'myStoreView22'", LinearLayout.class);
    // parent_view, tvIdentity and the other non-clickable views are only assigned. This class sets
    // no visibility, text or listener on them.
    target.parent_view = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent_view'", LinearLayout.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    // The message and store buttons follow the btn_signin pattern: required lookup, cast to
    // ImageView, saved reference, debouncing listener.
    view = Utils.findRequiredView(source, R.id.xiaoxi_btn, "field 'xiaoxiBtn' and method 'onViewClicked'");
    target.xiaoxiBtn = Utils.castView(view, R.id.xiaoxi_btn, "field 'xiaoxiBtn'", ImageView.class);
    xiaoxiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_btn, "field 'storeBtn' and method 'onViewClicked'");
    target.storeBtn = Utils.castView(view, R.id.store_btn, "field 'storeBtn'", ImageView.class);
    storeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_icon_view gets a listener as a RelativeLayout, whereas head_icon above was bound with
    // no listener. Of the two, only a tap on head_icon_view reaches onViewClicked through this
    // class.
    view = Utils.findRequiredView(source, R.id.head_icon_view, "field 'headIconView' and method 'onViewClicked'");
    target.headIconView = Utils.castView(view, R.id.head_icon_view, "field 'headIconView'", RelativeLayout.class);
    headIconViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llview1, vipEnterTxt and vipEnterTxt2 are display-only. They are set here and nulled in
    // unbind but never given listeners.
    target.llview1 = Utils.findRequiredViewAsType(source, R.id.llview1, "field 'llview1'", LinearLayout.class);
    target.vipEnterTxt = Utils.findRequiredViewAsType(source, R.id.vip_enter_txt, "field 'vipEnterTxt'", TextView.class);
    target.vipEnterTxt2 = Utils.findRequiredViewAsType(source, R.id.vip_enter_txt2, "field 'vipEnterTxt2'", TextView.class);
    // mine_renwu has no fragment field. The description names only the method, the view is never
    // cast, and mineRenwuView is the only reference this class holds to it.
    view = Utils.findRequiredView(source, R.id.mine_renwu, "method 'onViewClicked'");
    mineRenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as mine_renwu. This is the last lookup, so the constructor returns
    // only after all 42 fields and 33 listeners are in place.
    view = Utils.findRequiredView(source, R.id.mine_guanggaowei_xszx, "method 'onViewClicked'");
    mineGuanggaoweiXszxView = view;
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
    // Copied into a local so the field can be nulled before the fragment's fields are cleared. A
    // second call then finds null and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before any other clearing, so a later failure inside this method still leaves the
    // binding marked as cleared and a repeat call throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment object
    // lives on. Fragment code that reads these fields after unbind gets null.
    target.btnSignin = null;
    target.headIcon = null;
    target.accountUesrName = null;
    target.content = null;
    target.openVipView = null;
    target.lookOverAllOrder = null;
    target.daifukuan = null;
    target.daifahuo = null;
    target.yifahuo = null;
    target.daipingjia = null;
    target.tuikuan = null;
    target.mineGuanggaoweiWdjf = null;
    target.wodeshoucnag = null;
    target.wodejianli = null;
    target.wodeguanzhu = null;
    target.wodefabu = null;
    target.wodexiaoxi = null;
    target.zaixiankefu = null;
    target.mineAddressStore = null;
    target.mineIdAuthStore = null;
    target.mineShopcardStore = null;
    target.wodeshoucnagStore = null;
    target.mineJingjiatuiguangStore = null;
    target.mineGuanggaoweiStore = null;
    target.mineYijianView = null;
    target.gerenziliao = null;
    target.guanyuwomen = null;
    target.shangpuguanli = null;
    target.mineWalletStore = null;
    target.mineBaozhengjinStore = null;
    target.shezhi = null;
    target.myPersonalView2 = null;
    target.myStoreView21 = null;
    target.myStoreView22 = null;
    target.parent_view = null;
    target.tvIdentity = null;
    target.xiaoxiBtn = null;
    target.storeBtn = null;
    target.headIconView = null;
    target.llview1 = null;
    target.vipEnterTxt = null;
    target.vipEnterTxt2 = null;

    // Each listener is an anonymous class holding the final target parameter. Detaching it stops
    // the views from keeping the fragment reachable, and stops late clicks from calling
    // onViewClicked on a fragment whose fields are already null.
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    openVipViewView.setOnClickListener(null);
    openVipViewView = null;
    lookOverAllOrderView.setOnClickListener(null);
    lookOverAllOrderView = null;
    daifukuanView.setOnClickListener(null);
    daifukuanView = null;
    daifahuoView.setOnClickListener(null);
    daifahuoView = null;
    yifahuoView.setOnClickListener(null);
    yifahuoView = null;
    daipingjiaView.setOnClickListener(null);
    daipingjiaView = null;
    tuikuanView.setOnClickListener(null);
    tuikuanView = null;
    mineGuanggaoweiWdjfView.setOnClickListener(null);
    mineGuanggaoweiWdjfView = null;
    wodeshoucnagView.setOnClickListener(null);
    wodeshoucnagView = null;
    wodejianliView.setOnClickListener(null);
    wodejianliView = null;
    wodeguanzhuView.setOnClickListener(null);
    wodeguanzhuView = null;
    wodefabuView.setOnClickListener(null);
    wodefabuView = null;
    wodexiaoxiView.setOnClickListener(null);
    wodexiaoxiView = null;
    zaixiankefuView.setOnClickListener(null);
    zaixiankefuView = null;
    mineAddressStoreView.setOnClickListener(null);
    mineAddressStoreView = null;
    mineIdAuthStoreView.setOnClickListener(null);
    mineIdAuthStoreView = null;
    mineShopcardStoreView.setOnClickListener(null);
    mineShopcardStoreView = null;
    wodeshoucnagStoreView.setOnClickListener(null);
    wodeshoucnagStoreView = null;
    mineJingjiatuiguangStoreView.setOnClickListener(null);
    mineJingjiatuiguangStoreView = null;
    mineGuanggaoweiStoreView.setOnClickListener(null);
    mineGuanggaoweiStoreView = null;
    mineYijianViewView.setOnClickListener(null);
    mineYijianViewView = null;
    gerenziliaoView.setOnClickListener(null);
    gerenziliaoView = null;
    guanyuwomenView.setOnClickListener(null);
    guanyuwomenView = null;
    shangpuguanliView.setOnClickListener(null);
    shangpuguanliView = null;
    mineWalletStoreView.setOnClickListener(null);
    mineWalletStoreView = null;
    mineBaozhengjinStoreView.setOnClickListener(null);
    mineBaozhengjinStoreView = null;
    shezhiView.setOnClickListener(null);
    shezhiView = null;
    xiaoxiBtnView.setOnClickListener(null);
    xiaoxiBtnView = null;
    storeBtnView.setOnClickListener(null);
    storeBtnView = null;
    headIconViewView.setOnClickListener(null);
    headIconViewView = null;
    // The two click-only views are detached here as well; the saved reference was this class's
    // only handle on each of them.
    mineRenwuView.setOnClickListener(null);
    mineRenwuView = null;
    // After this line every reference the binding held is null. The object keeps nothing alive and
    // can only throw if unbind is called again.
    mineGuanggaoweiXszxView.setOnClickListener(null);
    mineGuanggaoweiXszxView = null;
  }
}
