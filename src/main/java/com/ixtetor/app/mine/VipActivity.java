/*
 * Shows the month-card purchase screen and hands its terms to the payment screen. onCreate binds
 * the views, makes the status bar translucent and requests the month-card terms. On success, the
 * reply fills the price, gold-count and coupon labels and stores the same values in fields.
 * openVip later packs those stored values into a PayActBean for SelectPayActivity, so it relies on
 * that earlier reply having succeeded.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.GoldListBean;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.bean.VipCenterBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.adapter.VipAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 充值会员
 */
public class VipActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.vip_enter_txt)
    TextView vipEnterTxt;
    @BindView(R.id.vip_enter_txt2)
    TextView vipEnterTxt2;
    Unbinder unbinder;
    @BindView(R.id.tuijian_price)
    TextView tuijianPrice;
    @BindView(R.id.discount_price1)
    TextView discount_price1;
    @BindView(R.id.discount_price)
    TextView discount_price;
    @BindView(R.id.vip_intro)
    TextView vip_intro;
    @BindView(R.id.merit)
    RelativeLayout merit;//会员权益
    @BindView(R.id.list)
    RecyclerView list;

    private VipAdapter mVipAdapter;//会员列表

    List<VipCenterBean.DataBean.VipBean> mList = new ArrayList<>();
    List<GoldListBean.ResultBean> goldlist;//金币列表

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        unbinder = ButterKnife.bind(this);

        // On API 23 and later the two-argument form is called with true; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        // The notice link starts hidden. While it is GONE, its click case in onViewClicked cannot
        // be reached by a tap.
        vip_intro.setVisibility(View.GONE);
        getGoldList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://portal.example/api/user/vip_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    public void getGoldList() {
        // Request code 1 matches the only branch handled in onSucceed. No token or uid is sent,
        // and the last flag is false.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://mall.example/api/coupon/monthcard", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 1:
                    LogUtils.e("dd", response.toString());
                    try {
                        // Only code 10000 updates the screen. The fields are read in order, so a
                        // missing key stops there: earlier fields keep their new values, and the
                        // labels are not set.
                        if (response.get().getInt("code") == 10000) {
                            JSONObject message = response.get().getJSONObject("message");
                            // mMoney holds monthcard_num and is shown as the sale price.
                            // mMonthcard_num holds monthcard_gold and is shown with 个.
                            mMoney = message.getString("monthcard_num");
                            mMonthcard_coupon = message.getString("monthcard_coupon");
                            mMonthcard_num = message.getString("monthcard_gold");
                            mMonthcard_coupon_count = message.getInt("monthcard_coupon_count");
                            coupon_limit = message.getString("coupon_limit");
                            discount_price.setText(mMonthcard_num + "个");

                            tuijianPrice.setText("售价￥" + mMoney);
                            // Face value times count. For example, coupon "5" and count 3 show "5元
                            // * 3张".
                            discount_price1.setText(mMonthcard_coupon + "元 * " + mMonthcard_coupon_count + "张");
                        }
                    } catch (Exception e) {

                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    private void initRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        list.setLayoutManager(gridLayoutManager);
        mVipAdapter = new VipAdapter(this);
        list.setAdapter(mVipAdapter);
    }

    private void setUserInfo(VipCenterBean.DataBean.InfoBean info) {
    }

    private int mMonthcard_coupon_count;
    private String mMonthcard_num;
    private String mMonthcard_coupon;
    private String mMoney;
    private String coupon_limit;

    public void openVip(View v) {


        // Builds the payment payload from the values stored by the last successful month-card
        // reply, with from-type 4. The coupon count is converted to a string.
        PayActBean payActBean = new PayActBean();
        payActBean.setFromType(4);
        payActBean.setTitle("开通月卡");
        payActBean.setMoney(mMoney);
        payActBean.setGolds_num(mMonthcard_num);
        payActBean.setCoupon_num(String.valueOf(mMonthcard_coupon_count));//优惠券个数
        payActBean.setCoupon_limit(coupon_limit);
        SelectPayActivity.start(this, payActBean);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate. A second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.ic_back, R.id.vip_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.vip_intro:
                Intent intent = new Intent();
                // Opens WebViewMarkAct with a fixed article address and the title 会员须知.
                intent.putExtra("url", "http://portal.example/api/Article/article_show_h5?id=1");
                intent.putExtra("title", "会员须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
        }
    }
}
