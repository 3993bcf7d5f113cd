/*
 * Shows the amount due for the order identified by pay_sn, lets the user choose one payment method
 * and starts the payment. onCreate reads pay_sn and requests the payment details with what 0; the
 * reply fills payMoney and payList and builds the method list. Tapping a method's check icon sets
 * payment_code and marks only that entry as selected. Once details have loaded and a method is
 * chosen, the pay button sends a second request with what 1, and a returned pay_url is opened with
 * an ACTION_VIEW intent.
 */
package com.ixtetor.app.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.bean.PayTypeInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopPayAct extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.pay_type_recyclerview)
    RecyclerView payTypeRecyclerview;
    /**
     * Payment methods from the last details reply. The adapter built in initRecycler receives this
     * same list as its parameter.
     */
    List<PayTypeInfo.ResultBean.PayInfoBean.PaymentListBean> payList = new ArrayList<>();
    /**
     * Null until a details reply with code 10000 arrives; the pay button refuses to continue while
     * it is null.
     */
    private PayTypeInfo info;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    /**
     * Starts empty and is set only by tapping a method's check icon; the pay button requires it to
     * be non-empty.
     */
    private String payment_code="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay2);
        ButterKnife.bind(this);
        titleName.setText("支付");
        // pay_sn is assigned only when the extra exists; otherwise it is still null when callHttp
        // adds it.
        if (getIntent().getSerializableExtra("pay_sn") != null) {
            pay_sn = getIntent().getStringExtra("pay_sn");
        }
        callHttp();
    }

    private String pay_sn;

    /**
     * Requests the payment details for pay_sn with is_app set to 1, tagged what 0 so the reply
     * reaches case 0 of objectListener.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/memberbuy/pay", RequestMethod.POST);
        request.add("pay_sn", pay_sn);
        request.add("is_app", 1);
        CallServer.getRequestInstance().add(ShopPayAct.this, 0, request, objectListener, true, true);
    }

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
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        info = gson.fromJson(jsonObject.toString(), PayTypeInfo.class);
                        // Only a non-null result updates the screen. The amount is shown after the
                        // currency sign, and payList is cleared and refilled before the adapter is
                        // rebuilt.
                        if (info.getResult() != null) {
                            payMoney.setText("￥" + info.getResult().getPay_info().getPay_amount());
                            payList.clear();
                            payList.addAll(info.getResult().getPay_info().getPayment_list());
                            initRecycler(payList);
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Reply to the pay request sent from onViewClicked.
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // open the returned payment page in an external viewer
                        try {
                            // getJSONObject throws JSONException when "result" is absent, and that
                            // exception is only printed. An empty pay_url shows a failure toast
                            // instead.
                            String pay_url = jsonObject.getJSONObject("result").optString("pay_url");
                            if (!StringUtil.isEmpty(pay_url)) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(pay_url);
                                intent.setData(content_url);
                                startActivity(intent);
                            }else{
                                AppTools.toast("支付失败");
                            }
                        }catch(JSONException e){
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Installs a new anonymous adapter on every details reply. Its view holders are plain
     * wrappers, so each bind looks up the title and check views again.
     */
    private void initRecycler(final List<PayTypeInfo.ResultBean.PayInfoBean.PaymentListBean> payList) {
        payTypeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        payTypeRecyclerview.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(ShopPayAct.this)
                        .inflate(R.layout.paytype_list_item, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
                TextView title = viewHolder.itemView.findViewById(R.id.title);
                ImageView check = viewHolder.itemView.findViewById(R.id.check);
                title.setText(payList.get(position).getPayment_name());
                if (payList.get(position).isSelect()) {
                    check.setImageResource(R.mipmap.icon_check_true);
                } else {
                    check.setImageResource(R.mipmap.icon_check_false);
                }
                // The listener captures the bound position. A tap clears select on every entry,
                // sets it on the tapped one and redraws all rows, so at most one check shows. For
                // example, tapping row 2 of 3 leaves rows 0 and 1 unchecked and stores row 2's
                // payment code.
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payment_code=payList.get(position).getPayment_code();
                        for (int index = 0; index < payList.size(); index++) {
                            payList.get(index).setSelect(false);
                        }
                        payList.get(position).setSelect(true);
                        notifyDataSetChanged();
                    }
                });
                LogUtils.e("=======", "check:" + payList.get(position).isSelect());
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
                // Back simply finishes the activity.
                finish();
                break;
            case R.id.pay_btn:
                // Both guards return before any request is sent: when no details have loaded yet,
                // or when no method is chosen.
                if (info == null) {
                    AppTools.toast("支付失败");
                    return;
                }
                if (StringUtil.isEmpty(payment_code)){
                    AppTools.toast("请选择支付方式");
                    return;
                }
                // Sends pay_sn, an empty password, the member's rcb and pd amounts from the loaded
                // details, and the chosen payment_code, tagged what 1.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberpayment/pay_new", RequestMethod.POST);
                request.add("pay_sn", pay_sn);
                request.add("password", "");
                request.add("rcb_pay", info.getResult().getPay_info().getMember_available_rcb());
                request.add("pd_pay", info.getResult().getPay_info().getMember_available_pd());
                request.add("payment_code", payment_code);
                CallServer.getRequestInstance().add(ShopPayAct.this, 1, request, objectListener, true, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
