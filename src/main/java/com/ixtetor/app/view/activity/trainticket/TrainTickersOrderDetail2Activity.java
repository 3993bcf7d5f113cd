/*
 * Shows one train-ticket order, loaded from the server by the order number passed in the starting
 * Intent, and offers only the actions its state allows. onCreate binds the views and starts the
 * detail request. A single shared listener handles every response and tells them apart by request
 * code: 0 is detail, 1 cancel, 2 delete and 3 refund. A detail response fills bean and
 * sonBeanList, and initData then redraws the header, the passenger list and the buttons, and sets
 * orderType. Button clicks read bean and orderType, so pay, schedule, cancel and delete wait on a
 * loaded detail. Cancel and delete go through a confirm dialog and close the screen on success;
 * refund comes from the list adapter and reloads the detail.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.TainOrderInfo;
import com.ixtetor.app.bean.TrainOrderDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.TrainTickersOrderDetailListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainTickersOrderDetail2Activity extends AppCompatActivity {
    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null before that call.
     */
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
    @BindView(R.id.btn_view)
    RelativeLayout btn_view;
    @BindView(R.id.daojishi_view)
    RelativeLayout daojishi_view;
    @BindView(R.id.order_detail_intro)
    TextView order_detail_intro;

    /**
     * Passenger rows of the last loaded detail. The list is cleared before each refill, so a
     * reload after a refund does not stack duplicates. initData then copies the rows into adapter
     * rows.
     */
    List<TrainOrderDetailBean.DataBean.OrderSonBean> sonBeanList = new ArrayList<>();
    private String orderno;
    private TrainTickersOrderDetailListAdapter adapter;
    /**
     * Null until the first successful detail response. Pay and schedule clicks check it.
     * deleteOrderHttp reads it without a check, because delete is offered only after initData has
     * run and set orderType to 2.
     */
    private TrainOrderDetailBean bean;
    /**
     * Only initData sets this value and only the cancel button reads it. The processing state and
     * unknown states leave it unchanged, so on a first load it keeps the default 0.
     */
    int orderType;//1:待支付  2:已取消可以删除 0:可退改订单
    /**
     * Read from the Intent with -1 when the extra is absent, and passed unchanged to the adapter.
     */
    private int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_tickers_order_detail);
        // Must run after setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        // The countdown block is hidden on this screen and the intro line is shown instead;
        // initData sets its text later.
        daojishi_view.setVisibility(View.GONE);
        order_detail_intro.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        orderno = intent.getStringExtra("orderno");
        intentType = intent.getIntExtra("intentType", -1);
        callHttp();
    }

    /**
     * Requests the order detail under request code 0, but only when a logged-in user exists.
     * Otherwise it shows a login prompt and the screen stays unfilled. A successful refund also
     * calls it to reload.
     */
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.ticket.example/api/user/transport_order_lists_detail", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("orderno", orderno);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("请先登录");
        }
    }

    /**
     * A single listener serves all four requests, and the what code given to CallServer picks the
     * branch; a code with no case is ignored. Each branch treats JSON code 200 as success and
     * otherwise shows the server's message field.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("火车票订单详情", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // The whole response is re-parsed into the bean; getData and getOrder_son
                        // must be non-null for the next two steps.
                        bean = gson.fromJson(jsonObject.toString(), TrainOrderDetailBean.class);
                        sonBeanList.clear();
                        sonBeanList.addAll(bean.getData().getOrder_son());
                        initData();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Cancel (code 1) and delete (code 2) both show the message and close the screen
                // on success.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Refund (code 3) reloads the detail instead of closing, so initData redraws the
                // state and passenger rows with their new status.
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message, so the toast text is not
            // null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Redraws the screen from bean and sonBeanList. It runs after every successful detail load, so
     * it builds a new adapter each time instead of updating the old one.
     */
    private void initData() {
        // Concatenating with an empty string turns the numeric total, and later the train number,
        // into text for setText.
        price.setText("" + bean.getData().getTotal_pay_cash());
        trainStartTime.setText(AppTools.timestampTotime(bean.getData().getStart_time(), "HH:mm"));
        trainStartCity.setText(bean.getData().getStart_addr());
        trainEndCity.setText(bean.getData().getEnd_addr());
        trainBanciTxt.setText("" + bean.getData().getTrain_number());
        trainExperenceTime.setText("");
        order_detail_intro.setText("订单状态");
        // Each order row is copied field by field into the adapter's passenger type. Ten fields
        // are carried over, and the rest are left at their defaults.
        List<TainOrderInfo.DataBean.PassengerBean> beanList = new ArrayList<>();
        for (int i = 0; i < sonBeanList.size(); i++) {
            TainOrderInfo.DataBean.PassengerBean passengerBean = new TainOrderInfo.DataBean.PassengerBean();
            passengerBean.setPur_price(sonBeanList.get(i).getPur_price());
            passengerBean.setPassenger_name(sonBeanList.get(i).getPassenger_name());
            passengerBean.setFace_price(sonBeanList.get(i).getFace_price());
            passengerBean.setIdcard_no(sonBeanList.get(i).getIdcard_no());
            passengerBean.setPassenger_tel(sonBeanList.get(i).getPassenger_tel());
            passengerBean.setPay_cash(sonBeanList.get(i).getPay_cash());
            passengerBean.setSeat_info(sonBeanList.get(i).getSeat_info());
            passengerBean.setSeat_type_text(sonBeanList.get(i).getSeat_type_text());
            passengerBean.setIs_refund(sonBeanList.get(i).getIs_refund());
            passengerBean.setStatus(sonBeanList.get(i).getStatus());
            beanList.add(passengerBean);
        }
        adapter = new TrainTickersOrderDetailListAdapter(this);
        adapter.setList(beanList);
        adapter.setIntentType(intentType);
        // The state and status pair picks the buttons, the label and orderType. (2,0) pending
        // payment shows cancel and pay. (2,1) processing hides both buttons. (1,1) completed,
        // (9,0) cancelled and (1,2) refunded show only the relabelled cancel button. Any other
        // pair hides both buttons and leaves the label unchanged.
        if (bean.getData().getState() == 2 && bean.getData().getStatus() == 0) {
            //待支付
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
            orderState.setText("待支付");
            orderType = 1;
        } else if (bean.getData().getState() == 2 && bean.getData().getStatus() == 1) {
            cancelOrderBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
            orderState.setText("处理中");
        } else if (bean.getData().getState() == 1 && bean.getData().getStatus() == 1) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("订单已完成");
            orderState.setText("已完成");
            orderType = 0;
            // Only the completed pair sets refund type 1 on the adapter. The refunded pair,
            // although it also sets orderType 0, does not.
            adapter.setRefundType(1);
        } else if (bean.getData().getState() == 9 && bean.getData().getStatus() == 0) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("删除订单");
            orderState.setText("已取消");
            orderType = 2;
        } else if (bean.getData().getState() == 1 && bean.getData().getStatus() == 2) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("已退款");
            orderState.setText("已退款");
            orderType = 0;
        } else {
            cancelOrderBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
        }
        // A refund tap in a passenger row comes back here with the row position.
        adapter.setOnItemRefundClickListener(new TrainTickersOrderDetailListAdapter.OnItemRefundClickListener() {
            @Override
            public void onRefundClick(int position) {
                refundHttp(position);
            }
        });
        // The adapter is attached last, so the list first draws with the refund mode and the
        // listener already in place.
        trainOrderListview.setAdapter(adapter);
    }

    /**
     * Posts a refund for this order under request code 3, naming the order by orderno; success
     * reloads the detail. It reads the user without a null check, because the list exists only
     * after a logged-in detail load.
     */
    private void refundHttp(int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.ticket.example/api/order/train_order_refund", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("orderno", orderno);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }


    /**
     * One handler for every bound click; the views are told apart by id.
     */
    @OnClick({R.id.cancel_order_btn, R.id.ic_back, R.id.kefu, R.id.pay_btn, R.id.huochepiao_jiantou_hui, R.id.chupiao_baozhang_btn,R.id.detail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_btn:
                //orderType 1:待支付  2:已取消可以删除 0:火车票可退改订单
                if (orderType == 1) {
                    initDialog(3, "确定要取消订单吗", "确定");
                } else if (orderType == 2) {
                    initDialog(4, "确定要删除订单吗", "删除");
                }
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.kefu:
                initDialog(2, "是否要拨打客服电话", "拨打");
                break;
            case R.id.pay_btn:
                // Paying needs the loaded bean for the total. The order number and the total, as
                // text, are passed to the payment screen.
                if (bean != null) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("train_orderno", orderno);
                    intent2.putExtra("trainPrice", "" + bean.getData().getTotal_pay_cash());
                    ActivityUtils.push(this, PayAct.class, intent2);
                } else {
                    AppTools.toast("订单异常，请重试");
                }
                break;
            case R.id.huochepiao_jiantou_hui:
                //跳转车次列表
                if (bean != null) {
                    // Opens the schedule screen for the same train on its departure day, with the
                    // date formatted as yyyy-MM-dd from the start timestamp.
                    String date = AppTools.timestampTotime(bean.getData().getStart_time(), "yyyy-MM-dd");
                    LogUtils.e("=======", "date: " + date);
                    Intent tranIntent = new Intent();
                    tranIntent.putExtra("train_number", bean.getData().getTrain_number());
                    tranIntent.putExtra("date", date);
                    ActivityUtils.push(this, TrainScheduleActivity.class, tranIntent);
                }
                break;
        }
    }

    /**
     * Holds the latest dialog. Each initDialog call replaces it, and both buttons dismiss
     * whichever dialog is stored here.
     */
    private AppDialog hintDialog;

    /**
     * Shows a confirm dialog whose OK action is chosen by type: 1 closes the screen, 2 calls
     * support, 3 cancels the order (request code 1) and 4 deletes it. The caller supplies the hint
     * and the OK label; the cancel button only dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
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
                        finish();
                        break;
                    case 2:
                        //客服电话
                        String kefu_phone = (String) SPUtil.get(TrainTickersOrderDetail2Activity.this, "kefu_phone", "");
                        if (!StringUtil.isEmpty(kefu_phone)) {
                            AppTools.callTel(TrainTickersOrderDetail2Activity.this, kefu_phone);
                        } else {
                            AppTools.toast("暂无客服电话");
                        }
                        break;
                    case 3:
                        //取消订单
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.ticket.example/api/order/transport_order_cancel", RequestMethod.POST);
                        request.add("token", SharedInfo.getInstance().gettToken());
                        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                        request.add("orderno", orderno);
                        CallServer.getRequestInstance().add(TrainTickersOrderDetail2Activity.this, 1, request, objectListener, true, true);
                        break;
                    case 4:
                        deleteOrderHttp();
                        //删除订单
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

    /**
     * Delete names the order by its id from bean rather than by orderno, sends a fixed type value
     * of 7, and uses request code 2.
     */
    private void deleteOrderHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.ticket.example/api/order/delete_order", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("type", 7);
        request.add("id", bean.getData().getId());
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
