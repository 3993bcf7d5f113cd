/*
 * Shows the user's bound bank card and balance, and submits a withdrawal amount. On every resume,
 * callHttps fetches the card data with request id 0. The shared objectListener parses that data
 * into bean and switches between the card view and the no-card view. The submit button checks that
 * bean and its result exist and that an amount was typed, then opens a confirmation dialog.
 * Confirming calls withdraw, which posts the amount with request id 1; on success the listener
 * shows the server message and reloads the card data through callHttps.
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

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyBankCardInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.RechargeRecordAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {
    public static final int SELECT_BANK = 200;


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

    /**
     * Each initDialog call replaces this; the dialog's listeners read the field when clicked, so
     * they dismiss whichever dialog it holds at that moment.
     */
    private AppDialog hintDialog;
    /**
     * Null until the first card request succeeds with code 10000; onViewClicked treats null as
     * card data not yet loaded.
     */
    private MyBankCardInfo bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witndraw);
        ButterKnife.bind(this);
        // finishBtn is repurposed as a visible link to the withdrawal record list.
        titleName.setText("提现");
        finishBtn.setText("提现记录");
        finishBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.kehufuwu);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the card and balance after returning from another
        // screen, such as the bank list opened from this one.
        super.onResume();
        callHttps();
    }

    private void callHttps(){
        // Request id 0 routes the response to the card-info branch of objectListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/show_bank", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }
    /**
     * Builds and shows a confirmation dialog; type chooses what confirming does, and only type 1
     * (withdraw) has an action, so any other value just closes the dialog.
     */
    private void initDialog(CharSequence hint,CharSequence ensuere,final int type){
        hintDialog = new AppDialog(this,R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type){
                    case 1:
                        withdraw();
                        break;
                }

            }
        },ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        },getString(R.string.dialog_btn_cancel));
    }


    /**
     * Serves both requests; the what value picks the branch, 0 for card info and 1 for the
     * withdrawal result.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("提现",jsonObject.toString());
            Gson  gson = new Gson();
            switch (what){
                case 0:
                    // Only code 10000 counts as success; any other code shows the server's message
                    // as a toast.
                    if(jsonObject.optInt("code")==10000){
                       // The whole response is parsed, so a null result means no card is bound and
                       // the no-card view is shown instead.
                       bean = gson.fromJson(jsonObject.toString(),MyBankCardInfo.class);
                        if(bean.getResult()!=null){
                            haveBankView.setVisibility(View.VISIBLE);
                            noBankView.setVisibility(View.GONE);
                            bankName.setText(bean.getResult().getMemberbank_name());
                            String memberbank_no = bean.getResult().getMemberbank_no();
                            // Keeps the last four characters, so a number ending in 2345 displays
                            // as (尾号2345); the value is expected to be at least four characters
                            // long.
                            memberbank_no = memberbank_no.substring(memberbank_no.length()-4,memberbank_no.length());
                            bankNum.setText("(尾号"+memberbank_no+")");
                            // The member id from the result is turned into text by appending an
                            // empty string.
                            bank_id = bean.getResult().getMember_id()+"";
                        }else {
                            haveBankView.setVisibility(View.GONE);
                            noBankView.setVisibility(View.VISIBLE);
                        }
                        // The balance text changes only when a balance is present; otherwise the
                        // previous text stays.
                        if(bean.getResult()!=null && bean.getResult().getMember_money()!=null){
                            balanceTxt.setText("当前余额:￥"+bean.getResult().getMember_money());
                        }


                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if(jsonObject.optInt("code")==10000){
                        AppTools.toast(jsonObject.optString("message"));
                        // A successful withdrawal triggers a reload so the balance shown is the
                        // updated one.
                        callHttps();
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's toString when it has no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());

        }
    };
    /**
     * Empty until a card response with a non-null result arrives.
     */
    String bank_id="";

    /**
     * One handler for all seven clickable views; change_bank and have_bank_view both open the bank
     * list.
     */
    @OnClick({R.id.ic_back, R.id.change_bank, R.id.withdraw_all, R.id.tx_go, R.id.withdraw_record, R.id.finish_btn, R.id.have_bank_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.change_bank:
            case R.id.have_bank_view:
                ActivityUtils.push(this,MyBankListActivity.class);
                break;
            case R.id.withdraw_all:
                if(bean!=null && bean.getResult()!=null){
                    // Fills the amount field with the whole balance as text.
                    txEtMoney.setText(bean.getResult().getMember_money()+"");
                }
                break;
            case R.id.tx_go:
                // The checks run in order, data loaded, then card bound, then amount entered, and
                // only after all three is confirmation asked.
                if(bean==null){
                    AppTools.toast("信息异常");
                }else {
                    if(bean.getResult()==null){
                        AppTools.toast("请先绑定银行卡");
                    }else {
                        if(StringUtil.isEmpty(txEtMoney.getText().toString())){
                            AppTools.toast("请输入要提现的金额");
                        }else {
                            initDialog("确定要申请提现吗?","确定",1);
                        }
                    }
                }

                break;
            case R.id.withdraw_record:
                ActivityUtils.push(this, RechargeRecordAct.class);
                break;
            case R.id.finish_btn:
                // Passes type 3 to the record screen, whereas withdraw_record opens the same
                // screen without extras.
                Intent intent = new Intent();
                intent.putExtra("type","3");
                ActivityUtils.push(this, RechargeRecordAct.class,intent);
                break;
        }
    }

    /**
     * Posts the text of the amount field as money under request id 1, so the result reaches the
     * second branch of objectListener.
     */
    private void withdraw() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/withdraw", RequestMethod.POST);
        request.add("money",txEtMoney.getText().toString());
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

    }
}
