/*
 * Shows one phone-recharge order. onCreate reads the order id from the launching intent and posts
 * a detail request. The shared objectListener parses a successful reply into info, and setInfo()
 * fills the views and picks which action buttons appear based on the order status. Clicks go
 * through onViewClicked: pay hands the order number and price to PayAct, and the status button
 * opens a confirmation dialog that either posts a cancel request or dials customer service. The
 * plan row opens a popup listing the recharge plan. Most actions first check info, because it
 * stays null until the detail request succeeds.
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
import com.ixtetor.app.bean.PhoneRechargeListBean;
import com.ixtetor.app.bean.PhoneRechargeOrderDetail;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.activity.MyOrderAct;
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
 * Description : 充话费订单详情
 */
public class PhoneRechargeOrderDetailAct extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; each id must exist in
     * activity_phone_rcge_order_detail, or binding fails.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;

    @BindView(R.id.shipping_address_txt)
    TextView  shippingAddressTxt;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.pc_price)
    TextView pcPrice;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.pc_phone)
    TextView pcPhone;
    @BindView(R.id.pc_coupon)
    TextView pcCoupon;
    @BindView(R.id.pc_total_price)
    TextView pcTotalPrice;

    @BindView(R.id.pc_content)
    TextView pcContent;
    @BindView(R.id.plan_view)
    LinearLayout planView;
    @BindView(R.id.plan_intro)
    TextView planIntro;

    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;

    /**
     * Created anew each time the plan popup opens, and kept in a field so the popup's exit button
     * can dismiss it.
     */
    PopWindowUtils popWindowUtils;
    /**
     * The parsed detail reply. It is null until a request with what 0 returns code 200, and it is
     * replaced on each later successful reply.
     */
    private PhoneRechargeOrderDetail info;

    /**
     * Order id from the intent extra "id", or 0 when the extra is absent; it is sent as the id
     * parameter of the detail request.
     */
    private int id;
    private int status;
    private int statusType;
    private int type;

    /**
     * Binding must follow setContentView so the layout's views exist. The request is sent only
     * after id is read, because callHttp() puts id into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_rcge_order_detail);
        ButterKnife.bind(this);
        titleName.setText("订单详情");

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        callHttp();

    }

    /**
     * Posts the detail request with what 0 only when user info is loaded, since uid comes from it.
     * Otherwise it shows a not-logged-in toast and info stays null. The reply is handled in
     * objectListener.
     */
    private void callHttp(){
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                    "https://api.example/api/user/phone_details",
                    RequestMethod.POST);
            request.add("id", id);
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token", SharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    /**
     * Reads everything from info.getData(), so it runs only after a successful detail reply has
     * been parsed.
     */
    private void setInfo() {
        orderStatusTxt.setText(info.getData().getStatus_text());
        title.setText(info.getData().getTitle());
        pcPrice.setText("￥" + info.getData().getYuan_jia());

        pcPhone.setText(info.getData().getPhone());
        pcContent.setText(info.getData().getContent());
        // A coupon of exactly "0" shows "无" (none); any other value is shown as a deduction, so
        // "5" becomes "-￥5".
        if(info.getData().getCoupon().equals("0")){
            pcCoupon.setText("无");
        }else{
            pcCoupon.setText("-￥" + info.getData().getCoupon());
        }

        pcTotalPrice.setText("￥" + info.getData().getPrice());
        orderTime.setText(info.getData().getOrder_time());
        orderNumber.setText(info.getData().getOrderno());
        // Status 0 shows pay, plus the shared button labelled as cancel order. Status 1 hides pay
        // and relabels that same button to customer service. Any other status hides both.
        // initDialog() uses the same status values to decide what the button does.
        if(info.getData().getStatus()==0){
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        }else if(info.getData().getStatus()==1){
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("客服");
        }else{
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.GONE);
        }

    }


    /**
     * One handler for all the annotated views, dispatched by view id.
     */
    @OnClick({R.id.ic_back, R.id.cancel_order_btn, R.id.pay_btn, R.id.copy_btn,R.id.plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.cancel_order_btn:
                // Cancel and pay both need the loaded order, so while info is null they show an
                // error toast instead.
                if(info!=null){
                    initDialog(1,"确定取消该订单吗","确定");
                }else{
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;

            case R.id.pay_btn:

                if(info!=null){
                    Intent intent=new Intent();
                    // The price is passed as a string built by concatenation, so PayAct receives
                    // its text form.
                    intent.putExtra("orderno",info.getData().getOrderno());
                    intent.putExtra("price",""+info.getData().getPrice());
                    ActivityUtils.push(this, PayAct.class,intent);
                }else{
                    AppTools.toast("系统异常，请重新登陆尝试");
                }

                break;
            case R.id.copy_btn:
                AppTools.copy(this, orderNumber.getText().toString().trim());
                break;
            case R.id.plan_view:
                // The plan popup opens only when the loaded order has at least one plan entry;
                // otherwise the click does nothing.
                if(info!=null && info.getData().getPlan().size()!=0){
                    showPlanPop();
                }
                break;
        }
    }


    /**
     * Builds and shows the confirm dialog for the status button. For status 0 or 1 the title and
     * text are replaced by fixed strings, so hint shows only for any other status; ensuere labels
     * the confirm button. The type parameter shadows the field of the same name and selects the
     * confirm action.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // A new dialog is made on every call and stored in hintDialog so both listeners can
        // dismiss it.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        int states =info.getData().getStatus();
        String title="";
        String content=hint.toString();
        if(states==0){
            title="取消订单";
            content="确定取消该订单吗？";
        }else if(states==1){
            title="拨打客服";
            content="是否拨打客服电话？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(content);
        hintDialog.show();

        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                // Only type 1 has an action; the status read when the dialog opened decides which
                // action.
                switch (type) {
                    case 1:
                        if(states==0){
                            // Cancel posts with what 1 and a fixed type of 5. It uses the order id
                            // from the loaded detail rather than the id from the intent.
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                                    "https://api.example/api/order/cancel_order",
                                    RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("type", 5);
                            request.add("id", info.getData().getId());
                            CallServer.getRequestInstance().add(PhoneRechargeOrderDetailAct.this, 1, request, objectListener, true, true);
                        }else if(states==1){

                            // The customer-service number is read from shared preferences under
                            // "kefu_phone". An empty or missing value gives a toast instead of a
                            // call.
                            String phone=(String) SPUtil.get(PhoneRechargeOrderDetailAct.this,"kefu_phone","");
                            if(StringUtil.isEmpty(phone)){
                                AppTools.toast("客服电话暂时拨打不了 请稍后拨打");
                            }else{
                                AppTools.callTel(PhoneRechargeOrderDetailAct.this,phone);
                            }
                        }
                        break;
                }

            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
    /**
     * Holds the most recently built dialog, which the listeners attached in initDialog dismiss.
     */
    private AppDialog hintDialog;

    /**
     * Handles both the detail request (what 0) and the cancel request (what 1); the what code
     * given to CallServer picks the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, final Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("订单详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // Gson maps the whole reply, code and message included, onto
                        // PhoneRechargeOrderDetail.
                        info = gson.fromJson(jsonObject.toString(), PhoneRechargeOrderDetail.class);
                        if(info!=null){
                            setInfo();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // After a successful cancel the order list screen opens; the server
                        // message is shown whatever the code.
                        ActivityUtils.push(PhoneRechargeOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        ActivityUtils.push(PhoneRechargeOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's toString() when it has no message, so a message-less
            // exception still shows its type.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    /**
     * Builds a centred popup from pop_rchge_plan_view, anchored on ll_view. Its content callback
     * reads the plan from info, which onViewClicked ensures is loaded and has at least one entry.
     */
    private void showPlanPop() {
        popWindowUtils = new PopWindowUtils(this);

        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {

            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                final SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title = contentView.findViewById(R.id.title);
                title.setText("充值计划");
                // Copies each entry's no, price and time into the PhoneRechargeListBean plan type,
                // which is the type PopRechargePlanAdapter takes.
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList=new ArrayList<>();
                for(int i=0;i<info.getData().getPlan().size();i++){
                    PhoneRechargeOrderDetail.DataBean.PlanBean oilBeans = info.getData().getPlan().get(i);
                    PhoneRechargeListBean.DataBean.PlanBean phoneBean=new PhoneRechargeListBean.DataBean.PlanBean();
                    phoneBean.setNo(oilBeans.getNo());
                    phoneBean.setPrice(oilBeans.getPrice());
                    phoneBean.setTime(oilBeans.getTime());
                    planBeanList.add(phoneBean);
                }

                final PopRechargePlanAdapter popAdapter = new PopRechargePlanAdapter(PhoneRechargeOrderDetailAct.this,planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(PhoneRechargeOrderDetailAct.this));
                // Pull-to-refresh and load-more are off because the whole plan list is already in
                // memory.
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();

                // Dismisses through the field, which refers to the popup created by this call.
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });

            }
        }).setConView(R.layout.pop_rchge_plan_view)
                .showInCenter(ll_view);
    }

}
