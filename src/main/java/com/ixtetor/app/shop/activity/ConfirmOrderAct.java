/*
 * Shows the order-confirmation screen. It reads the cart id, the cart flag and optional group-buy
 * and bargain ids from the launching Intent, then posts them to buy_step1 if a token is stored;
 * without a token it shows a toast and opens the login screen instead. One HttpListener handles
 * both requests and tells them apart by the what code: 0 fills in the address block, the total and
 * the store list, and 1 reads pay_sn and hands it to PayAct. Address and coupon choices return
 * through onActivityResult and update address_id, coupon_id and the shown total. Submitting needs
 * a non-empty address_id and the step-1 result in info, because createOrder reads vat_hash and the
 * offpay hashes from it.
 */
package com.ixtetor.app.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ProductDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.ConsigeeAddressListAct;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.adapter.ConfirmOrderAdapter;
import com.ixtetor.app.shop.bean.ConfirmOrderBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.SelectCouponAct;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成订单信息
 */

public class ConfirmOrderAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.consignee_name)
    TextView consigneeName;
    @BindView(R.id.consignee_phone)
    TextView consigneePhone;
    @BindView(R.id.consignee_address)
    TextView consigneeAddress;
    @BindView(R.id.have_Address_view)
    RelativeLayout haveAddressView;
    @BindView(R.id.no_Address_view)
    RelativeLayout noAddressView;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.confirm_exchange_btn)
    TextView confirmExchangeBtn;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back_icon)
    ImageView icBackIcon;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.buy_cpupon)
    TextView buy_cpupon;
    private ConfirmOrderBean info;
    private ProductDetailBean bean;
    private String id;
    int ifcart;
    private String url;
    private double price;
    private int num;
    private String address_id = "";
    /**
     * Request code for the address picker; the coupon picker uses the literal 101, and both codes
     * are matched in onActivityResult.
     */
    public final int CHANGE_ADDRESS = 100;
    /**
     * "0" means no coupon; it is sent unchanged in buy_step2 and set back to "0" when the coupon
     * picker returns "0".
     */
    private String coupon_id="0";
    private double couponMoney;
    /**
     * Starts as order_amount from step 1 and becomes order_amount minus the coupon money once a
     * coupon is picked, e.g. 100 - 20 = 80.0; it is used only to build the text shown in moneyAll.
     */
    private double actualPay;//实际支付
    /**
     * Shared with ConfirmOrderAdapter and read again on submit to build pay_message, so it must
     * hold the same stores that step 1 returned.
     */
    List<ConfirmOrderBean.ResultBean.StoreCartListApiBean> cartList = new ArrayList<>();
    private ConfirmOrderAdapter shopAdapter;
    private double payPrice =0;
    private String order_sn="0";
    Unbinder unbinder;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    private String pintuan_id="";
    @BindView(R.id.my_coupon_view)
    LinearLayout my_coupon_view;
    private String pintuangroup_id="";
    private String bargain_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_exchange);
        unbinder= ButterKnife.bind(this);
        titleName.setText("确认订单");
        titleView.setBackgroundColor(getResources().getColor(R.color.zhuti_org));
        Intent intent = getIntent();
        if (intent != null) {
            id  =intent.getStringExtra("cart_id");
            // Falls back to -1 when the extra is missing; the value is passed unchanged to both
            // buy_step1 and buy_step2.
            ifcart=intent.getIntExtra("ifcart",-1);
            // These three extras may be absent. Each is added to a request only when
            // StringUtil.isEmpty says it has content.
            pintuan_id=intent.getStringExtra("pintuan_id");
            pintuangroup_id=intent.getStringExtra("pintuangroup_id");
            bargain_id=intent.getStringExtra("bargain_id");

        }
        callHttp();
        initEvent();
    }

    private void callHttp() {

        // A non-null token is the only login check made before the order request is sent.
        if (SharedInfo.getInstance().gettToken()!=null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberbuy/buy_step1", RequestMethod.POST);
            request.add("cart_id",id);
            request.add("ifcart",ifcart);
            if (!StringUtil.isEmpty(pintuan_id)){
                request.add("pintuan_id",pintuan_id);//拼团的的id
                request.add("pintuangroup_id",pintuangroup_id);//开团的id
            }
            if (!StringUtil.isEmpty(bargain_id)) {
                request.add("bargain_id",bargain_id);//砍价的id
            }
            // what 0 sends the response to the step-1 branch of objectListener; createOrder uses
            // 1.
            CallServer.getRequestInstance().add(ConfirmOrderAct.this,0 , request, objectListener, true, true);
        }else {
            AppTools.toast("您尚未登录，请先登录");
            ActivityUtils.push(this, LoginAct.class);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson=new Gson();
            LogUtils.e("确认订单: ",jsonObject.toString());
            // Only code 10000 counts as success; for any other code the server's message is shown
            // and no screen state changes.
            if (jsonObject.optInt("code") == 10000) {
                switch (what){
                    case  0:
                        // The parsed result is kept in info, because submitting and the coupon
                        // picker both read from it later.
                        info=gson.fromJson(jsonObject.toString(),ConfirmOrderBean.class);
                        ConfirmOrderBean.ResultBean.AddressInfoBean addressBean = info.getResult().getAddress_info();
                        moneyAll.setText("￥"+info.getResult().getOrder_amount());
                        // order_amount must be a numeric string, because it is parsed here and
                        // again when a coupon is applied or cleared.
                        actualPay=Double.parseDouble(info.getResult().getOrder_amount());
                        if (addressBean  != null) {
                            noAddressView.setVisibility(View.GONE);
                            haveAddressView.setVisibility(View.VISIBLE);
                            consigneeName.setText(addressBean.getAddress_realname());
                            consigneePhone.setText("" + addressBean.getAddress_mob_phone());
                            consigneeAddress.setText(addressBean.getArea_info() + "  " + addressBean.getAddress_detail());
                            // The server's default address fills address_id; when no address is
                            // returned it stays "", and submission is blocked until one is picked.
                            address_id="" +addressBean.getAddress_id();
                        } else {//没有地址
                            noAddressView.setVisibility(View.VISIBLE);
                            haveAddressView.setVisibility(View.GONE);
                        }

                        // An empty store list leaves the earlier contents of cartList as they
                        // were.
                        if (info.getResult().getStore_cart_list_api().size()>0){
                            cartList.clear();
                            cartList.addAll(info.getResult().getStore_cart_list_api());
                        }
                        // A new adapter is built on every step-1 response, wrapping the same
                        // cartList.
                        initProRecycler();
                        shopAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        try {
                            // Response to buy_step2: pay_sn is passed to PayAct, and this screen
                            // is finished so that going back does not return to the submitted
                            // order.
                            String pay_sn=jsonObject.getJSONObject("result").optString("pay_sn");
                            Intent intent=new Intent();
                            intent.putExtra("pay_sn", pay_sn);
                            ActivityUtils.push(ConfirmOrderAct.this, PayAct.class,intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                }

            } else {
                AppTools.toast(jsonObject.optString("message"));
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.toString());
        }
    };

    private void initProRecycler() {
        shopAdapter = new ConfirmOrderAdapter(ConfirmOrderAct.this, cartList);
        shopAdapter.setOnItemClickListener(new ConfirmOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {

            }

            @Override
            public void selectYouhui(ConfirmOrderBean.ResultBean.StoreCartListApiBean item) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderAct.this));
        // Refresh and load-more are turned off because the list shows only the stores of this one
        // order.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setAdapter(shopAdapter);
    }


    private void initEvent() {
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ConfirmOrderAct.this);
            }
        });
        noAddressView.setOnClickListener(this);
        haveAddressView.setOnClickListener(this);
        confirmExchangeBtn.setOnClickListener(this);
        my_coupon_view.setOnClickListener(this);
    }
    /**
     * Both values are rebuilt from scratch on every submit tap, so earlier taps leave nothing
     * behind.
     */
    List<String> paramsList = new ArrayList<>();
    String pay_message="";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_Address_view:
                Intent intent = new Intent(this, ConsigeeAddressListAct.class);
                intent.putExtra("is_order",true);
                // Both address views open the same list with is_order set to true, and
                // CHANGE_ADDRESS routes the chosen address back to onActivityResult.
                startActivityForResult(intent, CHANGE_ADDRESS);
                break;
            case R.id.have_Address_view:
                Intent intent2 = new Intent(this, ConsigeeAddressListAct.class);
                intent2.putExtra("is_order",true);
                startActivityForResult(intent2, CHANGE_ADDRESS);
                break;
            case R.id.confirm_exchange_btn://提交订单
                if (StringUtil.isEmpty(address_id)) {
                    AppTools.toast("请先选择收货地址");
                    break;
                }
                if (info!=null && info.getResult()!=null){


                    paramsList.clear();
                    // Each entry is "store_id|remarks"; a store with no remark gives "store_id|"
                    // so it still has a slot.
                    for (int i = 0; i < cartList.size(); i++) {
                        if (cartList.get(i).getRemarks()==null){
                            paramsList.add(cartList.get(i).getStore_id()+"|");
                        }else{
                            paramsList.add(cartList.get(i).getStore_id()+"|"+cartList.get(i).getRemarks());
                        }

                    }
                    // 各店铺留言以逗号连接
                    pay_message="";
                    // paramsList has one entry per cartList item, so the last index matches.
                    // Example: store 5 with remark "hi" and store 7 with none give "5|hi,7|".
                    for (int i = 0; i < paramsList.size(); i++) {
                        if (i==cartList.size()-1){
                            pay_message+=paramsList.get(i);
                        }else{
                            pay_message+=paramsList.get(i)+",";
                        }

                    }
                    createOrder();
                }else{
                    AppTools.toast("系统异常，请重新登录尝试");
                }
                break;
            case R.id.my_coupon_view:
                // A null info means step 1 has not succeeded yet, and the picker needs its order
                // amount.
                if (info == null) {
                    break;
                }
                Intent intent3 = new Intent();
                intent3.setClass(ConfirmOrderAct.this, SelectCouponAct.class);
                intent3.putExtra("money", info.getResult().getOrder_amount());
                // 101 is the coupon request code handled in onActivityResult.
                startActivityForResult(intent3, 101);
                break;
            default:
                break;
        }
    }
    /**
     * 生成订单
     */
    private void createOrder() {
        // Invoice, voucher, balance pay, red-packet pay and F code are sent as fixed empty or zero
        // values, with online payment; the address, coupon and remarks come from the user's
        // choices on this screen.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberbuy/buy_step2", RequestMethod.POST);
        request.add("ifcart",ifcart);
        request.add("cart_id",id);
        request.add("address_id",address_id);//地址ID
        request.add("vat_hash",info.getResult().getVat_hash());
        request.add("invoice_id","0");//发票id
        request.add("voucher","");//代金券
        request.add("coupon_id",coupon_id);//优惠券
        request.add("pd_pay","0");//余额支付
        request.add("password","");
        request.add("rcb_pay","0");//红包支付
        // Both offpay hashes come from the step-1 result held in info.
        request.add("offpay_hash",info.getResult().getAddress_api().getOffpay_hash());
        request.add("offpay_hash_batch",info.getResult().getAddress_api().getOffpay_hash_batch());
        request.add("pay_name","online");//支付方式：线上
        request.add("fcode","");//F码
        request.add("pay_message",pay_message);//商家留言
        if (!StringUtil.isEmpty(pintuan_id)){
            request.add("pintuan_id",pintuan_id);//拼团id
            request.add("pintuangroup_id",StringUtil.isEmpty(pintuangroup_id)?"0":pintuangroup_id);//团id, 0 opens a new group
        }
        if (!StringUtil.isEmpty(bargain_id)) {
            request.add("bargain_id",bargain_id);//砍价的id
        }
        // what 1 sends the response to the branch that opens PayAct.
        CallServer.getRequestInstance().add(ConfirmOrderAct.this, 1//what
                , request, objectListener, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_ADDRESS:
                // A picked address replaces both the shown address and the address_id used when
                // submitting.
                if (resultCode == RESULT_OK && data != null) {
                    noAddressView.setVisibility(View.GONE);
                    haveAddressView.setVisibility(View.VISIBLE);
                    // These extras come from ConsigeeAddressListAct.
                    String county_address = data.getStringExtra("county_address");
                    String county_address_detail = data.getStringExtra("county_address_detail");
                    String user_name = data.getStringExtra("user_name");
                    String user_phone = data.getStringExtra("user_phone");
                    address_id= data.getStringExtra("address_id");
                    consigneeName.setText(user_name);
                    consigneePhone.setText("" + user_phone);
                    consigneeAddress.setText(county_address + "  " + county_address_detail);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // The picker returns coupon_id and money as strings; money is parsed as a
                    // double.
                    coupon_id=data.getStringExtra("coupon_id");
                    couponMoney=Double.parseDouble(data.getStringExtra("money"));
                    if (info.getResult()!=null){
                        // Example: order_amount "100.00" with a 20 coupon gives actualPay 80.0 and
                        // the text "总计： ￥80.0(优惠20.0元)".
                        if (!coupon_id.equals("0")) {
                            double gtPrice = Double.parseDouble(info.getResult().getOrder_amount());
                            buy_cpupon.setText("已使用" + couponMoney + "元优惠券");
                            actualPay=gtPrice-couponMoney;
                            moneyAll.setText("总计： ￥"+actualPay+"(优惠"+couponMoney+"元)");
                        }else{
                            // A returned "0" means the coupon was removed, so the total goes back
                            // to the plain order_amount.
                            coupon_id="0";//清空保存的优惠券id
                            couponMoney=0;
                           double gtPrice = Double.parseDouble(info.getResult().getOrder_amount());
                            actualPay=gtPrice-couponMoney;
                            buy_cpupon.setText("");
                            moneyAll.setText("￥"+info.getResult().getOrder_amount());

                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, so no later callback may touch them.
        unbinder.unbind();
    }
}
