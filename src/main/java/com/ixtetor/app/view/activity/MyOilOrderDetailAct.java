/*
 * Shows one oil-card claim order and lets the user act on it. onCreate reads the order id and type
 * from the intent and requests the detail; objectListener parses a code-200 reply into info, and
 * setInfo fills every view and picks which action buttons show from the status. A tap on the
 * action button opens a confirmation dialog whose choice sends a cancel or delete request through
 * the same listener, told apart by the what value 1 or 2. A cancel reloads the detail and a delete
 * closes the screen. info stays null until the first successful load, and the cancel and pay taps
 * check it before use.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.OilCardOrderDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * An oil-card claim order (a card mailed to the user). Opened by MyRechargeOilOrderAdapter with
 * "id" and "type" (3), it loads user/receive_details (token, uid, id) into OilCardOrderDetailBean:
 * shipping name, phone and address, the card, the package, postage, coupon, the amount still to
 * pay, order facts and express number. Status 0 shows cancel and pay, 1 customer service, 2 to 4
 * delete; the requests are those of MyOilCardOrderDetail2Act with this order's type.
 * package_detail_view shows or hides the package line.
 */
public class MyOilOrderDetailAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.shipping_contract_name)
    TextView shippingContractName;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.oid_icon)
    ImageView oidIcon;
    @BindView(R.id.oid_name)
    TextView oidName;
    @BindView(R.id.oil_num)
    TextView oilNum;
    @BindView(R.id.product_icon)
    ImageView productIcon;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.product_jifen_count)
    TextView productJifenCount;
    @BindView(R.id.product_spec)
    TextView productSpec;
    @BindView(R.id.package_price)
    TextView packagePrice;
    @BindView(R.id.card_postage_price)
    TextView cardPostagePrice;
    @BindView(R.id.wait_pay_money)
    TextView waitPayMoney;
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
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    @BindView(R.id.coupon_price)
    TextView coupon_price;
    @BindView(R.id.yunfei_view)
    LinearLayout yunfei_view;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;
    @BindView(R.id.title_intro)
    TextView title_intro;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;

    /**
     * Order id sent as "id" in the detail request; 0 when the intent carries none.
     */
    private int id;
    /**
     * Order kind passed through to the cancel and delete requests; defaults to 3 when the intent
     * lacks it.
     */
    private int type;
    /**
     * Parsed reply of the last successful detail load; null until then.
     */
    private OilCardOrderDetailBean info;
    /**
     * Reassigned on each action tap, and the dialog listeners dismiss whichever dialog this field
     * holds.
     */
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_order_detail);
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 3);
        // The detail is requested only after binding, so the views exist when the reply reaches
        // setInfo.
        callHttp();
    }

    /**
     * Posts the detail request as what 0; without a logged-in user it only toasts, leaving the
     * views as laid out and info null.
     */
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("请先登录");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/receive_details", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("id", id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Fills every view from info; callers must have checked that info and its data are non-null.
     * It runs again after a successful cancel, which is why button visibility is reset before the
     * status branch instead of being taken from the layout.
     */
    private void setInfo() {
        OilCardOrderDetailBean.DataBean data = info.getData();
        orderStatusTxt.setText(data.getStatus_text());
        // The status-to-icon mapping is shared with MyOilCardOrderDetail2Act.
        orderStateIcon.setImageResource(MyOilCardOrderDetail2Act.stateIcon(data.getStatus()));
        shippingContractName.setText(data.getConsignee() + "  " + data.getPhone());
        shippingAddressTxt.setText(data.getAddress());
        // Type 2 gets the shiyou2 image, any other type the oil-card background.
        oidIcon.setImageResource(data.getType() == 2 ? R.mipmap.shiyou2 : R.mipmap.my_oilcard_bg);
        oidName.setText(data.getName());
        oilNum.setText(data.getCardno());
        // Falls back to nodata_img when the picture cannot be loaded.
        GlideApp.with(this).load(data.getPic()).error(R.mipmap.nodata_img).into(productIcon);
        productName.setText(data.getTitle());
        oilPrice.setText("￥" + data.getPrice());
        // An empty integral leaves the line blank; for example "100" shows "100积分".
        productJifenCount.setText(StringUtil.isEmpty(data.getIntegral()) ? "" : data.getIntegral() + "积分");
        productSpec.setText(data.getSpec());
        // The package price line shows the same price value as oilPrice above.
        packagePrice.setText("￥" + data.getPrice());
        // Postage that is empty or exactly "0" hides the postage row; "10" shows "￥10", while
        // "0.00" is not equal to "0" and shows "￥0.00".
        if (StringUtil.isEmpty(data.getPostage()) || "0".equals(data.getPostage())) {
            yunfei_view.setVisibility(View.GONE);
        } else {
            yunfei_view.setVisibility(View.VISIBLE);
            cardPostagePrice.setText("￥" + data.getPostage());
        }
        // Coupon empty or "0" shows "无"; "5" shows "-￥5" as a deduction.
        if (StringUtil.isEmpty(data.getCoupon()) || "0".equals(data.getCoupon())) {
            coupon_price.setText("无");
        } else {
            coupon_price.setText("-￥" + data.getCoupon());
        }
        waitPayMoney.setText("￥" + data.getMoney());
        // Status 0 labels the amount as still to pay, any other status as already paid.
        title_intro.setText(data.getStatus() == 0 ? "需付款" : "实付款");
        packageDetailTxt.setText(data.getContent());
        orderNumber.setText(data.getOrderno());
        orderTime.setText(data.getOrder_time());
        deliveryTime.setText(data.getDelivery_time());
        expressNumber.setText(data.getExpress_no());
        // Pay is hidden and the action button shown before branching, so a reload after a cancel
        // does not keep the earlier state.
        pay_btn.setVisibility(View.GONE);
        cancelOrderBtn.setVisibility(View.VISIBLE);
        if (data.getStatus() == 0) {
            pay_btn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        } else if (data.getStatus() == 1) {
            cancelOrderBtn.setText("客服");
        } else if (data.getStatus() >= 2 && data.getStatus() <= 4) {
            // Statuses 2 to 4 offer deletion; any other value, such as 5 or -1, hides the action
            // button, so after a load the dialog is only reachable for 0 to 4.
            cancelOrderBtn.setText("删除订单");
        } else {
            cancelOrderBtn.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for five views, told apart by id.
     */
    @OnClick({R.id.ic_back, R.id.copy_btn, R.id.cancel_order_btn, R.id.pay_btn, R.id.package_detail_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.copy_btn:
                // Copies whatever the order-number view shows, trimmed; before the detail loads,
                // that is the layout's own text.
                AppTools.copy(this, orderNumber.getText().toString().trim());
                break;
            case R.id.package_detail_view:
                // Each tap flips the package description between shown and gone.
                packageDetailTxt.setVisibility(packageDetailTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.cancel_order_btn:
                // info is null until a detail load succeeds, so a tap before then only toasts.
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
                    // The money is turned into text by concatenation, so PayAct receives "price"
                    // as a String.
                    intent.putExtra("price", "" + info.getData().getMoney());
                    ActivityUtils.push(this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
        }
    }

    /**
     * The dialog's title, hint and confirm action all depend on the order status at the moment of
     * the tap.
     */
    private void initDialog() {
        // Captured once as final, so the confirm listener acts on the status the dialog described
        // even if info is replaced later.
        final int states = info.getData().getStatus();
        String title;
        String hint;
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
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then acts, so the dialog closes whether or not a request
                // follows.
                hintDialog.dismiss();
                if (states == 0) {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/cancel_order", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                    // Cancel also sends the current status (0 in this branch) with this order's
                    // type and id; the reply is handled as what 1.
                    request.add("status", states);
                    request.add("type", type);
                    request.add("id", info.getData().getId());
                    CallServer.getRequestInstance().add(MyOilOrderDetailAct.this, 1, request, objectListener, true, true);
                } else if (states == 1) {
                    // The customer-service number comes from preferences under "kefu_phone"; an
                    // empty value means none is stored, so only a toast is shown.
                    String kefu_phone = (String) SPUtil.get(MyOilOrderDetailAct.this, "kefu_phone", "");
                    if (!StringUtil.isEmpty(kefu_phone)) {
                        AppTools.callTel(MyOilOrderDetailAct.this, kefu_phone);
                    } else {
                        AppTools.toast("暂无客服电话");
                    }
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/delete_order", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                    request.add("type", type);
                    request.add("id", info.getData().getId());
                    // The delete reply is handled as what 2, which closes the screen on success.
                    CallServer.getRequestInstance().add(MyOilOrderDetailAct.this, 2, request, objectListener, true, true);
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

    /**
     * Routes replies by the what value given to CallServer: 0 detail, 1 cancel, 2 delete.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("油卡领取订单详情", jsonObject.toString());
            switch (what) {
                case 0:
                    // Only code 200 counts as success; other codes toast the server's message and
                    // leave the previous info in place.
                    if (jsonObject.optInt("code") == 200) {
                        info = new Gson().fromJson(jsonObject.toString(), OilCardOrderDetailBean.class);
                        // A reply without data leaves the views untouched.
                        if (info != null && info.getData() != null) {
                            setInfo();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        // After a successful cancel the detail is fetched again, so the status,
                        // buttons and amounts reflect the new state.
                        callHttp();
                    }
                    break;
                case 2:
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        // A deleted order has nothing left to show, so the screen closes.
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a missing exception message into the text "null"; failures
            // leave info unchanged.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
