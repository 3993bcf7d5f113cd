/*
 * Shows a withdrawal result screen built only from intent extras: amount, card number, time and a
 * title line. The amount is shown twice, with a 元 suffix. Back pops this screen and the finish
 * button pushes MainActivity. Views are bound in onCreate and unbound in onDestroy through the
 * stored Unbinder.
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
import butterknife.Unbinder;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;

public class WithDrawSuccessAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.tixian_money)
    TextView tixianMoney;
    @BindView(R.id.accept_account_txt)
    TextView acceptAccountTxt;
    @BindView(R.id.withdraw_money)
    TextView withdrawMoney;
    @BindView(R.id.withdraw_time)
    TextView withdrawTime;
    @BindView(R.id.question_txt)
    TextView question_txt;
    /**
     * Kept from onCreate so onDestroy can release the bound views.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_success);
        unbinder = ButterKnife.bind(this);
        titleName.setText("提现结果");
        // The shared title bar's finish button is made visible and relabelled only on this screen.
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("完成");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Reads the "amonut" double extra, defaulting to 0 when it is absent.
        double amonut = intent.getDoubleExtra("amonut", 0);
        String bankCardNo = intent.getStringExtra("bankCardNo");
        String time = intent.getStringExtra("time");
        String title = intent.getStringExtra("title");
        // The double is concatenated as is, so 100 is shown as "100.0元" and a missing extra as
        // "0.0元".
        tixianMoney.setText(amonut + "元");
        withdrawMoney.setText(amonut + "元");
        acceptAccountTxt.setText(bankCardNo);
        withdrawTime.setText(time);
        question_txt.setText(title);
    }


    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Back leaves through ActivityUtils.pop, while finish pushes MainActivity instead
                // of just closing.
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MainActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound field and throws if it is called a second time.
        unbinder.unbind();
    }
}
