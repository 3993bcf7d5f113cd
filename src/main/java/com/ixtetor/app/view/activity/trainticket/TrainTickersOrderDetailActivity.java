/*
 * Shows a pending train-ticket order passed in through the launching Intent and lets the user pay,
 * cancel, call support or open the train's schedule. onCreate binds the views, starts a 30-minute
 * countdown and then fills the trip header, price and passenger list from the Intent extras. Taps
 * arrive in onViewClicked. Cancelling, going back and calling support each open a confirmation
 * dialog built by initDialog, whose confirm action is picked by an integer type. The cancel
 * request's reply reaches objectListener, which closes the screen on code 200, and tainOrderInfo
 * and dataBean stay null unless the order extra was present, so the paths that use them check for
 * null first.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.bean.TainOrderInfo;
import com.ixtetor.app.bean.TrainPassengerInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.library.TimeUtils;
import com.ixtetor.app.view.adapter.TrainTickersOrderDetailListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainTickersOrderDetailActivity extends AppCompatActivity {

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
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.chupiao_baozhang_btn)
    TextView chupiaoBaozhangBtn;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.detail_btn)
    TextView detailBtn;
    @BindView(R.id.train_order_remain_t)
    TextView trainOrderRemainT;
    @BindView(R.id.train_order_remain_time)
    TextView trainOrderRemainTime;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_order_listview)
    ListView trainOrderListview;
    @BindView(R.id.kefu)
    TextView kefu;
    /**
     * Trip details read in initData; stays null when the launching Intent has no order extra,
     * which is why the schedule arrow checks it before use.
     */
    CheckAllTicketsBean.DataBean dataBean;
    private CountDownTimer countDownTimer;
    private List<TrainPassengerInfo.DataBean> passengerInfo = null;
    private TrainTickersOrderDetailListAdapter adapter;
    private TainOrderInfo tainOrderInfo;
    private AppDialog hintDialog;
    private int orderId;
    /**
     * Shared callback for the requests this screen queues; onSucceed switches on the request code,
     * and only code 1, the order cancel sent from initDialog, is acted on.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("确认订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 1:
                    // optInt yields 0 when "code" is absent, so a reply without a code is treated
                    // as a failure and its message is shown; optString yields an empty string if
                    // that is missing too.
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast("取消成功");
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing inside the callback.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_tickers_order_detail);
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        // The countdown starts before initData and runs whether or not order data arrived; 1800
        // seconds is 30 minutes.
        startCountDownTime(1800);
        initData();
    }

    /**
     * @methodsName: initData
     * @description: 填充数据
     */
    private void initData() {
        Intent intent = getIntent();
        // Only the order extra is tested; the trip extra read next is dereferenced without its own
        // check, so callers must send both together.
        if (intent.getSerializableExtra("tainOrderInfo") != null) {
            dataBean = (CheckAllTicketsBean.DataBean) intent.getSerializableExtra("train_trip_info");
            passengerInfo = (List<TrainPassengerInfo.DataBean>) intent.getSerializableExtra("passengerInfo");
            tainOrderInfo = (TainOrderInfo) intent.getSerializableExtra("tainOrderInfo");
            price.setText("" + tainOrderInfo.getData().getTotal_pay_cash());
            trainStartTime.setText(dataBean.getStartTime());
            trainEndTime.setText(dataBean.getEndTime());
            trainStartCity.setText(dataBean.getCurrentStartStationName());
            trainEndCity.setText(dataBean.getCurrentEndStationName());
            trainBanciTxt.setText(dataBean.getTrainNumber() + "");
            // getRunTime must be a plain decimal integer string, otherwise parseInt throws
            // NumberFormatException and onCreate fails.
            trainExperenceTime.setText(TimeUtils.change(Integer.parseInt(dataBean.getRunTime())));
            // The list shows the order's own passengers, copied into a fresh list from
            // tainOrderInfo, rather than the separate passengerInfo extra.
            List<TainOrderInfo.DataBean.PassengerBean> ss = new ArrayList<>();
            ss.addAll(tainOrderInfo.getData().getPassenger());
            adapter = new TrainTickersOrderDetailListAdapter(this);
            adapter.setList(ss);
            trainOrderListview.setAdapter(adapter);
        }
    }

    /**
     * @methodsName: startCountDownTime
     * @description: 启动倒计时
     */
    private void startCountDownTime(int time) {
        // time * 1000 is int arithmetic; for 1800 it gives 1,800,000 ms, well inside int range,
        // with one tick per second.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 1,799,400 ms left shows "1799秒".
                trainOrderRemainTime.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // When time runs out only this text changes.
                trainOrderRemainTime.setText("倒计时结束，请您重新预定");
            }
        };
        countDownTimer.start();
    }


    /**
     * ButterKnife routes taps on these seven views here; the two branches for chupiao_baozhang_btn
     * and detail_btn do nothing.
     */
    @OnClick({R.id.ic_back, R.id.chupiao_baozhang_btn, R.id.detail_btn, R.id.cancel_order_btn, R.id.pay_btn, R.id.kefu, R.id.huochepiao_jiantou_hui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chupiao_baozhang_btn:
                break;
            case R.id.detail_btn:
                break;
            case R.id.cancel_order_btn:
                initDialog(3, "确定要取消订单吗", "确定");
                break;
            case R.id.huochepiao_jiantou_hui:
                if (dataBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("train_number", dataBean.getTrainNumber());
                    intent.putExtra("date", dataBean.getDate());
                    ActivityUtils.push(this, TrainScheduleActivity.class, intent);
                }
                break;
            case R.id.ic_back:
                // Going back uses dialog type 3, so confirming it sends the same cancel request as
                // the cancel button, or simply closes the screen when there is no order.
                initDialog(3, "您还有一笔订单尚未支付 是否要退出?", "退出");
                break;
            case R.id.pay_btn:
                if (tainOrderInfo != null) {
                    Intent intent = new Intent();
                    // PayAct receives the order number and the total as a string built the same
                    // way as the price label.
                    intent.putExtra("train_orderno", tainOrderInfo.getData().getOrderno());
                    intent.putExtra("trainPrice", "" + tainOrderInfo.getData().getTotal_pay_cash());
                    ActivityUtils.push(this, PayAct.class, intent);
                } else {
                    AppTools.toast("订单异常，请重试");
                }

                break;
            case R.id.kefu:
                initDialog(2, "是否要拨打客服电话", "拨打");
                break;
        }
    }

    /**
     * 设置dialog
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // A new dialog is built on each call and replaces hintDialog; type selects the confirm
        // action (1 closes the screen, 2 calls support, 3 cancels the order) and ensuere is the
        // confirm button's label.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first so it is already gone before the screen finishes
                // or the dialer opens.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        // The support number comes from SPUtil under "kefu_phone" with an empty
                        // default, so an unset value leads to the "no support phone" toast.
                        String kefu_phone = (String) SPUtil.get(TrainTickersOrderDetailActivity.this, "kefu_phone", "");
                        if (!StringUtil.isEmpty(kefu_phone)) {
                            //打电话给客服
                            AppTools.callTel(TrainTickersOrderDetailActivity.this, kefu_phone);
                        } else {
                            AppTools.toast("暂无客服电话");
                        }
                        break;
                    case 3:
                        // Without an order from initData there is nothing to cancel, so the screen just closes.
                        if (tainOrderInfo == null) {
                            finish();
                            break;
                        }
                        // A POST carrying the token, the user id and the order number; the reply
                        // comes back to objectListener as request code 1, which closes the screen
                        // on success.
                        Request<JSONObject> orderCancel = NoHttp.createJsonObjectRequest("https://app.example/api/order/transport_order_cancel", RequestMethod.POST);
                        orderCancel.add("token", SharedInfo.getInstance().gettToken());
                        orderCancel.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                        orderCancel.add("orderno", tainOrderInfo.getData().getOrderno());
                        CallServer.getRequestInstance().add(TrainTickersOrderDetailActivity.this, 1, orderCancel, objectListener, true, true);
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button only closes the dialog and leaves the order untouched.
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the views after the activity is
        // destroyed; the null check covers a destroy before the timer was created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
