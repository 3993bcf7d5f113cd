/*
 * Runs a top-up screen for the signed-in user. Every onResume calls callHttps, a GET request with
 * tag 0, and the shared objectListener fills in the bank name, the last four card digits, the
 * balance text and bank_id from the reply. Tapping the submit button with a non-empty amount puts
 * that amount into a PayActBean and hands off to SelectPayActivity. onSucceed routes each reply by
 * its request tag: tag 0 carries card info, and tag 1 is the withdraw() reply, which opens
 * WithDrawSuccessAct. A card picked elsewhere comes back through onActivityResult under
 * SELECT_BANK and replaces the shown card and bank_id.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.MyBankCardInfo;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.WithDrawSuccessAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.change_bank)
    TextView changeBank;
    @BindView(R.id.tx_et_money)
    EditText txEtMoney;
    @BindView(R.id.withdraw_all)
    TextView withdrawAll;
    @BindView(R.id.balance_txt)
    TextView balanceTxt;
    @BindView(R.id.tx_go)
    Button txGo;
    @BindView(R.id.withdraw_record)
    TextView withdrawRecord;
    @BindView(R.id.have_bank_view)
    RelativeLayout haveBankView;
    @BindView(R.id.no_bank_view)
    LinearLayout noBankView;
    private AppDialog hintDialog;
    /**
     * Request code checked in onActivityResult; a picker's reply is applied only when it was
     * started with this code.
     */
    public static final int SELECT_BANK = 200;
    /**
     * Last parsed show_bank reply; it stays null until the first successful tag-0 response.
     */
    private MyBankCardInfo bean;
    /**
     * One listener serves both requests, and the int what given to CallServer picks the branch, so
     * a new request needs its own tag and its own case.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("充值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success; any other code shows the server's message
                    // field as a toast and leaves the views as they were.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), MyBankCardInfo.class);
                        // A null result leaves the card views at their layout defaults, and
                        // bank_id keeps its previous value.
                        if (bean.getResult() != null) {
                            bankName.setText(bean.getResult().getMemberbank_name());
                            String s = bean.getResult().getMemberbank_no();
                            // show only the last four digits of the card number
                            s=s.substring(s.length()-4,s.length());
                            // For example, a card number ending in 5678 is shown as (尾号5678).
                            bankNum.setText("(尾号"+ s+ ")");
                            // bank_id takes the result's member id here; withdraw() later sends it
                            // as bank_id.
                            bank_id="" + bean.getResult().getMember_id();
                        }
                        // The balance is checked separately from the card fields, so a reply
                        // without member_money keeps the previous balance text.
                        if(bean.getResult() != null && bean.getResult().getMember_money()!=null){
                            balanceTxt.setText("当前余额:￥"+ bean.getResult().getMember_money());
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // Tag 1 is the reply to the POST queued by withdraw().
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getJSONObject throws if data is absent, which lands in the catch and
                            // skips the success screen; optString turns a missing time or content
                            // into an empty string.
                            JSONObject data=jsonObject.getJSONObject("data");
                            Intent intent = new Intent();
                            intent.putExtra("time", data.optString("time"));
                            intent.putExtra("content", data.optString("content"));
                            ActivityUtils.push(RechargeActivity.this, WithDrawSuccessAct.class, intent);
                        } catch (JSONException e) {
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

            // exception.getMessage() can be null, so the toast falls back to toString().
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before any title text is set, because the bound fields stay null
        // until ButterKnife.bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        titleName.setText("充值");
        // The title bar's right-hand text becomes the record link and is made visible; its click
        // is handled by the finish_btn case below.
        finishBtn.setText("充值记录");
        finishBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.kehufuwu);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the card and balance every time the
        // screen returns, for example after the bank list closes.
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/show_bank", RequestMethod.GET);
        // Tag 0 routes this reply to the card-info branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void initDialog(CharSequence hint, CharSequence ensuere, final int type) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        withdraw();
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.change_bank, R.id.withdraw_all, R.id.tx_go, R.id.withdraw_record, R.id.have_bank_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:
                Intent intentC = new Intent();
                intentC.putExtra("type", "0");
                // Opens the record list from the view.activity package, not the class of the same
                // name in this package, with type "0" as an extra.
                ActivityUtils.push(this, com.ixtetor.app.view.activity.RechargeRecordAct.class,intentC);
                break;
            case R.id.tx_go:
                // Only emptiness is checked, so text such as "0" or "12.5" passes through
                // unchanged.
                if (StringUtil.isEmpty(txEtMoney.getText().toString())) {
                    AppTools.toast("请输入要充值的金额");
                } else {
                     PayActBean payActBean=new PayActBean();
                     payActBean.setFromType(3);
                     // The amount travels to SelectPayActivity as raw text inside the PayActBean.
                     payActBean.setMoney(txEtMoney.getText().toString());
                     payActBean.setTitle("选择支付方式");
                    Intent intent=new Intent();
                    intent.putExtra("money",txEtMoney.getText().toString());
                    SelectPayActivity.start(this,payActBean);
                }

                break;
            case R.id.withdraw_record:
                // Opens the same record screen as finish_btn, but without a type extra.
                ActivityUtils.push(this, com.ixtetor.app.view.activity.RechargeRecordAct.class);
                break;
            case R.id.change_bank:
            // The change link and the whole card row both open the bank list.
            case R.id.have_bank_view:
                ActivityUtils.push(this, MyBankListActivity.class);
                break;
        }
    }

    /**
     * Card id sent by withdraw(). It starts empty and is set either by the tag-0 reply or by a
     * SELECT_BANK result, and whichever arrives last wins.
     */
    String bank_id = "";

    private void withdraw() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/withdraw", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("bank_id", bank_id);
        request.add("cash_money", txEtMoney.getText().toString());
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only SELECT_BANK is handled; a cancelled result or any other request code leaves the
        // shown card and bank_id unchanged.
        switch (requestCode) {
            case SELECT_BANK:
                if (resultCode == RESULT_OK) {
                    String bankLogo = data.getStringExtra("bankLogo");
                    String getBankName = data.getStringExtra("bankName");
                    String getBankNum = data.getStringExtra("bankNum");
                    String getBankId = data.getStringExtra("bankId");
                    RequestOptions requestOptions = new RequestOptions();
                    // The logo is drawn as a circle, and nodata_img is shown if loading fails.
                    requestOptions.circleCrop();
                    requestOptions.error(R.mipmap.nodata_img);
                    Glide.with(this).load(bankLogo).apply(requestOptions).into(bankIcon);
                    bankName.setText(getBankName);
                    // Unlike the tag-0 branch, the number text is shown exactly as passed back,
                    // without trimming to the last four digits.
                    bankNum.setText(getBankNum);
                    // From here on, withdraw() sends the picked card's bankId.
                    bank_id = "" + getBankId;
                }
                break;
        }
    }


}
