/*
 * Shows whether an account has been opened, based on a stored "open" flag, warns when the user is
 * not logged in, and turns row clicks into either navigation or POST requests that carry the
 * user's token. Each request is sent with a request code (3, 4, 5 or 6), and objectListener
 * switches on that code. When a reply has code 1, its "data" string is used as the URL for
 * WebViewHuiFuAct, together with a title and, for some codes, a type. initDialog asks for
 * confirmation before the bind-card and open-account requests, and the stored "open" and "bank"
 * flags decide which path the bank row takes.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.ConsigeeAddressListAct;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class PersonalAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.open_account_txt)
    TextView openAccountTxt;
    @BindView(R.id.open_account_view)
    LinearLayout openAccountView;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_bank_view)
    LinearLayout myBankView;
    @BindView(R.id.cunguan_guanli_view)
    LinearLayout cunguanGuanliView;
    @BindView(R.id.my_address_view)
    LinearLayout myAddressView;
    /**
     * 提示对话框
     */
    private AppDialog hintDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        titleName.setText("个人中心");
        initData();
    }

    private void initData() {
        // "open" defaults to 0 when nothing is stored, so a fresh install shows the not-opened
        // text; any non-zero value shows the opened text.
        if ((Integer) SPUtil.get(this, "open", 0) == 0) {
            openAccountTxt.setText("未开户");
        } else {
            openAccountTxt.setText("已开户");
        }
        // This only shows a toast; the screen stays usable whether or not the user is logged in.
        if (!MyApplication.getInstance().isLand) {
            AppTools.toast("您尚未登陸");
        }
    }


    @OnClick({R.id.cunguan_guanli_view, R.id.ic_back, R.id.my_address_view, R.id.my_bank_view, R.id.open_account_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cunguan_guanli_view://存管密码管理
                Request<JSONObject> request0;// 发起请求。

                // Request code 3 leads to case 3 in onSucceed, which opens the returned URL in
                // WebViewHuiFuAct without a type extra.
                request0 = NoHttp.createJsonObjectRequest("https://app.example/api/tender/updataPassword", RequestMethod.POST);
                request0.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(PersonalAct.this, 3, request0, objectListener, true, true);
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.my_address_view:
                ActivityUtils.push(this, ConsigeeAddressListAct.class);
                break;
            case R.id.my_bank_view:
                // The checks run in order. If "open" is 0, dialog type 3 offers the open-account
                // request. If "open" is set but "bank" is 0, dialog type 4 offers the bind-card
                // request. Only when both are non-zero does BankAct open. Example: open=1 and
                // bank=0 gives dialog 4.
                if ((Integer) SPUtil.get(this, "open", 0) == 0) {
                    initDialog(3, "您尚未开户,是否去开户", "去开户");
                } else if ((Integer) SPUtil.get(this, "bank", 0) == 0) {
                    initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
                } else {
                    ActivityUtils.push(this, BankAct.class);
                }
                break;
            case R.id.open_account_view:
                // Only a stored value of exactly 1 returns early with a toast. Any other value,
                // including the default 0, sends the open-account request under code 6.
                if ((Integer) SPUtil.get(this, "open", 0) == 1) {
                    AppTools.toast("您已经实名认证了哦");
                    return;
                }

                Request<JSONObject> request;// 发起请求。
                request = NoHttp.createJsonObjectRequest("https://app.example/api/user/add_bank", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(PersonalAct.this, 6, request, objectListener, true, true);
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
            Gson gson = new Gson();
            // When code is not 1, the server's "str" message is shown for every request code.
            // Successful replies whose code has no case below do nothing.
            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 3:
                        // optString returns an empty string when "data" is missing, so the web
                        // screen can receive an empty url.
                        String urlCunGuan = jsonObject.optString("data");
                        Intent intentBindCard = new Intent();
                        intentBindCard.putExtra("url", urlCunGuan);
                        intentBindCard.putExtra("title", "存管密码管理");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intentBindCard);
                        break;
                    case 4:
                        String url = jsonObject.optString("data");
                        Intent intentBindCard1 = new Intent();
                        intentBindCard1.putExtra("url", url);
                        intentBindCard1.putExtra("type", "bindcard");
                        intentBindCard1.putExtra("title", "绑定银行卡");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intentBindCard1);
                        break;
                    case 5:
                        String url1 = jsonObject.optString("data");
                        Intent signIntent = new Intent();
                        signIntent.putExtra("url", url1);
                        signIntent.putExtra("type", "sign");
                        signIntent.putExtra("title", "手续签约");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, signIntent);
                        break;
                    case 6:
                        String url2 = jsonObject.optString("data");
                        Intent intentOpen = new Intent();
                        intentOpen.putExtra("url", url2);
                        // Uses the same "bindcard" type as case 4 and differs only in its title.
                        intentOpen.putExtra("type", "bindcard");
                        intentOpen.putExtra("title", "实名认证");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intentOpen);
                        break;
                }

            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        // Failures are not reported; the user can tap the row again.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    /**
     * Builds and shows a new confirmation dialog each time it is called; hint is the message and
     * ensuere labels the confirm button. On confirm, the dialog is dismissed first, then type
     * picks the action: 2 opens LoginAct, 3 sends the open-account request, 4 the bind-card
     * request and 5 the sign request. Any other type only dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {

        hintDialog = new AppDialog(PersonalAct.this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 2:
                        ActivityUtils.push(PersonalAct.this, LoginAct.class);
                        break;
                    case 4:
                        Request<JSONObject> request;// 发起请求。
                        request = NoHttp.createJsonObjectRequest("https://app.example/api/tender/bindingUserBankCard", RequestMethod.POST);
                        request.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 4, request, objectListener, true, true);
                        break;
                    case 3:
                        Request<JSONObject> request2;// 发起请求。
                        request2 = NoHttp.createJsonObjectRequest("https://app.example/api/user/add_bank", RequestMethod.POST);
                        request2.add("token", SharedInfo.getInstance().gettToken());
                        // Sent under request code 6 rather than 3, so its reply opens the same
                        // page as a direct tap on the open-account row.
                        CallServer.getRequestInstance().add(PersonalAct.this, 6, request2, objectListener, true, true);

                        break;

                    case 5:
                        Request<JSONObject> request1;// 发起请求。
                        request1 = NoHttp.createJsonObjectRequest("https://app.example/api/tender/signBorrower", RequestMethod.POST);
                        request1.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 5, request1, objectListener, true, true);

                        break;
                }
            }
        }, ensuere);
        // Cancel only dismisses the dialog; no request is sent.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
