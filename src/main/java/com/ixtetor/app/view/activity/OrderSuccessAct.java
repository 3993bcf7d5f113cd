/*
 * Shows the outcome of an order payment and lets the user go back, return to the main screen, or
 * call customer service. onCreate fills the result text from the launching intent's "state" extra
 * and builds the service notice from a phone number kept in shared preferences. Tapping that
 * notice opens a confirm dialog through initDialog, whose confirm action dials the same stored
 * number. The phone field is shared between onCreate, which sets it, and the dialog listener,
 * which reads it at click time.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;

public class OrderSuccessAct extends AppCompatActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.finish_btn2)
    TextView finishBtn;
    @BindView(R.id.order_result_txt)
    TextView orderResultTxt;
    @BindView(R.id.recharge_intro)
    TextView rechargeIntro;


    private String title = "支付结果";
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // An intent without a "title" extra yields null here, which replaces the default
            // heading before it is shown.
            title = getIntent().getStringExtra("title");
            // A missing "state" extra gives 0, so only an explicit 1 picks the in-progress text
            // and every other value shows the success text.
            state = getIntent().getIntExtra("state", 0);
            if (state == 1) {
                orderResultTxt.setText("该订单正在进行中...");
            } else {
                orderResultTxt.setText("支付成功");
            }
        }
        titleName.setText(title);
        // The preference default is an empty string, so with no stored number the notice keeps its
        // layout text and the dialog later reports that no number exists.
        phone = (String) SPUtil.get(this, "kefu_phone", "");
        if (!StringUtil.isEmpty(phone))
            rechargeIntro.setText("      您的订单已提交成功，如有问题，请拨打" + phone + "联系客服反馈您的问题，我们将及时为您核实处理。");
    }

    /**
     * Back pops this screen, while the finish button pushes MainActivity instead of simply
     * closing.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn2, R.id.recharge_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn2:
                ActivityUtils.push(this, MainActivity.class);
                break;
            case R.id.recharge_intro:
                initDialog(1, "是否要拨打客服电话?", "确定");
                break;
        }
    }

    private String phone;

    /**
     * type selects what confirm does; only 1 (call customer service) is handled, and other values
     * just close the dialog.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle("客服电话");
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        // phone is checked again at click time because the notice is clickable
                        // whether or not a number was found in onCreate.
                        if (!StringUtil.isEmpty(phone)) {
                            AppTools.callTel(OrderSuccessAct.this, phone);

                        } else {
                            AppTools.toast("暂无客服电话");
                        }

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

    private int state;
}
