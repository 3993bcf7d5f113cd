/*
 * Shows the user's wallet, with the balance, the gold count and links to the other wallet screens.
 * Each onResume fetches the balance over HTTP. The success callback fills the text views and
 * stores the bank-binding flag that later gates the withdraw and bank-card buttons. The flag
 * starts at 0 and is set only by a reply with code 10000, so until such a reply arrives those
 * buttons prompt for a bank card.
 */
package com.ixtetor.app.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MoneyBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.view.activity.MyRewardAct;
import com.ixtetor.app.view.activity.RechargeRecordAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity{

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
    @BindView(R.id.balance_txt)
    TextView balanceTxt;
    @BindView(R.id.tv_goldnum)
    TextView tvGoldnum;
    @BindView(R.id.ll_golddetails)
    LinearLayout llGolddetails;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;
    @BindView(R.id.jiaoyimx_view)
    RelativeLayout jiaoyimxView;
    @BindView(R.id.recharge_view)
    RelativeLayout rechargeView;
    @BindView(R.id.withdraw_view)
    RelativeLayout withdrawView;
    @BindView(R.id.bank_view)
    RelativeLayout bankView;
    /**
     * Bank-binding flag from the server. 0 means no card is bound, and any other value lets the
     * withdraw and bank-list screens open. It stays 0 until a fetch succeeds.
     */
    private int bankbind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);//要在setContentView后加载
        // Binding must follow setContentView, because it looks views up in the inflated layout.
        ButterKnife.bind(this);
        titleName.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the balance when the user comes back from the
        // recharge, withdraw or bank screens.
        getMoney();
    }
    public void getMoney() {
        // GET with no parameters. The request id 0 passed to add comes back to the listener as
        // what.
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.shop.example/api/user/user_money",  RequestMethod.GET);

        CallServer.getRequestInstance().add(this, 0, objectRequest, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {//开始读取服务器数据

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {//成功读取服务器数据
                // Parsed into MoneyBean with the base activity's helper, and only code 10000
                // counts as success.
                MoneyBean data=parseJSON(response, MoneyBean.class);
                if (data.getCode()==10000){
                    //有数据
                    balanceTxt.setText(data.getResult().getMember_money());
                    // Overwrites the gate used in onViewClicked. For example, a reply with
                    // bankbind 1 makes the next withdraw tap open WithdrawActivity directly.
                    bankbind = data.getResult().getBankbind();
                    // The gold count is shown in parentheses followed by a unit label, so 50
                    // becomes a bracketed "50" plus that label.
                    tvGoldnum.setText("(" + data.getResult().getMember_golds() + "金币)");
                } else {
                    handleServerError(data.getMessage());
                }

            }

            // Network failures are ignored here, so the previous balance and bankbind stay as they
            // were.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }
        },true,true);

    }

    /**
     * One handler covers every clickable item. youhui_view is listed here even though it has no
     * bound field.
     */
    @OnClick({R.id.ic_back, R.id.ll_golddetails, R.id.ll_gold, R.id.jiaoyimx_view, R.id.recharge_view, R.id.withdraw_view, R.id.bank_view, R.id.youhui_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ll_golddetails:
                ActivityUtils.push(this, GoldDetailsActivity.class);
                break;
            case R.id.ll_gold:
                ActivityUtils.push(this, JinBiActivity.class);
                break;
            case R.id.jiaoyimx_view:
                // Passes type "0" as a string extra to the record screen.
                Intent in = new Intent();
                in.putExtra("type", "0");
                ActivityUtils.push(this, RechargeRecordAct.class,in);
                break;
            case R.id.recharge_view:
                ActivityUtils.push(this, RechargeActivity.class);
                break;
            case R.id.withdraw_view:
                // With no card bound, a dialog is shown instead. Only its positive button opens
                // AddBankActivity, and dismissing the dialog goes nowhere.
                if (bankbind == 0) {
                    new AlertDialog.Builder(this)
                            .setMessage("请先绑定银行卡")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityUtils.push(MyWalletActivity.this,AddBankActivity.class);
                                }
                            }).show();
                }else {
                    ActivityUtils.push(this, WithdrawActivity.class);
                }

                break;
            case R.id.bank_view:
                // Same gate as withdraw, but a bound card leads to the bank list instead of the
                // withdraw screen.
                if (bankbind == 0) {
                    new AlertDialog.Builder(this)
                            .setMessage("请先绑定银行卡")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityUtils.push(MyWalletActivity.this,AddBankActivity.class);
                                }
                            }).show();
                }else {
                    ActivityUtils.push(this, MyBankListActivity.class);
                }
                break;
            case R.id.youhui_view:
                ActivityUtils.push(MyWalletActivity.this, MyRewardAct.class);
                break;

        }
    }
}
