/*
 * Lets the user choose Alipay or WeChat Pay for an order described by a PayActBean, asks the
 * server to create the payment, and passes the returned order data to the chosen payment SDK.
 * onCreate reads the bean from the Intent, shows the amount views that suit its fromType, and
 * registers with EventBus. The pay button picks one request builder by fromType, and each builder
 * sends pay_type 0 or 1 according to isAliPay. objectListener reads the server reply and calls
 * doAlipay or doWxpay. Alipay results come back through a worker thread, and WeChat results arrive
 * through EventBus at getWeChatresult.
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
import com.ixtetor.app.app.RunTimeBean;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.bean.PayInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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

public class SelectPayActivity extends BaseActivity {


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
     * Stores the bean under the "PayActBean" key, which onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Activity activity, PayActBean payActBean){
        Intent intent=new Intent();
        intent.putExtra("PayActBean",payActBean);
        ActivityUtils.push(activity,SelectPayActivity.class,intent);
    }

    private int fromType;

    /**
     * Set in onCreate; every request builder reads it, and onSucceed uses its fromType to spot the
     * fromType 5 reply format.
     */
    public PayActBean payActBean;
    /**
     * true means Alipay and false means WeChat. It starts true, which matches the Alipay icon
     * checked at the end of onCreate. It is read both when a request is built and when the reply
     * arrives, so the value at reply time decides which SDK gets the order.
     */
    public boolean isAliPay = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldpay);
        ButterKnife.bind(this);
        // Must stay registered for getWeChatresult to receive WeChat responses; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        // 通过Intent获取传过来的对象
        payActBean =(PayActBean)getIntent().getSerializableExtra("PayActBean");
        // payActBean is used without a null check, so the activity must be started with the extra,
        // as start() does.
        titleName.setText(payActBean.getTitle());


        // Only fromType 1 shows the budget inputs. Type 2 shows show_money, types 3 and 4 show
        // money, and type 5 hides the amount row. Any other value, 0 included, keeps the layout's
        // default visibility.
        switch (payActBean.getFromType()){
            case 1:
                llDianjin.setVisibility(View.VISIBLE);
                break;
            case 2:
                pay_money_view.setVisibility(View.VISIBLE);
                pay_money.setText("￥"+payActBean.getShow_money());
                break;
            case 3:
                pay_money_view.setVisibility(View.VISIBLE);
                pay_money.setText("￥"+payActBean.getMoney());
                break;
            case 4:
                pay_money_view.setVisibility(View.VISIBLE);
                pay_money.setText("￥"+payActBean.getMoney());
                break;
            case 5:
                pay_money_view.setVisibility(View.GONE);
                break;
        }
        ivAlicheck.setImageResource(R.mipmap.icon_check_true);
    }



    /**
     * Handles fromType 1 and is the only builder that sends a GET with request code 1, so its
     * reply takes the case 1 branch of objectListener.
     */
    public void getPayPrice(){
        if (TextUtils.isEmpty(edAllprice.getText().toString())){
            AppTools.toast("请输入每笔预算");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/payi/price_payi", RequestMethod.GET);
        request.add("id",payActBean.getGole_tz_id());
        // The text must be whole digits, e.g. "12"; other text shows the budget prompt. The unit
        // price is parsed as a float instead.
        int allPrice;
        try {
            allPrice=Integer.parseInt(edAllprice.getText().toString());
        } catch (NumberFormatException e) {
            AppTools.toast("请输入每笔预算");
            return;
        }
        // The parse has already succeeded at this point, e.g. "12" is sent as price 12; empty or
        // non-integer text returned earlier with a toast, so no request is queued.
        request.add("price",allPrice);

        // The unit price is optional and is sent as price_num only when typed, e.g. "2.5" becomes
        // 2.5f.
        if (!TextUtils.isEmpty(edPrice.getText().toString())){
            float price=Float.parseFloat(edPrice.getText().toString());
            request.add("price_num",price);
        }

        if (isAliPay) {
            request.add("pay_type", 0);
        } else {
            request.add("pay_type", 1);
        }
        // what = 1 is the request code that onSucceed switches on. The two true flags are passed
        // to CallServer as they stand.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * One handler serves the two payment rows and the pay button. The rows set isAliPay and swap
     * the two check icons. The pay button dispatches on fromType, and a fromType outside 0 to 5
     * does nothing.
     */
    @OnClick({R.id.ll_zfb, R.id.ll_wx, R.id.pay_btn})
    public void selectPay(View v) {
        switch (v.getId()) {
            case R.id.ll_zfb:
                isAliPay = true;

                ivAlicheck.setImageResource(R.mipmap.icon_check_true);
                ivVxcheck.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.ll_wx:
                isAliPay = false;

                ivAlicheck.setImageResource(R.mipmap.icon_check_false);
                ivVxcheck.setImageResource(R.mipmap.icon_check_true);

                break;
            case R.id.pay_btn:
                switch (payActBean.getFromType()) {
                    case 0:
                        getPaygold();
                        break;
                    case 1:
                        getPayPrice();
                        break;
                    case 2:
                        getReward();
                        break;
                    case 3:    //余额充值
                         balanceRecharge();
                        break;
                    case 4:   //月卡
                        bugYueKa();
                        break;
                    case 5:
                        jisuan();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * Handles fromType 5 and sends only pay_type. Unlike the other what = 0 requests, its reply
     * carries a nested JSON string that onSucceed unpacks.
     */
    public void jisuan(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Payi/calculationPay", RequestMethod.POST);
        if (isAliPay){
            request.add("pay_type",0);
        }else {
            request.add("pay_type",1);
        }
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    /**
     * Handles fromType 0 and sends the bean's vip_id as id.
     */
    public void getPaygold(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/payi/gold_payi", RequestMethod.POST);
        request.add("id",payActBean.getVip_id());
        if (isAliPay){
            request.add("pay_type",0);
        }else {
            request.add("pay_type",1);
        }
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void getReward() {
        // Handles fromType 2 and forwards the bean's money, pure_price, num and job_id unchanged.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/payi/commission", RequestMethod.POST);
        request.add("money", payActBean.getMoney());
        request.add("pure_price", payActBean.getPure_price());
        request.add("num", payActBean.getNum());
        request.add("job_id", payActBean.getJob_id());
        if (isAliPay) {
            request.add("pay_type", 0);
        } else {
            request.add("pay_type", 1);
        }
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    //余额充值
    private void balanceRecharge() {
        // Handles fromType 3; money is the only order field sent.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/payi/money_payi", RequestMethod.POST);
        request.add("money", payActBean.getMoney());
        if (isAliPay) {
            request.add("pay_type", 0);
        } else {
            request.add("pay_type", 1);
        }
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }





    //购买月卡
    private void bugYueKa() {
        // Handles fromType 4. It sends the money, gold, coupon and coupon-limit values from the
        // bean, and logs the first three.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/payi/monthcard_payi", RequestMethod.POST);
        request.add("money", payActBean.getMoney());
        request.add("golds_num", payActBean.getGolds_num());
        LogUtils.e("money",payActBean.getMoney());
        LogUtils.e("golds_num",payActBean.getGolds_num());
        LogUtils.e("coupon_num",payActBean.getCoupon_num());
        request.add("coupon_num", payActBean.getCoupon_num());
        request.add("coupon_limit", payActBean.getCoupon_limit());

        if (isAliPay) {
            request.add("pay_type", 0);
        } else {
            request.add("pay_type", 1);
        }
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    // 请求监听
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The request code picks the parsing. Code 0 covers every POST payment request, and
            // code 1 covers the fromType 1 GET.
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0: {
                    try {
                        LogUtils.e("ccc",response.toString());
                        // optInt and optString give 0 and "" for missing keys. A reply without
                        // code therefore never equals 10000 and goes to the dialog branch, which
                        // shows an empty message.
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("message");
                        if (code==10000){
                            String orderStr = jsonObject.getString("result");
                            // For fromType 5, result is itself a JSON string. Its payinfo becomes
                            // the order data passed to the SDK, and its order_no is stored in
                            // RunTimeBean.order_no.
                            if (payActBean.getFromType()==5){//计算价格支付用
                                JSONObject jsonObject1=new JSONObject(orderStr);
                                orderStr=jsonObject1.getString("payinfo");
                                RunTimeBean.order_no=jsonObject1.getString("order_no");

                            }
                            LogUtils.e("1111",orderStr);
                            if (isAliPay){
                                //调用支付宝支付
                                doAlipay(orderStr);
                            }else {
                                //调用微信支付
                                Gson gson = new Gson();
                                // For WeChat, Gson maps the order string onto the bean whose
                                // fields doWxpay copies into a PayReq.
                                PayInfo.ResultBean.ContentAndroidBean wxPayBean = gson.fromJson(orderStr, PayInfo.ResultBean.ContentAndroidBean.class);
                                doWxpay(wxPayBean);
                            }
                        }else{
                            // The button closes the dialog and nothing else, so the user stays on
                            // this screen and can press pay again.
                            new AlertDialog.Builder(SelectPayActivity.this).setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                        }

                    } catch (JSONException e) {
                        // A malformed reply is only logged; the user sees no message.
                        e.printStackTrace();
                    }
                    break;
                }
                case 1:
                    try {
                        // Unlike case 0, getInt and getString throw JSONException when a key is
                        // missing, so such a reply ends in the catch below and not in the dialog.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            String orderStr = jsonObject.getString("result");
                            if (isAliPay){
                                //调用支付宝支付
                                doAlipay(orderStr);
                            }else {
                                //调用微信支付
                                Gson gson = new Gson();
                                PayInfo.ResultBean.ContentAndroidBean wxPayBean = gson.fromJson(orderStr, PayInfo.ResultBean.ContentAndroidBean.class);
                                doWxpay(wxPayBean);
                            }
                        }else{
                            new AlertDialog.Builder(SelectPayActivity.this).setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shared by both request codes; the screen stays open so the user can retry.
            AppTools.toast("支付异常，请稍后重试");
        }
    };
    /**
     * 微信支付
     * @param wxPayBean
     */
    private void doWxpay(PayInfo.ResultBean.ContentAndroidBean wxPayBean) {
        // The app id from the server reply is used both to create the API and to register the app
        // before the request is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppid());
        wxapi.registerApp(wxPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getNoncestr();
        // The timestamp is concatenated with "" to make the String that PayReq needs.
        req.timeStamp = wxPayBean.getTimestamp() + "";
        req.sign = wxPayBean.getSign();
        // sendReq only launches the payment. The outcome arrives later as a BaseResp on EventBus
        // and is handled by getWeChatresult.
        wxapi.sendReq(req);
    }

    /**
     * Created as a field of the activity on the main thread, so it is tied to the main looper;
     * doAlipay's worker thread posts its result handling here.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            doAlipay((String) msg.obj);
        }
    };

    /**
     * 支付宝支付
     * @param payInfo
     */
    private void doAlipay(final String payInfo) {
        // payV2 blocks until the payment flow returns a result map, so it runs on a new thread.
        // The result is then handed back to the main thread before any toast or finish().
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(SelectPayActivity.this);
                // 调用支付接口，获取支付结果
                final Map<String, String> pay_result = alipay.payV2(payInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // resultStatus picks the toast. Each of the five listed statuses
                                // shows its own message and finishes the activity. Any other
                                // value, or null when the key is absent, leaves the screen open
                                // with no message.
                                String resultStatus = pay_result.get("resultStatus");
                                LogUtils.e("=======", "resultStatus: " + resultStatus);
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    Toast.makeText(getApplication(), "支付成功.", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "6002")) {
                                    Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (TextUtils.equals(resultStatus, "4000")) {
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
     * Receives payment responses posted on EventBus and is delivered on the main thread. Every
     * branch finishes the activity, so only the toast differs: a pay response with errCode -2
     * shows the cancel toast, and a response of any other type shows an error toast with errStr.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeChatresult(BaseResp resp) {
        AppTools.toast(resp.openId);
        LogUtils.e("onPayFinish, errCode =", resp.errCode + "");
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                //支付成功
                Toast.makeText(getApplication(), "支付成功.", Toast.LENGTH_SHORT).show();
                finish();
            } else if (resp.errCode == -1) {
                //支付错误
                AppTools.toast("支付错误：" + resp.errStr);
                finish();
            } else if (resp.errCode == -2) {
                //支付取消
                AppTools.toast("支付取消");
                finish();
            } else {
                AppTools.toast("支付错误：" + resp.errStr);
                finish();
            }
        } else {
            AppTools.toast("支付错误：" + resp.errStr);
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate so EventBus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
