/*
 * Shows one oil-card recharge-plan order and lets the user act on it according to its status.
 * onCreate reads the order id and type from the intent and calls callHttp. The reply arrives in
 * objectListener under request code 0, is parsed with Gson into info and drawn by setInfo. The
 * bottom button's meaning follows the status, and initDialog confirms it before sending a cancel
 * (code 1) or delete (code 2) request through the same listener; a successful cancel reloads the
 * order and a successful delete closes the screen. info stays null until the first successful
 * load, so the click handlers check it before use.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.OilCardOrderDetailBean;
import com.ixtetor.app.bean.PhoneRechargeListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.PopWindowUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.PopRechargePlanAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * An oil-card recharge-plan order. Opened by MyRechargeOilOrderAdapter with "id" and "type" (1),
 * it loads user/fuelcard_details (token, uid, id) into OilCardOrderDetailBean. Status 0 (待支付)
 * shows cancel and pay, 1 a customer-service button, 2 to 4 delete. Cancel sends
 * order/cancel_order (token, uid, status, type, id) and reloads; delete sends order/delete_order
 * (token, uid, type, id) and closes; pay opens PayAct with "orderno" and "price"; the plan row
 * shows the "充值计划" popup; copy copies the order number.
 */
public class MyOilCardOrderDetail2Act extends AppCompatActivity {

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
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.oil_type)
    TextView oilType;
    @BindView(R.id.oil_title)
    TextView oilTitle;
    @BindView(R.id.oil_num)
    TextView oilNum;
    @BindView(R.id.month_price)
    TextView monthPrice;
    @BindView(R.id.order_content)
    TextView orderContent;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.recharge_plan_txt)
    TextView rechargePlanTxt;
    @BindView(R.id.recharge_plan_view)
    LinearLayout rechargePlanView;
    @BindView(R.id.llview)
    LinearLayout llview;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.yuechongzhi_price)
    TextView yuechongzhi_price;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.order_detail2_view)
    LinearLayout order_detail2_view;

    /**
     * Order id from the intent; 0 when the extra is missing, and sent as it is.
     */
    private int id;
    /**
     * Order type, defaulting to 1; it is only forwarded to the cancel and delete requests.
     */
    private int type;
    /**
     * Parsed reply of the last detail request that returned code 200; null until then.
     */
    private OilCardOrderDetailBean info;
    /**
     * Holds the dialog whose buttons dismiss it.
     */
    private AppDialog hintDialog;
    private PopWindowUtils popWindowUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_order_detail2);
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 1);
        // Loads the order once here; later reloads come only from a successful cancel.
        callHttp();
    }

    private void callHttp() {
        // With no user info stored, the request is not sent and the screen stays unfilled.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("请先登录");
            return;
        }
        // Sends the token, user id and order id as POST form fields.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/fuelcard_details", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("id", id);
        // Request code 0 routes the reply to the detail branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Called only after info and its data are known to be non-null.
     */
    private void setInfo() {
        OilCardOrderDetailBean.DataBean data = info.getData();
        orderStatusTxt.setText(data.getStatus_text());
        orderStateIcon.setImageResource(stateIcon(data.getStatus()));
        // Type 2 picks the first label; any other value, including 0, shows the second.
        oilType.setText(data.getType() == 2 ? "中石油" : "中石化");
        oilTitle.setText(data.getTitle());
        oilNum.setText(data.getCardno());
        monthPrice.setText("￥" + data.getYuan_jia() + "/月");
        orderContent.setText(data.getContent());
        // Coupon text "0" or empty shows 无; a value such as "5" shows -￥5.
        if (StringUtil.isEmpty(data.getCoupon()) || "0".equals(data.getCoupon())) {
            couponCount.setText("无");
        } else {
            couponCount.setText("-￥" + data.getCoupon());
        }
        payPrice.setText("￥" + data.getPrice());
        rechargePlanTxt.setText("共" + data.getTotal_periods() + "期");
        // For 12 periods at a monthly price of 100 this reads 12个月 × ￥100.
        packageDetailTxt.setText(data.getTotal_periods() + "个月 × ￥" + data.getYuan_jia());
        yuechongzhi_price.setText("￥" + data.getYuan_jia());
        orderNumber.setText(data.getOrderno());
        orderTime.setText(data.getOrder_time());
        deliveryTime.setText(data.getPay_time());
        expressNumber.setText(data.getExpress_no());
        // Both buttons are reset first, since a reload after cancelling calls this again and the
        // old pay button would otherwise stay visible.
        payBtn.setVisibility(View.GONE);
        cancelOrderBtn.setVisibility(View.VISIBLE);
        if (data.getStatus() == 0) {
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        } else if (data.getStatus() == 1) {
            cancelOrderBtn.setText("客服");
        } else if (data.getStatus() >= 2 && data.getStatus() <= 4) {
            cancelOrderBtn.setText("删除订单");
        } else {
            cancelOrderBtn.setVisibility(View.GONE);
        }
    }

    /** The state picture: to pay, in progress, done, anything else (cancelled). */
    static int stateIcon(int status) {
        // Statuses 3 and 4, which setInfo treats as deletable, also fall through to the last icon.
        if (status == 0) {
            return R.mipmap.order_icon_pay;
        } else if (status == 1) {
            return R.mipmap.order_icon_ship;
        } else if (status == 2) {
            return R.mipmap.order_icon_receipt;
        }
        return R.mipmap.order_icon_cancel;
    }

    @OnClick({R.id.ic_back, R.id.recharge_plan_view, R.id.copy_btn, R.id.cancel_order_btn, R.id.pay_btn})
    public void onViewClicked(View view) {
        // All five ids share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.recharge_plan_view:
                // The popup opens only when the loaded order has at least one plan entry;
                // otherwise the tap does nothing.
                if (info != null && info.getData().getPlan() != null && info.getData().getPlan().size() != 0) {
                    showPlanPop();
                }
                break;
            case R.id.copy_btn:
                // Copies the trimmed text of the order-number view, which setInfo filled from the
                // order.
                AppTools.copy(this, orderNumber.getText().toString().trim());
                break;
            case R.id.cancel_order_btn:
                // Without a loaded order there is no status to confirm, so only an error toast is
                // shown.
                if (info != null) {
                    initDialog();
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.pay_btn:
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getData().getOrderno());
                    // Prefixing an empty string passes the price as a String extra.
                    intent.putExtra("price", "" + info.getData().getPrice());
                    ActivityUtils.push(this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
        }
    }

    private void initDialog() {
        // The status is read once when the dialog opens; the confirm listener acts on this copy
        // even if info is later reloaded.
        final int states = info.getData().getStatus();
        String title;
        String hint;
        // Title and hint follow the same status split as the button text in setInfo, except that
        // every status other than 0 and 1 is treated as delete.
        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (states == 1) {
            title = "客服电话";
            hint = "是否要拨打客服电话？";
        } else {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }
        // A new dialog is built on each tap, replacing the one held in the field.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                if (states == 0) {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/cancel_order", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                    // Always 0 here, since this branch runs only for status 0.
                    request.add("status", states);
                    request.add("type", type);
                    request.add("id", info.getData().getId());
                    // Code 1: a successful cancel makes objectListener reload the details.
                    CallServer.getRequestInstance().add(MyOilCardOrderDetail2Act.this, 1, request, objectListener, true, true);
                } else if (states == 1) {
                    // The service number comes from shared preferences under kefu_phone, with an
                    // empty default when none is stored.
                    String kefu_phone = (String) SPUtil.get(MyOilCardOrderDetail2Act.this, "kefu_phone", "");
                    if (!StringUtil.isEmpty(kefu_phone)) {
                        AppTools.callTel(MyOilCardOrderDetail2Act.this, kefu_phone);
                    } else {
                        AppTools.toast("暂无客服电话");
                    }
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/delete_order", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                    request.add("type", type);
                    request.add("id", info.getData().getId());
                    // Code 2: a successful delete closes this screen.
                    CallServer.getRequestInstance().add(MyOilCardOrderDetail2Act.this, 2, request, objectListener, true, true);
                }
            }
        }, "确定");
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    private void showPlanPop() {
        // A new popup helper is built on each tap and stored in the field that the exit button
        // dismisses.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title = contentView.findViewById(R.id.title);
                title.setText("充值计划");
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                // Each plan entry is copied field by field into the bean type that
                // PopRechargePlanAdapter takes; no, price and time are the fields carried over.
                for (OilCardOrderDetailBean.DataBean.PlanBean plan : info.getData().getPlan()) {
                    PhoneRechargeListBean.DataBean.PlanBean planBean = new PhoneRechargeListBean.DataBean.PlanBean();
                    planBean.setNo(plan.getNo());
                    planBean.setPrice(plan.getPrice());
                    planBean.setTime(plan.getTime());
                    planBeanList.add(planBean);
                }
                pop_recyview.setLayoutManager(new LinearLayoutManager(MyOilCardOrderDetail2Act.this));
                // The list is shown in full, with refresh and load-more turned off.
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(new PopRechargePlanAdapter(MyOilCardOrderDetail2Act.this, planBeanList));
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_rchge_plan_view).showInCenter(order_detail2_view);
    }

    /**
     * Shared by all three requests; the what argument picks the branch: 0 detail, 1 cancel, 2
     * delete.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("油卡订单详情", jsonObject.toString());
            switch (what) {
                case 0:
                    // A non-200 code leaves info and the views as they were and shows the server
                    // message.
                    if (jsonObject.optInt("code") == 200) {
                        info = new Gson().fromJson(jsonObject.toString(), OilCardOrderDetailBean.class);
                        // Gson can yield an object whose data is missing, so the views are only
                        // filled when data is present.
                        if (info != null && info.getData() != null) {
                            setInfo();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // The server message is shown for both outcomes; only code 200 triggers the
                    // follow-up.
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        callHttp();
                    }
                    break;
                case 2:
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure of any of the requests only toasts the exception message; String.valueOf
            // turns a null message into the text null.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
