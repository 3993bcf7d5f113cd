/*
 * Collects a reward price and a share count for a job and hands them to the payment screen. On
 * create it reads job_id from the intent and posts a request for the reward config. The reply
 * stores the minimum price and the management-fee rate. The next button checks that the config has
 * loaded and that both inputs are present, numeric and at or above the minimum. It then fills a
 * PayActBean with the unit, net and total prices, starts SelectPayActivity and closes this screen.
 */
package com.ixtetor.app.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class PublishRewardActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back_icon)
    ImageView icBackIcon;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.et_reward_price)
    EditText etRewardPrice;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.reward_view)
    LinearLayout rewardView;
    @BindView(R.id.next)
    Button next;
    /**
     * Minimum unit price from the config reply. A value of 0 also means the config has not loaded,
     * which blocks the next button.
     */
    private int reward_value;
    /**
     * Fee rate subtracted from the unit price to get the net price. For example, 0.1 leaves 90
     * percent.
     */
    private double reward_manage_fee;

    private String job_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toreward);
        ButterKnife.bind(this);
        titleName.setText("发布悬赏");
        // Null if the launching intent lacks the extra. It is passed to the bean unchanged.
        job_id = getIntent().getStringExtra("job_id");
        sendResume();
    }

    private void sendResume() {
        Request<JSONObject> managerRequest = NoHttp.createJsonObjectRequest("https://api.shop.example/api/job/rewardConfig", RequestMethod.POST);
        // Request id 0 matches the case handled in objectListener.
        CallServer.getRequestInstance().add(this, 0, managerRequest, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.next:
                // Also reached if the config request failed or returned a code other than 10000,
                // because the field then stays 0.
                if (reward_value == 0) {
                    AppTools.toast("读取数据异常,刷新后重试");
                    return;
                }
                if (StringUtil.isEmpty(etRewardPrice.getText().toString())) {
                    AppTools.toast("请输入悬赏金额");
                    return;
                }
                if (StringUtil.isEmpty(etNum.getText().toString())) {
                    AppTools.toast("请输入悬赏份数");
                    return;
                }
                int num;
                try {
                    // Compares the input as a double against the int minimum. With a minimum of
                    // 10, "9.5" is rejected and "10" passes. A non-numeric price throws here and
                    // ends up in the catch.
                    if (Double.parseDouble(etRewardPrice.getText().toString()) < reward_value) {
                        AppTools.toast("悬赏金额不小于" + reward_value + "元");
                        return;
                    }
                    // A share count such as "2.5" fails parseInt and is reported as bad input.
                    num = Integer.parseInt(etNum.getText().toString());
                } catch (NumberFormatException e) {
                    AppTools.toast("请输入正确的数字");
                    return;
                }
                PayActBean cmBean = new PayActBean();
                cmBean.setFromType(2);
                //单价
                double price = Double.parseDouble(etRewardPrice.getText().toString());
                // For example, price 10.0 and num 3 give a total of 30.0.
                double total_price = price * num;
                cmBean.setMoney(price + "");
                //实价
                cmBean.setPure_price(Double.parseDouble(etRewardPrice.getText().toString()) * (1 - reward_manage_fee) + "");
                //总价
                cmBean.setShow_money(total_price + "");
                cmBean.setJob_id(job_id);
                cmBean.setNum(etNum.getText().toString());
                cmBean.setTitle("悬赏支付");
                SelectPayActivity.start(PublishRewardActivity.this, cmBean);
                // Finishing passes control to the payment screen, so going back from there does
                // not return to this form.
                finish();

                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {//开始读取服务器数据

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {//成功读取服务器数据
            JSONObject jsonObject = response.get();
            LogUtils.e("商家详情", jsonObject.toString());
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        //有数据
                        if (jsonObject.optJSONObject("result") != null) {
                            // The values are read only when result is present, otherwise the
                            // earlier values stay.
                            reward_value = jsonObject.optJSONObject("result").optInt("reward_value");
                            reward_manage_fee = jsonObject.optJSONObject("result").optDouble("reward_manage_fee");
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
}
