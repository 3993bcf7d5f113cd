/*
 * Collects bank and settlement account details, checks five required account fields in a fixed
 * order and posts the whole form as one request. The reply comes back through objectListener,
 * which either moves on with the type extra or shows the server's message. Taps reach
 * onViewClicked through ButterKnife: back closes the screen, commit runs commitHttp, and the
 * settlement row hides the keyboard and opens a bottom sheet. In that sheet a yes or no choice
 * sets both is_settlement_account and the row's text.
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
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

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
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
 * 个人入驻 -- 第二步：财务资质（开户与结算账户）
 * <p>
 * Reached from PersonalEntryActivity with the extra type = 1. The same form as the company's
 * CompanyEntryStep2Activity, sent to the personal step (Sellerjoininc2c/step3); on success it
 * opens the store business info (CompanyEntryStep3Activity), handing type on so that the last step
 * goes to the personal endpoint too.
 */
public class PersonalEntryStep2Activity extends BaseActivity {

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
     * Shows 是 or 否 as picked in the bottom sheet of selectIsNo; the value sent is
     * is_settlement_account, never this text.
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

    /** 是否为结算账户: 1 是, 0 否 (the default). */
    int is_settlement_account;
    /** 1 for a personal store; handed on to the next step. */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the company step-two layout, so every id bound here must exist in
        // activity_company_entry_step2 or binding throws.
        setContentView(R.layout.activity_company_entry_step2);
        ButterKnife.bind(this);
        titleName.setText("财务资质信息");
        // Defaults to 1 when the extra is absent, so the screen behaves as a personal store even
        // if opened without it.
        type = getIntent().getIntExtra("type", 1);
    }

    @OnClick({R.id.ic_back, R.id.commit, R.id.is_settlement_account_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.commit:
                commitHttp();
                break;
            case R.id.is_settlement_account_edit:
                // Hides a soft keyboard an edit field may have left open before the bottom sheet
                // appears.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                selectIsNo();
                break;
        }
    }

    /**
     * Toasts only the first empty field in screen order: with the account name filled but the
     * account number empty, the user sees 请输入银行账号 and nothing is sent. The settlement fields and
     * is_settlement_account are sent unchecked, as empty strings or 0 when untouched.
     */
    private void commitHttp() {
        String bank_account_name = bankOpenAccountEdit.getText().toString();
        String bank_account_number = bankAccountNumEdit.getText().toString();
        String bank_name = kaihuhangEdit.getText().toString();
        String bank_address = kaihuLocationEdit.getText().toString();
        String union_bank = payBankNumEdit.getText().toString();
        if (StringUtil.isEmpty(bank_account_name)) {
            AppTools.toast("请输入银行开户名称");
        } else if (StringUtil.isEmpty(bank_account_number)) {
            AppTools.toast("请输入银行账号");
        } else if (StringUtil.isEmpty(bank_name)) {
            AppTools.toast("请输入开户银行支行名称");
        } else if (StringUtil.isEmpty(bank_address)) {
            AppTools.toast("请输入开户银行所在地");
        } else if (StringUtil.isEmpty(union_bank)) {
            AppTools.toast("请输入支付行号");
        } else {
            // Every value goes as a POST form parameter; 0 is the what id handed back to
            // objectListener, which does not branch on it.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.URL_SERVER_SHOP + Constants.API_Store_Join_Step2, RequestMethod.POST);
            request.add("bank_account_name", bank_account_name);
            request.add("bank_account_number", bank_account_number);
            request.add("bank_name", bank_name);
            request.add("bank_address", bank_address);
            request.add("union_bank", union_bank);
            request.add("is_settlement_account", is_settlement_account);
            request.add("settlement_bank_account_name", settlementBankAccountNameEdit.getText().toString());
            request.add("settlement_bank_account_number", settlementBankAccountNumberEdit.getText().toString());
            request.add("settlement_bank_name", settlementBankNameEdit.getText().toString());
            request.add("settlement_bank_address", settlementBankAddressEdit.getText().toString());
            request.add("settlement_union_bank", settlementUnionBankEdit.getText().toString());
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("个人入驻财务资质", jsonObject.toString());
            // Only code 10000 counts as success; any other code shows the server's message and
            // leaves the form filled for another try.
            if (jsonObject.optInt("code") == 10000) {
                Intent intent = new Intent();
                // CompanyEntryStep3Activity receives the same type this screen got, which is 1 by
                // default.
                intent.putExtra("type", type);
                ActivityUtils.push(PersonalEntryStep2Activity.this, CompanyEntryStep3Activity.class, intent);
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request shows only the exception's message; the input stays in place so
            // commit can be pressed again.
            AppTools.toast(exception.getMessage());
        }
    };

    //选择是或否
    private void selectIsNo() {
        // A new dialog is built on each tap, so the sheet keeps no state; the current choice lives
        // only in is_settlement_account and the row's text.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.select_is_or_no_dialogview, null);
        view.findViewById(R.id.is_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isSettlementAccountEdit.setText("是");
                is_settlement_account = 1;
            }
        });
        view.findViewById(R.id.no_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isSettlementAccountEdit.setText("否");
                is_settlement_account = 0;
            }
        });
        // Cancel closes the sheet without touching is_settlement_account, so it keeps 0 or the
        // last choice.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
