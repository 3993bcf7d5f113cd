/*
 * Collects a merchant's bank account and settlement account details on one screen and posts them
 * as form fields to a remote endpoint. ButterKnife binds the views in onCreate, and a single click
 * handler routes the back button, the commit button and the yes/no settlement field. The yes/no
 * choice is made in a bottom sheet and stored in is_settlement_account, which commitHttp reads
 * when it builds the request. commitHttp checks five required fields in order and toasts a prompt
 * for the first empty one. Otherwise it queues the request, and objectListener either opens
 * CompanyEntryStep3Activity on code 10000 or toasts the server's message.
 */
package com.ixtetor.app.storeenter;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SoftKeyboardUtil;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 企业入驻  -- 财务资质
 */

public class CompanyEntryStep2Activity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.bank_open_account_edit)
    EditText bankOpenAccountEdit;
    @BindView(R.id.bank_account_num_edit)
    EditText bankAccountNumEdit;
    @BindView(R.id.kaihuhang_edit)
    EditText kaihuhangEdit;
    @BindView(R.id.kaihu_location_edit)
    EditText kaihuLocationEdit;
    @BindView(R.id.pay_bank_num_edit)
    EditText payBankNumEdit;
    /**
     * This is a TextView, not an edit box. Tapping it opens the yes/no sheet instead of the
     * keyboard.
     */
    @BindView(R.id.is_settlement_account_edit)
    TextView isSettlementAccountEdit;
    @BindView(R.id.settlement_bank_account_name_edit)
    EditText settlementBankAccountNameEdit;
    @BindView(R.id.settlement_bank_account_number_edit)
    EditText settlementBankAccountNumberEdit;
    @BindView(R.id.settlement_bank_name_edit)
    EditText settlementBankNameEdit;
    @BindView(R.id.settlement_bank_address_edit)
    EditText settlementBankAddressEdit;
    @BindView(R.id.settlement_jiesuan_bank_name_edit)
    EditText settlementJiesuanBankNameEdit;
    @BindView(R.id.settlement_union_bank_edit)
    EditText settlementUnionBankEdit;
    @BindView(R.id.commit)
    Button commit;


    /**
     * 是否为结算账户
     */
    int is_settlement_account;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, because bind looks up views in the layout just
        // set. titleName is only usable after bind.
        setContentView(R.layout.activity_company_entry_step2);
        ButterKnife.bind(this);
        titleName.setText("财务资质信息");

    }

    @OnClick({R.id.ic_back, R.id.commit,R.id.is_settlement_account_edit})
    public void onViewClicked(View view) {
        // Dispatches on view id. An id not listed here falls through and does nothing.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.commit:
                commitHttp();
                break;
            case R.id.is_settlement_account_edit:
                // Hides the keyboard first, so a keyboard opened from one of the edit fields is
                // not left over the bottom sheet.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                selectIsNo();
                break;
        }
    }

    /**
     * 请求网络
     */
    private void commitHttp() {
        // Every field is read up front. Only the first five values are checked below, and the
        // settlement values go into the request as entered, empty strings included.
        String bank_account_name = bankOpenAccountEdit.getText().toString();
        String bank_account_number = bankAccountNumEdit.getText().toString();
        String bank_name = kaihuhangEdit.getText().toString();
        String bank_address = kaihuLocationEdit.getText().toString();
        String union_bank = payBankNumEdit.getText().toString();
        String settlement_bank_account_name = settlementBankAccountNameEdit.getText().toString();
        String settlement_bank_account_number = settlementBankAccountNumberEdit.getText().toString();
        String settlement_bank_name = settlementBankNameEdit.getText().toString();
        String settlement_bank_address = settlementBankAddressEdit.getText().toString();
        String settlement_union_bank = settlementUnionBankEdit.getText().toString();
        // Checks run in screen order and stop at the first empty value, so each tap shows one
        // toast. For example, with the account name and number filled but the branch empty, only
        // the branch prompt appears and no request is sent.
        if (StringUtil.isEmpty(bank_account_name)){
            AppTools.toast("请输入银行开户名称");
        }else if (StringUtil.isEmpty(bank_account_number)){
            AppTools.toast("请输入公司银行账号");
        }else if (StringUtil.isEmpty(bank_name)){
            AppTools.toast("请输入开户银行支行名称");
        }else if (StringUtil.isEmpty(bank_address)){
            AppTools.toast("请输入开户银行所在地");
        }else if (StringUtil.isEmpty(union_bank)){
            AppTools.toast("请输入支付行号");
        }else {
            // The request is a POST carrying form parameters. Its reply is tagged with what 0 and
            // handled in case 0 of onSucceed.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api-host.example/api/sellerjoinin/step3", RequestMethod.POST);
            request.add("bank_account_name",bank_account_name);
            request.add("bank_account_number",bank_account_number);
            request.add("bank_name",bank_name);
            request.add("bank_address",bank_address);
            request.add("union_bank",union_bank);
            // Sent as 0 unless the user picked yes, because the int field starts at zero and only
            // the sheet changes it.
            request.add("is_settlement_account",is_settlement_account);
            request.add("settlement_bank_account_name",settlement_bank_account_name);
            request.add("settlement_bank_account_number",settlement_bank_account_number);
            request.add("settlement_bank_name",settlement_bank_name);
            request.add("settlement_bank_address",settlement_bank_address);
            request.add("settlement_union_bank",settlement_union_bank);
            // Queued with what 0 and objectListener, so the result arrives in onSucceed or
            // onFailed.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    //请求网络回调
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("财务资质信息",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://企业入驻信息案例提交结果

                    // Code 10000 counts as success on this screen and moves on to the third step.
                    // Any other code shows the server's message and stays here.
                    if (jsonObject.optInt("code") == 10000){
                        ActivityUtils.push(CompanyEntryStep2Activity.this,CompanyEntryStep3Activity.class);
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:

                    if (jsonObject.optInt("code") == 10000){

                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message, so the toast still has
            // text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());

        }
    };

    //选择是或否

    private void selectIsNo() {
        // A new sheet is built on each tap. The option listeners capture the final dialog so each
        // one can close it.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.select_is_or_no_dialogview, null);
        LinearLayout is_view = view.findViewById(R.id.is_view);
        is_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isSettlementAccountEdit.setText("是");
                // The label and the number are set together so the screen and the request agree: 1
                // means yes and 0 means no.
                is_settlement_account = 1;

            }
        });
        LinearLayout no_view = view.findViewById(R.id.no_view);
        no_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isSettlementAccountEdit.setText("否");
                is_settlement_account = 0;

            }
        });

        // Cancel closes the sheet and leaves the current value and label as they were.
        LinearLayout mCancel = view.findViewById(R.id.cancel);
        //取消按钮
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭Dialog
                dialog.dismiss();
            }
        });
        // The content is set before show, so the sheet opens with the inflated options in place.
        dialog.setContentView(view);
        dialog.show();
    }

}
