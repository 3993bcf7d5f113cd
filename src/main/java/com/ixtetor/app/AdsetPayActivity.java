/*
 * Takes an ad-placement order passed in through start(), lets the user pick one of two payment
 * channels, posts the order to a server and hands the returned payment data to the matching
 * payment SDK. The chosen channel lives in isAliPay. selectPay sets it, and both the request
 * builder and objectListener read it, so the response is parsed for whatever channel is selected
 * when it arrives. objectListener sends Alipay orders to doAlipay, which runs on a worker thread,
 * and WeChat orders to doWxpay. The WeChat outcome comes back separately as an EventBus event to
 * getWeChatresult, which is why the activity registers in onCreate and unregisters in onDestroy.
 */
package com.ixtetor.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.ixtetor.app.bean.PayInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsetPayActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.ll_dianjin)
    LinearLayout llDianjin;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.ed_allprice)
    EditText edAllprice;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_alicheck)
    ImageView ivAlicheck;
    @BindView(R.id.iv_vxcheck)
    ImageView ivVxcheck;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.pay_money_view)
    LinearLayout pay_money_view;
    @BindView(R.id.pay_money)
    TextView pay_money;

    /**
     * Defaults to true, so Alipay starts preselected to match the checked icon set in onCreate.
     * objectListener reads it again to decide how to parse "result".
     */
    public boolean isAliPay = true;
    private int fromType;
    /**
     * Filled from the intent extra in onCreate. The title and every order field of the request
     * come from it.
     */
    public PayActBean2 payActBean;

    /**
     * Stores the bean under the "PayActBean" key that onCreate reads back with
     * getSerializableExtra, so the bean has to survive Serializable transport.
     */
    public static void start(Activity context, PayActBean2 payActBean) {
        Intent intent = new Intent();
        intent.putExtra("PayActBean", payActBean);
        ActivityUtils.push(context, AdsetPayActivity.class, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldpay);
        ButterKnife.bind(this);
        // Must be registered before a WeChat payment starts, or the BaseResp event never reaches
        // getWeChatresult.
        EventBus.getDefault().register(this);
        // The extra is required: if it is absent, the next line throws a NullPointerException.
        payActBean = (PayActBean2) getIntent().getSerializableExtra("PayActBean");
        titleName.setText(payActBean.getTitle());
        ivAlicheck.setImageResource(R.mipmap.icon_check_true);
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * One handler serves both channel rows and the pay button. The rows only flip isAliPay and
     * swap the two check icons; only the button sends a request.
     */
    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.pay_btn})
    public void selectPay(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                isAliPay = false;
                ivAlicheck.setImageResource(R.mipmap.icon_check_false);
                ivVxcheck.setImageResource(R.mipmap.icon_check_true);
                break;
            case R.id.ll_zfb:
                isAliPay = true;
                ivAlicheck.setImageResource(R.mipmap.icon_check_true);
                ivVxcheck.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.pay_btn:
                // A fresh request is built on each tap, so repeated taps send repeated orders.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://pay.example/api/promote/ad_apply_test", RequestMethod.POST);
                //广告位ID
                request.add("ad_position_id",payActBean.getAd_position_id());
                //请选择地址
                request.add("area_id",payActBean.getArea_id());
                //广告类型
                request.add("type",payActBean.getAdType());
                //banner图
                request.add("banner",payActBean.getBanner());
                request.add("start_time",payActBean.getStart_time());
                request.add("end_time",payActBean.getEnd_time());
                // Where the ad content goes depends on the ad type. Type 0 sends it as
                // external_link, type 1 as content, and types 2 and 3 both as class_id. Any other
                // type sends no content field at all.
                switch (payActBean.getAdType()) {
                    case 0:
                        request.add("external_link",payActBean.getContent());
                        break;
                    case 1:
                        request.add("content",payActBean.getContent());
                        break;
                    case 2:
                        request.add("class_id",payActBean.getContent());
                        break;
                    case 3:
                        request.add("class_id",payActBean.getContent());
                        break;
                }

                // pay_type is 0 for Alipay and 1 for WeChat, taken from isAliPay at the moment of
                // the tap.
                if (isAliPay){
                    request.add("pay_type",0);
                }else {
                    request.add("pay_type",1);
                }

                // Queued with what = 0, so the reply is handled by case 0 in
                // objectListener.onSucceed.
                CallServer.getRequestInstance().add(this, 0,request, objectListener, true, true);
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
            // Cases 0 and 1 do the same work with one difference. Case 0 reads code and message
            // with optInt/optString, which give 0 and "" when a field is missing. Case 1 uses
            // getInt/getString, which throw JSONException on a missing field, and the catch below
            // absorbs it. The request in this class only uses what 0.
            switch (what){
                case 0:
                    try {
                        LogUtils.e("ccc", response.toString());
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("message");
                        // When code is 10000, "result" carries the payment payload. For Alipay it
                        // is passed on as an order string; for WeChat it is JSON text that Gson
                        // turns into the pay fields. Any other code shows the server message in a
                        // dialog whose button only closes it.
                        if (code == 10000) {
                            String orderStr = jsonObject.getString("result");

                            if (isAliPay) {
                                doAlipay(orderStr);
                                return;
                            }else {
                                Gson gson = new Gson();
                                PayInfo.ResultBean.ContentAndroidBean wxPayBean = gson.fromJson(orderStr,PayInfo.ResultBean.ContentAndroidBean.class);
                                doWxpay(wxPayBean);
                            }

                        } else {
                            new AlertDialog.Builder(AdsetPayActivity.this).setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                        }
                    } catch (JSONException e) {
                        // A JSON error is only printed: the user sees nothing and the activity
                        // stays open.
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            String orderStr = jsonObject.getString("result");

                            if (isAliPay) {
                                doAlipay(orderStr);
                                return;
                            }else {
                                Gson gson = new Gson();
                                PayInfo.ResultBean.ContentAndroidBean wxPayBean = gson.fromJson(orderStr,PayInfo.ResultBean.ContentAndroidBean.class);
                                doWxpay(wxPayBean);
                            }

                        } else {
                            new AlertDialog.Builder(AdsetPayActivity.this).setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Every failure shows the same toast, whatever the what value or the response code.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            AppTools.toast("支付异常，请稍后重试");
        }
    };

    /**
     * Builds a WeChat PayReq from the server-supplied fields and sends it. The app is registered
     * with the same appid first, packageValue is the fixed "Sign=WXPay", and the timestamp becomes
     * a string by concatenation. The payment outcome does not come back here; it arrives later in
     * getWeChatresult.
     */
    private void doWxpay(PayInfo.ResultBean.ContentAndroidBean wxPayBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppid());
        msgApi.registerApp(wxPayBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp =wxPayBean.getTimestamp()+"";
        request.sign = wxPayBean.getSign();
        msgApi.sendReq(request);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is then
     * posted to handler so the toasts and finish() run on the UI thread. Each of the five listed
     * statuses shows a toast and closes the activity. Any other status, or a missing one
     * (TextUtils.equals with null is false), leaves the activity open with no message.
     */
    private void doAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AdsetPayActivity.this);
                // 调用支付接口，获取支付结果
                final Map<String, String> result = alipay.payV2(payInfo, true);

                // handler is created with the activity on the main thread, so this Runnable, and
                // the runOnUiThread inside it, both run on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String resultStatus = result.get("resultStatus");
                                LogUtils.e("=======", "resultStatus: " + resultStatus);
                                // 判断resultStatus 为“9000”则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    Toast.makeText(getApplication(), "支付成功,等待后台审核!", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    // 用户中途取消
                                    Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "6002")) {
                                    // 网络连接出错
                                    Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "4000")) {
                                    // 其它支付错误
                                    Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread as the activity is constructed, so posts to it run on the UI
     * thread. If a message arrives, its obj is cast to String and used as an Alipay order string.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            doAlipay((String) msg.obj);
        }
    };

    /**
     * Gets BaseResp events from EventBus on the main thread and first toasts resp.openId. For type
     * 5, errCode 0 shows the success toast, -2 shows a cancel toast, and -1 or any other code
     * shows errStr. Any other type is also reported as an error. Every path ends in finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeChatresult(BaseResp resp) {
        AppTools.toast(resp.openId);

        LogUtils.e("onPayFinish, errCode =", resp.errCode + "");
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                Toast.makeText(getApplication(), "支付成功.等待后台审核!", Toast.LENGTH_SHORT).show();
                finish();
            } else if(resp.errCode == -1){
                AppTools.toast("支付错误：" + resp.errStr);
                finish();
            }else if(resp.errCode == -2){
                AppTools.toast("支付取消");
                finish();
            }else {
                AppTools.toast("支付错误：" + resp.errStr);
                finish();
            }
        }else{
            AppTools.toast("支付错误：" + resp.errStr);
            finish();
        }
    }

    /**
     * Unregistering here means no later WeChat event is delivered to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
