/*
 * Shows the signed-in member's "mine" page and routes its many entries to other screens. On every
 * resume it posts a profile request; the reply is parsed with Gson into UserInfoBean, cached in
 * info, and initData fills the name, avatar, ID and identity label from it. The sign-in button
 * sends a second request through the same listener, and the request code (0 for profile, 1 for
 * sign-in) tells the listener which reply it has. onViewClicked maps each tapped view to an
 * activity, passing order states, certification types or fromType values as extras. The info and
 * isStore fields are shared by the reply handling and the click handling, and info stays null
 * until the first profile reply succeeds.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.ad.AdClassiTaskActivity;
import com.ixtetor.app.ad.AdClassifyActivity;
import com.ixtetor.app.bean.UserInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.mine.score.ScoreActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.reward.RewardCentralActivity;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.shop.activity.ShopCartActivity;
import com.ixtetor.app.shop.tuikuan.activity.TuiKuanTuiHuoActivity;
import com.ixtetor.app.storeenter.OpenActivity;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.PopWindowUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.AccountSafeAct;
import com.ixtetor.app.view.activity.MyMsgeAct;
import com.ixtetor.app.view.activity.MyUserInfoSetActivity;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.YiJianAct;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的fragment
 */

public class MineFragment extends Fragment {
    /**
     * Holds the inflated layout across view recreations, so onCreateView inflates and runs the
     * first bind only when this is still null and returns the same view on later calls.
     */
    View rootView;
    /**
     * Binding made only on the first onCreateView; it is released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Binding made on every onCreateView and replaced each time; it is released in onDestroyView.
     */
    Unbinder unbinder1;
    /**
     * Created anew on each showAdvPop call; the pop's close button reads it to dismiss the window.
     */
    PopWindowUtils popWindowUtils;
    @BindView(R.id.btn_signin)
    ImageView btnSignin;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.account_uesr_name)
    TextView accountUesrName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.open_vip_view)
    RelativeLayout openVipView;
    @BindView(R.id.look_over_all_order)
    TextView lookOverAllOrder;
    @BindView(R.id.daifukuan)
    TextView daifukuan;
    @BindView(R.id.daifahuo)
    TextView daifahuo;
    @BindView(R.id.yifahuo)
    TextView yifahuo;
    @BindView(R.id.daipingjia)
    TextView daipingjia;
    @BindView(R.id.tuikuan)
    TextView tuikuan;
    //我的积分
    @BindView(R.id.mine_guanggaowei_wdjf)
    TextView mineGuanggaoweiWdjf;
    @BindView(R.id.wodeshoucnag)
    TextView wodeshoucnag;
    @BindView(R.id.wodejianli)
    TextView wodejianli;
    @BindView(R.id.wodeguanzhu)
    TextView wodeguanzhu;
    @BindView(R.id.wodefabu)
    TextView wodefabu;
    @BindView(R.id.wodexiaoxi)
    TextView wodexiaoxi;
    @BindView(R.id.zaixiankefu)
    TextView zaixiankefu;
    //    商家
    @BindView(R.id.mine_address_store)
    TextView mineAddressStore;
    @BindView(R.id.mine_id_auth_store)
    TextView mineIdAuthStore;
    @BindView(R.id.mine_shopcard_store)
    TextView mineShopcardStore;
    @BindView(R.id.wodeshoucnag_store)
    TextView wodeshoucnagStore;
    @BindView(R.id.mine_jingjiatuiguang_store)
    TextView mineJingjiatuiguangStore;
    @BindView(R.id.mine_guanggaowei_store)
    TextView mineGuanggaoweiStore;
    @BindView(R.id.mine_yijian_view)
    TextView mineYijianView;
    @BindView(R.id.gerenziliao)
    TextView gerenziliao;
    @BindView(R.id.guanyuwomen)
    TextView guanyuwomen;
    @BindView(R.id.shangpuguanli)
    TextView shangpuguanli;
    @BindView(R.id.mine_wallet_store)
    TextView mineWalletStore;
    @BindView(R.id.mine_baozhengjin_store)
    TextView mineBaozhengjinStore;
    @BindView(R.id.shezhi)
    TextView shezhi;
    @BindView(R.id.my_personal_view1)
    LinearLayout myPersonalView2;
    @BindView(R.id.my_store_view2_1)
    LinearLayout myStoreView21;
    @BindView(R.id.my_store_view2_2)
    LinearLayout myStoreView22;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.xiaoxi_btn)
    ImageView xiaoxiBtn;
    @BindView(R.id.store_btn)
    ImageView storeBtn;

    @BindView(R.id.head_icon_view)
    RelativeLayout headIconView;
    @BindView(R.id.llview1)
    LinearLayout llview1;
    @BindView(R.id.vip_enter_txt)
    TextView vipEnterTxt;
    @BindView(R.id.vip_enter_txt2)
    TextView vipEnterTxt2;

    /**
     * One listener serves both requests. The what code given to CallServer is 0 for the profile
     * and 1 for sign-in, and onSucceed branches on it.
     */
    private HttpListener<JSONObject> objectListener=new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            // Profile reply. The inner switch has only case 0, so it runs exactly when this branch
            // is taken.
            if (what==0){
                JSONObject jsonObject=response.get();
                LogUtils.e("个人信息",jsonObject.toString());
                Gson gson=new Gson();
                switch (what){
                    case 0:
                        // 10000 is the only code treated as success here. Any other code, for
                        // example 10001, only toasts the server's message, and info and the views
                        // keep their earlier values.
                        if (jsonObject.optInt("code")==10000){
                         info= gson.fromJson(jsonObject.toString(), UserInfoBean.class);
                            // info is replaced whenever the code is 10000, but the views are
                            // refreshed only when member_info is present. initData relies on this
                            // check to read member_info without a null test.
                            if (info.getResult().getMember_info()!=null)
                            initData();
                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                        break;
                }
            }else{
            //    其他请求（签到）只提示返回的message
                JSONObject obj=response.get();
                // Defaults used when parsing fails. If getInt or getString throws, a parse-error
                // toast is shown first, and the final toast still shows whatever msg held at that
                // point.
                String msg="";
                int code=0;
                try {
                    code=obj.getInt("code");
                    msg=obj.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppTools.toast("解析异常");
                }
                AppTools.toast(msg);
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null", so the toast
            // never receives null.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
    private UserInfoBean info;
    private String uid;

    /**
     * Set in initData to 1 when auth_type is "2" and to 0 otherwise. The store_btn click then
     * flips it between 0 and 1 along with the button icon.
     */
    int isStore = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }

        //设置全屏沉浸：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This runs on every onCreateView, even when rootView is reused, so the status bar is
            // set again whenever the fragment's view is recreated. API 23 and up uses the
            // two-argument overload.
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        // Binds again on every call, including the first. The returned Unbinder overwrites the
        // previous one, so onDestroyView releases only the latest binding.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile on every resume, so values changed on screens opened from here
        // appear when the user returns.
        callhttp();
    }

    private void callhttp() {
//获取个人信息
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/member/index", RequestMethod.POST);
        // Request code 0 routes the reply into the profile branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(),0, request, objectListener,true,true);
    }
//签到请求
    public void daysign(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberpoints/signin_add", RequestMethod.GET);
        // Request code 1 sends the reply to the non-profile branch, which only toasts the returned
        // message.
        CallServer.getRequestInstance().add(getActivity(),1, request, objectListener,true,false);
    }

    private void initData() {

     // Not null here: the only caller runs initData after checking member_info.
     UserInfoBean.ResultBean.MemberInfoBean member_info = info.getResult().getMember_info();

     // auth_type is stored under the key isAuth each time the profile loads.
     SPUtil.putAndApply(getActivity(),"isAuth",info.getResult().getMember_info().getAuth_type());
     // The nickname is preferred. When it is empty, member_name is shown instead.
     if (StringUtil.isEmpty(member_info.getMember_nickname()))
         accountUesrName.setText(member_info.getMember_name());
     else
         accountUesrName.setText(member_info.getMember_nickname());

        // A non-zero store_id means the member has a store; only then is a seller_token value
        // saved.
        if (member_info.getStore_id() != 0)
            SPUtil.putAndApply(getActivity(),"seller_token","adsadasda");


        // Circle-crop the avatar, show the default icon when loading fails, and turn off both
        // memory and disk caching, so each load fetches the image from its address again.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.error(R.mipmap.default_user_icon);
        requestOptions.error(R.mipmap.default_user_icon);
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getActivity()).load(member_info.getMember_avatar()).apply(requestOptions)
                .into(headIcon);

        // A member_id of 123, for example, shows as "ID:123".
        content.setText("ID:" + member_info.getMember_id());

        //设置微店门户
        if (info.getResult().getMember_info().getAuth_type().equals("2")){
            // Only auth_type "2" sets isStore to 1. Every other value, including "3" and "4",
            // leaves it at 0.
            isStore=1;
        }else {
            isStore=0;
        }
//身份
        switch (info.getResult().getMember_info().getAuth_type()){
            //    0  未认证 1个人 2 企业 3商家 4 厂家
            case "0": //未认证


                // Unverified members leave tvIdentity unchanged, so it keeps the layout text or a
                // label set by an earlier load. A value outside "0" to "4" matches no case and
                // also changes nothing.
                break;
            case "1":
                tvIdentity.setText("个人");

                break;
            case "2":
                tvIdentity.setText("企业");

                break;
            case "3":
                tvIdentity.setText("商家");
                break;
            case "4":
                tvIdentity.setText("厂家");
                break;
        }

    }


    /**
     * ButterKnife binds this one handler to every listed id. A new clickable view needs both an
     * entry in this list and a case in the switch below.
     */
    @OnClick({
            R.id.mine_renwu,


            R.id.btn_signin, R.id.head_icon_view, R.id.open_vip_view, R.id.look_over_all_order, R.id.daifukuan,
            R.id.daifahuo, R.id.yifahuo, R.id.daipingjia, R.id.tuikuan,
            R.id.mine_guanggaowei_wdjf, R.id.wodeshoucnag, R.id.wodejianli,
            R.id.wodeguanzhu, R.id.wodefabu, R.id.wodexiaoxi, R.id.zaixiankefu,
            R.id.mine_address_store, R.id.mine_id_auth_store, R.id.mine_shopcard_store,
            R.id.wodeshoucnag_store, R.id.mine_jingjiatuiguang_store, R.id.mine_guanggaowei_store,
            R.id.mine_yijian_view, R.id.gerenziliao, R.id.guanyuwomen, R.id.shangpuguanli,
            R.id.mine_wallet_store, R.id.mine_baozhengjin_store,
            R.id.shezhi, R.id.xiaoxi_btn, R.id.store_btn,
            R.id.mine_guanggaowei_xszx
    })
    public void onViewClicked(View view) {
        // Scratch intent reused by the cases that pass extras. Each of those cases creates a fresh
        // one before adding its extras.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_signin:
                    daysign();
                break;
            case R.id.mine_renwu:

                ActivityUtils.push(getActivity(), AdClassiTaskActivity.class, new Intent());


                break;
            // Opens the user settings screen without the info extra, unlike the gerenziliao entry.
            case R.id.head_icon_view://进入用户信息
                ActivityUtils.push(getActivity(), MyUserInfoSetActivity.class);
                break;
            case R.id.gerenziliao://进入用户信息
                // If no profile has loaded yet, info is null and dereferencing it throws. The
                // catch turns that into a retry toast instead of a crash.
                try {
                    intent = new Intent();
                    intent.putExtra("info", info.getResult().getMember_info());
                    ActivityUtils.push(getActivity(), MyUserInfoSetActivity.class, intent);
                } catch (Exception e) {
                    AppTools.toast("网络异常，请重试");
                }
                break;
            case R.id.open_vip_view:
                ActivityUtils.push(getActivity(), VipActivity.class);
                break;
            //我的订单
            //全部订单
            case R.id.look_over_all_order:
                // intentType selects the order list's filter. The values used below are "" for all
                // orders, state_new for unpaid, state_pay for awaiting shipment, state_send for
                // shipped and state_noeval for awaiting review.
                intent = new Intent();
                intent.putExtra("intentType", "");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent);
                break;
            case R.id.mine_guanggaowei_wdjf://我的积分
                ActivityUtils.push(getActivity(), ScoreActivity.class, new Intent());
                break;
            //待付款
            case R.id.daifukuan:
                intent = new Intent();
                intent.putExtra("intentType", "state_new");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent);
                break;
            //待发货
            case R.id.daifahuo:
                intent = new Intent();
                intent.putExtra("intentType", "state_pay");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent);
                break;
            //已发货
            case R.id.yifahuo:
                intent = new Intent();
                intent.putExtra("intentType", "state_send");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent);
                break;
            //待评价
            case R.id.daipingjia:
                intent = new Intent();
                intent.putExtra("intentType", "state_noeval");
                ActivityUtils.push(getActivity(), MyOrderAct.class, intent);
                break;
            //退款、退货
            case R.id.tuikuan:
                intent = new Intent();
                // The refund and return screen also receives an empty intentType.
                intent.putExtra("intentType", "");
                ActivityUtils.push(getActivity(), TuiKuanTuiHuoActivity.class,
                        intent);
                break;
            case R.id.wodeshoucnag://我的收藏
                ActivityUtils.push(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.wodeshoucnag_store:
                ActivityUtils.push(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.wodejianli:
                //我的简历
                AddResumeActivity.start(getActivity(), 0, null);
                break;
            case R.id.wodeguanzhu://我的关注
                ActivityUtils.push(getActivity(), MyCareActivity.class);
                break;
            case R.id.wodefabu:
                ActivityUtils.push(getActivity(), MyPublistListActivity.class);
                break;
            case R.id.wodexiaoxi://我的消息
                ActivityUtils.push(getActivity(), MyMsgeAct.class);
                break;
            case R.id.xiaoxi_btn:
                ActivityUtils.push(getActivity(), MyMsgeAct.class);
                break;
            case R.id.zaixiankefu://在线客服
                // Opens a one-to-one (C2C) chat with the fixed conversation id "20", titled with
                // chatName.
                String id = "20";//会话id
                String chatName = "人工客服";
                TIMConversationType type = TIMConversationType.C2C;//会话类型：单聊
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setChatName(chatName);
                chatInfo.setId(id);
                chatInfo.setType(type);
                ChatActivity.start(getActivity(), chatInfo, 3);

                break;
            case R.id.store_btn:
                // With isStore 0, auth_type "0" opens certification with type 0, and "1" opens
                // store certification with type 1. Any other value switches the icon to personal
                // and sets isStore to 1. Trace for auth_type "2": initData sets isStore to 1; a
                // tap shows the store icon and sets 0; the next tap finds neither "0" nor "1", so
                // it shows the personal icon and sets 1 again.
                if (isStore==0){
//                    个人
                    //判断是否认证过，决定跳转
                if (info != null && info.getResult()!=null){
                    if (info.getResult().getMember_info().getAuth_type().equals("0")){
                        intent = new Intent();
                        intent.putExtra("type",0);
                        ActivityUtils.push(getActivity(), MyCertificationActivity.class, intent);
                    }else if (info.getResult().getMember_info().getAuth_type().equals("1")){
                        intent = new Intent();
                        intent.putExtra("type",1);
                        ActivityUtils.push(getActivity(), MyCertificationStoreActivity.class,
                                intent);
                    }else {
                        storeBtn.setImageResource(R.mipmap.mine_personal_icon);
                        isStore=1;
                    }
                }
                }else {
//                    商家
                    storeBtn.setImageResource(R.mipmap.mine_store_icon);
                    isStore=0;
                }
                break;
            case R.id.mine_address_store://进入商家管理地址
                ActivityUtils.push(getActivity(), ConsigeeAddressListAct.class);
                break;
            case R.id.mine_shopcard_store://我的购物车
                ActivityUtils.push(getActivity(), ShopCartActivity.class);
                break;
            case R.id.mine_id_auth_store://进入实名认证
                // Does nothing until a profile has loaded. After that it always opens store
                // certification with type 1, whatever auth_type is.
                if (info != null && info.getResult()!=null)
                {
                    intent = new Intent();
                    intent.putExtra("type",1);
                    ActivityUtils.push(getActivity(), MyCertificationStoreActivity.class,
                            intent);
                }

                break;
            case R.id.mine_jingjiatuiguang_store://进入竞价管理
                intent = new Intent();
                // fromType selects the mode of AdClassifyActivity. Bidding promotion passes 1, and
                // the ad-slot entries here and under shangpuguanli pass 0.
                intent.putExtra("fromType", 1);
                ActivityUtils.push(getActivity(), AdClassifyActivity.class, intent);

                break;
            case R.id.mine_guanggaowei_store://进入广告位
                intent = new Intent();
                intent.putExtra("fromType", 0);
                ActivityUtils.push(getActivity(), AdClassifyActivity.class, intent);
                break;
            case R.id.mine_guanggaowei_xszx://进入销售中心
                ActivityUtils.push(getActivity(), RewardCentralActivity.class, new Intent());
                break;

            case R.id.mine_yijian_view:
                ActivityUtils.push(getActivity(), YiJianAct.class);
                break;

            case R.id.shangpuguanli:
                // Does nothing before the profile loads. A store_id of 0 means no store, so
                // OpenActivity is opened to open one; any other id goes to the ad-slot screen with
                // fromType 0.
                if (info != null) {
                    int store_id = info.getResult().getMember_info().getStore_id();
                    if (store_id == 0) {
                        ActivityUtils.push(getActivity(), OpenActivity.class);
                    } else {
                        intent = new Intent();
                        intent.putExtra("fromType", 0);
                        ActivityUtils.push(getActivity(), AdClassifyActivity.class, intent);
                    }
                }

                break;

            case R.id.mine_wallet_store:
                ActivityUtils.push(getActivity(), MyWalletActivity.class);
                break;

            case R.id.shezhi:
                ActivityUtils.push(getActivity(), AccountSafeAct.class);
                break;

            case R.id.guanyuwomen://关于我们 页面
                // The about page is an article page shown in WebViewMarkAct, which receives its
                // address and title as extras.
                String urlUs = "https://shop.example/api/Article/article_show_h5?article_id=22";
                Intent intentUs = new Intent();
                intentUs.putExtra("url", urlUs);
                intentUs.putExtra("title", "关于我们");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intentUs);
                break;

        }
    }

    //点击展示弹出窗
    private void showAdvPop() {
        // Builds a pop-up from pop_mine_adv_view, centred over parent_view. Touching outside it or
        // tapping pop_exit dismisses it.
        popWindowUtils = new PopWindowUtils(getActivity());
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                contentView.findViewById(R.id.pop_exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_mine_adv_view)
                .showInCenter(parent_view);
    }

    /**
     * Kept in a field so the confirm and cancel listeners can dismiss the same dialog instance.
     */
    private AppDialog hintDialog;

    //提示对话框，确认后按类型跳转认证页面
    private void initDialog(CharSequence hint, CharSequence ensuere , final int type) {

        // The dialog shows the app name as its title and hint as its body, and the confirm button
        // is labelled with ensuere. Confirming with type 1 opens certification with type 0, type 2
        // opens store certification with type 1, and any other type only closes the dialog.
        hintDialog = new AppDialog(getActivity(),R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();


        //确认事件
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before navigating, so it is not left open behind the new
                // screen.
                hintDialog.dismiss();
                Intent intent = new Intent();
                switch (type){
                    case 1:

                        intent.putExtra("type",0);
                        ActivityUtils.push(getActivity(), MyCertificationActivity.class, intent);
                        return;
                    case 2:

                        intent.putExtra("type",1);
                        ActivityUtils.push(getActivity(), MyCertificationStoreActivity.class,
                                intent);
                        return;

                }
            }
        }, ensuere);
        //点击取消事件
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog.
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding from the first onCreateView. The fragment lifecycle calls
        // onDestroyView before onDestroy, so the per-view binding is released first.
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the most recent per-view binding each time the view is torn down. rootView is
        // kept, so the next onCreateView rebinds the same views.
        unbinder1.unbind();
    }


}
