/*
 * Shows the member's bound bank card and lets them unbind it. onCreate labels the title bar and
 * sends the card lookup as request 0. The shared listener fills in the bank name and masked number
 * and keeps the card id in bank_id. Tapping the right-hand title button opens a confirm dialog,
 * and confirming calls deleteBank, which sends the unbind as request 1 with that id. A successful
 * unbind closes the screen, and both requests report to one listener that tells them apart by the
 * id given to CallServer.
 */
package com.ixtetor.app.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyBankCardInfo;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyBankListActivity extends BaseActivity {

    @BindView(R.id.ic_back_icon)
    ImageView icBackIcon;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.select_icon)
    ImageView selectIcon;

    /**
     * Handles both network calls; what is the request id passed to CallServer.add, 0 for the card
     * lookup and 1 for the unbind.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("银行卡列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success; any other code shows the server's message
                    // without touching the views, so bank_id stays null and deleteBank later does
                    // nothing.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), MyBankCardInfo.class);
                        bankName.setText(bean.getResult().getMemberbank_name());
                        String bank_no = bean.getResult().getMemberbank_no();
                        // Keeps just the last four characters; e.g. "6222000011112222" has length
                        // 16, so substring(12, 16) gives "2222", shown as "****  ****  ****
                        // 2222".
                        bank_no = bank_no.substring(bank_no.length() - 4, bank_no.length());
                        bankNum.setText("****  ****  ****  " + bank_no);
                        // Stored as a string because deleteBank sends it as the memberbank_id
                        // parameter.
                        bank_id = bean.getResult().getMemberbank_id() + "";
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        // The card is gone, so the screen closes instead of showing its old
                        // details.
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
    /**
     * Parsed lookup response; assigned only when the lookup returns code 10000.
     */
    private MyBankCardInfo bean;
    /**
     * Card id read by deleteBank; it stays null until a lookup succeeds, which is how deleteBank
     * knows there is nothing to unbind yet.
     */
    private String bank_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_list);
        ButterKnife.bind(this);
        titleName.setText("我的银行卡");
        finishBtn.setText("解绑");
        finishBtn.setVisibility(View.VISIBLE);
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/api/user/show_bank", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Replaced on every initDialog call; both button listeners dismiss whichever dialog this field
     * holds when they run.
     */
    private AppDialog hintDialog;

    /**
     * type selects the confirm action (only 1, unbind, is handled), hint is the message and
     * ensuere the confirm button label; cancel only dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(MyBankListActivity.this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog first; the confirm button then runs the action
                // chosen by type.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        deleteBank();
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

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                this.finish();
                break;
            case R.id.finish_btn:
                initDialog(1, "确定要解绑该银行卡吗", "确定");
                break;
        }
    }

    private void deleteBank() {
        // Covers a tap that comes before the lookup succeeded or after it failed.
        if (bank_id == null) {
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/api/user/del_bank", RequestMethod.GET);
        request.add("memberbank_id", bank_id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }
}
