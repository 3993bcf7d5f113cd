/*
 * Two requests share one listener and are told apart by their what value: 0 is sent from onCreate
 * to load the postage and notes, 1 from the confirm click to order the card. uid is read from the
 * stored user info once in onCreate and reused by both requests, staying empty when no user is
 * stored. The listener requires a code of 200 with a data object before either branch, and returns
 * early once unbind in onDestroy has cleared the views. The type field holds the current card
 * choice and is sent with the order.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 领取油卡 (from "如何获取油卡" on the oil-card pages): index/oil_receive gives the postage and the
 * notes; the user picks 中石化 (type 1) or 中石油 (type 2) and gives a receiver, phone and address.
 * Checks in order: "请输入收货人姓名", "请输入收货人手机号", "手机号格式不正确" (not 11 digits),
 * "请输入收货地址"; then payi/oilreceive_payi orders the card and its pay_sn opens PayAct.
 */
public class GetOilCardAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.r1_zhongshihua)
    RelativeLayout r1Zhongshihua;
    @BindView(R.id.icon_shihua)
    ImageView iconShihua;
    @BindView(R.id.r2_zhongshiyou)
    RelativeLayout r2Zhongshiyou;
    @BindView(R.id.icon_shiyou)
    ImageView iconShiyou;
    @BindView(R.id.receiver_name_edit)
    EditText receiverNameEdit;
    @BindView(R.id.receiver_phone_edit)
    EditText receiverPhoneEdit;
    @BindView(R.id.receiver_address_edit)
    EditText receiverAddressEdit;
    @BindView(R.id.postage_txt)
    TextView postageTxt;
    @BindView(R.id.get_intro_txt)
    TextView getIntroTxt;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;
    /** 1 中石化, 2 中石油. */
    private int type = 1;
    /**
     * Empty until onCreate finds stored user info; both requests send it as it stands.
     */
    private String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_oil_card);
        unbinder = ButterKnife.bind(this);
        titleName.setText("领取油卡");
        // Guards the getData().getUid() chain only against a missing user info bean.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        // Sent with what 0, so the response fills postageTxt and getIntroTxt.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/index/oil_receive", RequestMethod.POST);
        request.add("uid", uid);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.r1_zhongshihua, R.id.r2_zhongshiyou, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.r1_zhongshihua:
                // Selecting an option sets type and swaps the two check icons so only the chosen
                // one shows checked; since type starts at 1, the first option is sent if the user
                // taps neither.
                type = 1;
                iconShihua.setImageResource(R.mipmap.icon_check_true);
                iconShiyou.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.r2_zhongshiyou:
                type = 2;
                iconShiyou.setImageResource(R.mipmap.icon_check_true);
                iconShihua.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.confirm_btn:
                String name = receiverNameEdit.getText().toString().trim();
                String phone = receiverPhoneEdit.getText().toString().trim();
                String address = receiverAddressEdit.getText().toString().trim();
                // Login is checked first, then the fields in display order; the first failing
                // check toasts and nothing is sent. The phone check only counts characters, so a
                // 10-character entry is refused while any 11 characters pass.
                if (SharedInfo.getInstance().getUserInfoBean() == null) {
                    AppTools.toast("您尚未登录，请先登录");
                } else if (StringUtil.isEmpty(name)) {
                    AppTools.toast("请输入收货人姓名");
                } else if (StringUtil.isEmpty(phone)) {
                    AppTools.toast("请输入收货人手机号");
                } else if (phone.length() != 11) {
                    AppTools.toast("手机号格式不正确");
                } else if (StringUtil.isEmpty(address)) {
                    AppTools.toast("请输入收货地址");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/payi/oilreceive_payi", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("uid", uid);
                    request.add("type", type);
                    request.add("name", name);
                    request.add("phone", phone);
                    request.add("address", address);
                    // what 1 marks this as the order request, whose pay_sn opens PayAct.
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                }
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("领取油卡", jsonObject.toString());
            // postageTxt is nulled by unbind, so a response arriving after onDestroy is dropped
            // here, after logging but before any view is touched.
            if (postageTxt == null) {
                return;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            // Any code other than 200, or a missing data object, toasts message and stops, for
            // both request kinds alike.
            if (jsonObject.optInt("code") != 200 || data == null) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            switch (what) {
                case 0:
                    postageTxt.setText("邮费：￥" + data.optString("postage"));
                    getIntroTxt.setText(data.optString("intro"));
                    break;
                case 1:
                    // The payment screen receives only pay_sn from this order response.
                    Intent intent = new Intent();
                    intent.putExtra("pay_sn", data.optString("pay_sn"));
                    ActivityUtils.push(GetOilCardAct.this, PayAct.class, intent);
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields, which the listener's postageTxt check depends on to ignore late
        // responses.
        unbinder.unbind();
    }
}
