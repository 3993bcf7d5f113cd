/*
 * Pays for one order: it resolves the order number from the intent, loads the amount and payment
 * methods, lets the user tick one method, submits it and hands the returned data to the Alipay or
 * WeChat SDK. All three server requests share objectListener, which branches on the request id,
 * and the oil-card request chains into the info request once it yields an order number. The fields
 * pay_sn, info and payment_code carry state from step to step, and the pay button refuses to
 * submit until info is loaded and a method is ticked. Alipay results come back from a worker
 * thread through handler; WeChat results arrive as EventBus events.
 */
package com.ixtetor.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixtetor.app.bean.OrderInfoBean;
import com.ixtetor.app.bean.PayInfo;
import com.ixtetor.app.bean.PayTypeInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.OrderSuccessAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Two-step payment. Request 0 loads the amount and the payment methods for pay_sn. Request 1
 * submits the chosen method, then hands off to the Alipay or WeChat SDK. Request 2 first places
 * an oil-card order and takes its pay_sn.
 */
public class PayAct extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.pay_type_recyclerview)
    RecyclerView payTypeRecyclerview;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    /**
     * Created for each WeChat payment from the app id in the server answer.
     */
    private IWXAPI wxapi;

    /**
     * The list adapter reads this same list on every bind, so it is refilled in place rather than
     * replaced.
     */
    List<PayTypeInfo.ResultBean.PayInfoBean.PaymentListBean> payList = new ArrayList<>();
    private String pay_sn, pay_amount;
    /**
     * Set only when the user taps a row's check icon; select flags already present in the server
     * data never fill it in.
     */
    private String payment_code = "";//支付方式
    /**
     * Null until request 0 succeeds; the pay button reads the member's available balances from it.
     */
    private PayTypeInfo info;//支付信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay2);
        ButterKnife.bind(this);
        titleName.setText("支付");
        // getWeChatresult receives events only between this register and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The order number comes as "pay_sn" (shop orders), "orderno" or "train_orderno"
        // (recharge and ticket orders); with none of them it stays null and is sent as is.
        if (getIntent().getSerializableExtra("pay_sn") != null) {
            pay_sn = getIntent().getStringExtra("pay_sn");
        } else if (getIntent().getStringExtra("orderno") != null) {
            pay_sn = getIntent().getStringExtra("orderno");
        } else {
            pay_sn = getIntent().getStringExtra("train_orderno");
        }
        // An oil-card order built on the phone ("cardOrderInfo") is placed first; its answer
        // gives the pay_sn.
        OrderInfoBean cardOrder = (OrderInfoBean) getIntent().getSerializableExtra("cardOrderInfo");
        // Both branches end in request 0; the oil-card path gets there only after request 2
        // returns a pay_sn.
        if (cardOrder != null) {
            oilPay(cardOrder);
        } else {
            callHttp();
        }

    }

    /**
     * 加油支付: posts the order's fields, as the user's.
     */
    private void oilPay(OrderInfoBean cardOrder) {
        // Needs a logged-in user, because the uid is read straight from the stored user info.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.URL_SERVER + Constants.API_Oil_Pay, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        // Gson turns the order into a JSON tree, and each top-level field becomes a form parameter
        // as text; Gson leaves out null fields by default, and a field holding a nested object
        // would throw in getAsString.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(cardOrder).getAsJsonObject().entrySet()) {
            request.add(field.getKey(), field.getValue().getAsString());
        }
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * Request 0: asks for the amount and methods of pay_sn; case 0 of objectListener fills info
     * and the list from the answer.
     */
    private void callHttp() {
        //获取支付信息
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://shop.example/api/memberbuy/pay", RequestMethod.POST);
        mRequest.add("pay_sn", pay_sn);
        mRequest.add("is_app", 1);
        CallServer.getRequestInstance().add(this, 0, mRequest, objectListener, true, true);
    }

    /**
     * 支付类型列表
     *
     * @param payList
     */
    private void initRecycler(List<PayTypeInfo.ResultBean.PayInfoBean.PaymentListBean> payList) {
        // A fresh adapter is built each time payment info arrives.
        payTypeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        payTypeRecyclerview.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(PayAct.this).inflate
                        (R.layout.paytype_list_item, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // Row views are looked up on every bind, since the ViewHolder only wraps the
                // inflated row.
                TextView title = viewHolder.itemView.findViewById(R.id.title);
                ImageView check = viewHolder.itemView.findViewById(R.id.check);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                title.setText(payList.get(i).getPayment_name());
                GlideApp.with(PayAct.this).load(payList.get(i).getPayment_image()).
                        error(R.mipmap.nodata_img).
                        transform(new GlideRoundTransform(PayAct.this, 10)).into(image);
                if (payList.get(i).isSelect()) {
                    check.setImageResource(R.mipmap.icon_check_true);
                } else {
                    check.setImageResource(R.mipmap.icon_check_false);
                }
                // Only the check icon takes taps. A tap clears every flag, sets the tapped row's
                // flag and records its payment_code, then notifyDataSetChanged rebinds all rows so
                // exactly one shows as ticked. The captured index i holds because the list does
                // not change between binds.
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payment_code = payList.get(i).getPayment_code();
                        for (int j = 0; j < payList.size(); j++) {
                            payList.get(j).setSelect(false);
                        }
                        payList.get(i).setSelect(true);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return payList.size();
            }
        });
    }


    @OnClick({R.id.ic_back, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.pay_btn:
                // info is null until request 0 succeeds, so this blocks a submit before the amount
                // has loaded or after loading failed.
                if (info == null) {
                    AppTools.toast("支付失败");
                    return;
                }
                if (StringUtil.isEmpty(payment_code)) {
                    AppTools.toast("请选择支付方式");
                    return;
                }
                //调用支付流程
                Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberpayment/pay_new", RequestMethod.POST);
                // Request 1 sends the chosen method with the two available-balance values from
                // info and an empty password; case 1 of objectListener starts the payment SDK.
                mRequest.add("pay_sn", pay_sn);
                mRequest.add("password", "");
                mRequest.add("rcb_pay", info.getResult().getPay_info().getMember_available_rcb());
                mRequest.add("pd_pay", info.getResult().getPay_info().getMember_available_pd());
                mRequest.add("payment_code", payment_code);
                CallServer.getRequestInstance().add(this, 1, mRequest, objectListener, true, true);
                break;
        }
    }

    /**
     * Receives any BaseResp posted to the default EventBus while registered, on the main thread.
     * For a WeChat pay response, errCode 0 opens the success screen, -2 is a user cancel, and -1
     * or any other code is an error; every branch, other response types included, finishes the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeChatresult(BaseResp wechatPayResp) {
        AppTools.toast(wechatPayResp.openId);

        LogUtils.e("onPayFinish, errCode =", "" + wechatPayResp.errCode);
        if (wechatPayResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (wechatPayResp.errCode == 0) {
                //微信支付成功
                Intent intent = new Intent();
                intent.putExtra("title", "支付成功");
                ActivityUtils.push(this, OrderSuccessAct.class, intent);
                finish();
            } else if (wechatPayResp.errCode == -1) {
                AppTools.toast("支付错误：" + wechatPayResp.errStr);
                finish();
            } else if (wechatPayResp.errCode == -2) {
                AppTools.toast("支付取消");
                finish();
            } else {
                AppTools.toast("支付错误：" + wechatPayResp.errStr);
                finish();
            }
        } else {
            AppTools.toast("支付错误：" + wechatPayResp.errStr);
            finish();
        }
    }

    /**
     * Branches on the request id: the shop answers (0 and 1) succeed with code 10000, while the
     * oil-card answer (2) needs code 200 and a non-empty data.pay_sn.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("支付", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://支付相关信息
                    if (jsonObject.optInt("code") == 10000) {
                        info = gson.fromJson(jsonObject.toString(), PayTypeInfo.class);
                        if (info.getResult() != null) {
                            payMoney.setText("￥" + info.getResult().getPay_info().getPay_amount());
                            // Cleared and refilled because the adapter holds this same list.
                            payList.clear();
                            payList.addAll(info.getResult().getPay_info().getPayment_list());
                            initRecycler(payList);
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://支付下单结果
                    if (jsonObject.optInt("code") == 10000) {
                        //调起第三方支付
                        PayInfo payInfo = gson.fromJson(jsonObject.toString(), PayInfo.class);
                        // payment_code is read when the answer arrives: "alipay_app" takes
                        // result.content as the Alipay order string, and any other code is treated
                        // as WeChat, which needs content_android.
                        if (!StringUtil.isEmpty(payment_code)) {
                            if (payment_code.equals("alipay_app")) {//支付宝支付
                                String infoAli = payInfo.getResult().getContent();
                                doAlipay(infoAli);

                            } else {//微信支付
                                if (payInfo.getResult().getContent_android() != null) {
                                    PayInfo.ResultBean.ContentAndroidBean contentAndroidBean = payInfo.getResult().getContent_android();
                                    // The SDK client is registered with the app id from the answer
                                    // before the request is sent; the timestamp becomes text
                                    // because PayReq holds it as a String.
                                    wxapi = WXAPIFactory.createWXAPI(PayAct.this, contentAndroidBean.getAppid());
                                    wxapi.registerApp(contentAndroidBean.getAppid());
                                    PayReq request = new PayReq();
                                    request.appId = contentAndroidBean.getAppid();
                                    request.partnerId = contentAndroidBean.getPartnerid();
                                    request.prepayId = contentAndroidBean.getPrepayid();
                                    request.packageValue = contentAndroidBean.getPackage_value();
                                    request.nonceStr = contentAndroidBean.getNoncestr();
                                    request.timeStamp = contentAndroidBean.getTimestamp() + "";
                                    request.sign = contentAndroidBean.getSign();
                                    wxapi.sendReq(request);
                                } else {
                                    AppTools.toast("支付失败");
                                }
                            }
                        } else {

                            AppTools.toast("获取支付方式失败");
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2://加油支付下单结果
                    JSONObject data = jsonObject.optJSONObject("data");
                    // optString returns an empty string for a missing key, so the empty check
                    // covers both an absent and a blank pay_sn; the new pay_sn replaces the one
                    // from the intent before request 0 runs.
                    if (jsonObject.optInt("code") == 200 && data != null && !StringUtil.isEmpty(data.optString("pay_sn"))) {
                        pay_sn = data.optString("pay_sn");
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;


            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures of any request are only shown as a toast and leave the screen as it is.
            AppTools.toast(exception.getMessage());
        }
    };


    /**
     * 支付宝支付
     *
     * @param infoAli
     */
    private void doAlipay(String infoAli) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; handler was created
        // on the main thread, so its post brings the result back there, and runOnUiThread then
        // runs its body at once.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayAct.this);
                final Map<String, String> pay_result = alipay.payV2(infoAli, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 9000 opens the success screen; 8000, 6001, 6002 and 4000
                                // each show a toast and finish; any other status leaves the screen
                                // open with no message.
                                String resultStatus = pay_result.get("resultStatus");
                                LogUtils.e("=======", "resultStatus: " + resultStatus);
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    AppTools.toast("支付成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("title", "支付成功");
                                    ActivityUtils.push(PayAct.this, OrderSuccessAct.class, intent);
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
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            doAlipay((String) msg.obj);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
