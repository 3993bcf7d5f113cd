/*
 * Landing screen for opening a store: the open button goes to AuthenticationSelectActivity and the
 * login button goes to LoginAct. callAuthHttp sends a GET to the company join endpoint with
 * request id 1. objectListener parses the reply into SellerjoinAuthInfo and routes on the join
 * state it holds. An empty state goes to authentication selection, and any other state goes to
 * ExamineResulteActivity.
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.storeenter.bean.SellerjoinAuthInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.LoginAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class OpenActivity extends BaseActivity {


    @BindView(R.id.open_btn)
    Button openBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Starts as a single-space string. A response without a joinin_detail leaves the prior value
     * in place, and the emptiness check then tests that value.
     */
    private String state=" ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.open_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_btn:
                ActivityUtils.push(this, AuthenticationSelectActivity.class);
                break;
            case R.id.login_btn:
                ActivityUtils.push(this, LoginAct.class);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<org.json.JSONObject> response) {
            SharedInfo.getInstance();
            final JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            LogUtils.e("审核进度", jsonObject.toString());

            switch (what) {
                case 1:
                    // Only code 10000 is parsed; every other code shows the server's message as a
                    // toast, with no separate branch for 10401.
                    if (jsonObject.optInt("code") == 10000) {
                        SellerjoinAuthInfo sellerjoinAuthInfo = gson.fromJson(jsonObject.toString(),SellerjoinAuthInfo.class);
                        if (sellerjoinAuthInfo.getResult().getJoinin_detail()!=null){
                            state = sellerjoinAuthInfo.getResult().getJoinin_detail().getJoinin_state();
                        }

                        //如果为空，则跳转到认证页
                        if (StringUtil.isEmpty(state)) {
                            ActivityUtils.push(OpenActivity.this, AuthenticationSelectActivity.class);
                        } else {
                            // Only "state" is passed, so ExamineResulteActivity's type falls back
                            // to 1, the personal flow.
                            Intent intent = new Intent();
                            intent.putExtra("state", state);
                            ActivityUtils.push(OpenActivity.this, ExamineResulteActivity.class, intent);
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure shows only a toast and does not navigate.
            AppTools.toast("网络异常");
        }
    };

    /**
     * 企业卖家签约
     */
    private void callAuthHttp() {
        // Uses request id 1, which matches case 1 in objectListener. The last CallServer flag is
        // true here, where ExamineResulteActivity passes false.
        Request<org.json.JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/sellerjoinin/pay", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }


}
