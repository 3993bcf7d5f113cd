/*
 * Shows a screen that loads a picture from the server into bankLimitImg and lets the user start a
 * bind request from a button. onCreate binds the views, sets the title and sends request 0. The
 * open button sends request 6 with the stored token. Both requests report to the shared
 * objectListener, which uses the request number to choose between loading the image and opening
 * WebViewHuiFuAct with the returned URL. Views stay bound until onDestroy calls unbind.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class BindBankAct2 extends AppCompatActivity {



    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.bank_limit_img)
    ImageView bankLimitImg;
    @BindView(R.id.open_btn)
    TextView openBtn;


    /**
     * Handle returned by ButterKnife.bind. onDestroy calls unbind on it once to release the view
     * fields and the click listeners.
     */
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_back_act2);
        // Must run after setContentView so the views exist, and before titleName is used, because
        // the annotated fields are null until binding.
        bind = ButterKnife.bind(this);

        titleName.setText("支持银行");
        // The reply arrives later in objectListener.onSucceed with what = 0.
        callhttp();

    }

    /**
     * Request number 0 sends the reply to the image branch of objectListener. This request carries
     * no parameters.
     */
    private void callhttp() {
        Request<JSONObject> request3 = NoHttp.createJsonObjectRequest("https://api.example/api/index/html5/id/10", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request3, objectListener, true, true);
    }

    /**
     * Assigned as a field during construction, so it is already set when onCreate calls callhttp.
     * Both requests share it, and the what value given to add is the key of the switch below. A
     * new request therefore needs its own number and a matching case.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("======","银行限额: "+jsonObject.toString());
            // Any other code shows the server's str text instead. For example, code 0 toasts str
            // and neither loads an image nor navigates. optInt gives 0 when code is absent, so a
            // reply without code takes the toast branch.
            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 0:
                        String img_url = jsonObject.optString("data");
                        // The data field is used as the image URL. The placeholder shows until
                        // Glide finishes loading it into bankLimitImg.
                        GlideApp.with(BindBankAct2.this).load(img_url).placeholder(R.mipmap.loading2).into(bankLimitImg);
                        break;
                    case 6:
                        // For request 6, data is a page URL. It is handed to WebViewHuiFuAct with
                        // fixed type and title extras.
                        String url4 = jsonObject.optString("data");
                        Intent intentOpen = new Intent();
                        intentOpen.putExtra("url", url4);
                        intentOpen.putExtra("type", "bindcard");
                        intentOpen.putExtra("title", "实名认证");
                        ActivityUtils.push(BindBankAct2.this, WebViewHuiFuAct.class, intentOpen);
                        break;
                    default:
                        break;
                }
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }

        @Override
        public void onStart(int what) {

        }
    };

    @OnClick({R.id.ic_back, R.id.open_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;

            case R.id.open_btn:
                // Tagged 6 so that objectListener opens the web page with the returned URL. The
                // token read from SharedInfo goes as a form field.
                Request<JSONObject> request3 = NoHttp.createJsonObjectRequest("https://api.example/api/user/add_bank", RequestMethod.POST);
                request3.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 6, request3, objectListener, true, true);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and listeners. The binding throws on a second unbind, so it is
        // called only here.
        bind.unbind();
    }
}
