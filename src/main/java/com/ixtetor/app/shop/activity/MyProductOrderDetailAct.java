/*
 * Shows the details of one shop order fetched from the server, and lets a tapped item open the
 * refund flow. onCreate sets the title, relabels the pay button and hides the cancel button, then
 * posts the order id from the launching intent to the order-info endpoint. When a reply comes back
 * with code 10000, Gson parses it into info. setInfo then fills the status, receiver, amount and
 * time views and stores order_info, and the goods list is copied into list. initRecycler converts
 * list into the adapter's bean type and installs a new adapter whose after-sale click starts
 * RefundSelectTypeActivity. setInfo must run before initRecycler, because the recycler step reads
 * order_info.
 */
package com.ixtetor.app.shop.activity;

import android.content.Intent;
import android.os.Build;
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

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyOrderDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.adapter.ShopOrderChildAdapter;
import com.ixtetor.app.shop.bean.ProductOrderListBean;
import com.ixtetor.app.shop.tuikuan.activity.RefundSelectTypeActivity;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class MyProductOrderDetailAct extends BaseActivity {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.kanjia_record)
    TextView kanjiaRecord;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.order_intro)
    TextView orderIntro;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.lg_icon)
    ImageView lgIcon;
    @BindView(R.id.logistics_content)
    TextView logisticsContent;
    @BindView(R.id.logistics_time)
    TextView logisticsTime;
    @BindView(R.id.logistics_view)
    RelativeLayout logisticsView;
    @BindView(R.id.shipping_contract_name)
    TextView shippingContractName;
    @BindView(R.id.shipping_contract_phone)
    TextView shippingContractPhone;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recycler_view;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.posage_money)
    TextView posageMoney;
    @BindView(R.id.youhui_price)
    TextView youhuiPrice;
    @BindView(R.id.buy_cpupon)
    TextView buyCpupon;
    @BindView(R.id.wait_pay_money)
    TextView waitPayMoney;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.pay_type)
    TextView pay_type;
    /**
     * Order id read from the "id" intent extra, 0 if the extra is absent, and sent to the server
     * as order_id.
     */
    private int id;

    /**
     * Latest parsed reply; it stays null until the first reply with code 10000 arrives.
     */
    private MyOrderDetailBean info;
    private ShopOrderChildAdapter adapter;
    /**
     * Goods of the latest reply. It is replaced only when a reply carries a non-empty goods list,
     * so an empty or missing list keeps the items already held.
     */
    List<MyOrderDetailBean.ResultBean.OrderInfoBean.GoodsListBean> list=new ArrayList<>();
    /**
     * Set by setInfo only when the reply contains order_info. While it is null, the success branch
     * builds no recycler.
     */
    private MyOrderDetailBean.ResultBean.OrderInfoBean order_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        // Chooses the StatusBarCompat overload by API level: 23 and up passes an extra true flag,
        // and older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(this,true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        titleName.setText("订单详情");
        payBtn.setText("发货");
        cancelOrderBtn.setVisibility(View.GONE);
        id=getIntent().getIntExtra("id",0);

        // Runs after the views are bound and id is read, because the request and the reply handler
        // use both.
        callHttp();
    }
    private void callHttp() {
        // Posts the order id as a form field. The what code 0 is what routes the reply to case 0
        // in objectListener.
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://shop.example/api/Memberorder/order_info", RequestMethod.POST);
        request.add("order_id",id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
    /**
     * One listener serves every request from this activity and tells them apart by the what code.
     */
    private HttpListener<JSONObject> objectListener=new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            LogUtils.e("订单详情:",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    // Only code 10000 counts as success; for any other code the server's message
                    // is shown as a toast and nothing is changed.
                    if (jsonObject.optInt("code")==10000) {
                        info = gson.fromJson(jsonObject.toString(), MyOrderDetailBean.class);
                        if (info!=null) {
                            setInfo();
                            // order_info may be absent from the reply. In that case goods is null
                            // and list keeps its previous contents.
                            List<MyOrderDetailBean.ResultBean.OrderInfoBean.GoodsListBean> goods = info.getResult().getOrder_info() != null ? info.getResult().getOrder_info().getGoods_list() : null;
                            if (goods != null && goods.size()>0){
                                list.clear();
                                list.addAll(goods);
                            }
                            // Once order_info is known, each successful reply builds a new adapter
                            // and sets it on the recycler, replacing the previous one.
                            if (order_info != null) {
                                initRecycler();
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's string form when it has no message, so the toast
            // always has text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };

    /**
     * Runs on each successful reply that has order_info. It copies list field by field into
     * ExtendOrderGoodsBean objects, for example mapping image_url to goods_image_url. It then
     * configures the recycler and sets a new adapter over that copy.
     */
    private void initRecycler() {
        // The adapter works with the order-list goods bean, so copy the detail goods into it
        List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> beansList=new ArrayList<>();
         for (int i=0;i<list.size();i++){
             ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean listBean = new ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean();
             listBean.setGoods_num(list.get(i).getGoods_num());
             listBean.setGoods_name(list.get(i).getGoods_name());
             listBean.setGoods_price(list.get(i).getGoods_price());
             listBean.setGoods_image_url(list.get(i).getImage_url());
             listBean.setOrder_id(list.get(i).getOrder_id());
             listBean.setGoods_id(list.get(i).getGoods_id());
             listBean.setRec_id(list.get(i).getRec_id());
             listBean.setRefund(list.get(i).getRefund());
             beansList.add(listBean);
         }
        adapter = new ShopOrderChildAdapter(MyProductOrderDetailAct.this, beansList);
        // The numeric order state (10, 20, 30, 40 and 0 are the values setInfo recognises) and an
        // intent type of 1 are passed to the adapter.
        int order_state = order_info.getOrder_state();
        adapter.setType(order_state);
        adapter.setIntentType(1);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, because the list shows the goods from a
        // single reply with no paging.
        recycler_view.setRefreshEnabled(false);
        recycler_view.setLoadMoreEnabled(false);
        adapter.setOnShouhouClickListener(new ShopOrderChildAdapter.OnItemShouhouClickListener() {
            @Override
            public void onShouhouClick(int i) {
                // The index i selects from the beansList captured for this adapter, so it matches
                // the row that was tapped. The order id comes from info, the latest reply, and
                // both ids are sent as strings.
                Intent intent=new Intent();
                intent.putExtra("order_id",info.getResult().getOrder_info().getOrder_id()+"");
                intent.putExtra("order_goods_id",beansList.get(i).getRec_id()+"");
                ActivityUtils.push(MyProductOrderDetailAct.this, RefundSelectTypeActivity.class,intent);
            }
        });
        recycler_view.setAdapter(adapter);
    }

    /**
     * Fills the header and summary views from order_info, which it also stores for initRecycler.
     * The status sets the intro text and icon, for example 30 gives the shipped message and the
     * receipt icon. An unlisted value such as 50 sets only the generic label and leaves the icon
     * as it was.
     */
    private void setInfo() {
        if (info.getResult().getOrder_info() != null) {
            order_info = info.getResult().getOrder_info();
            orderStatusTxt.setText(order_info.getState_desc());
            // Receiver name, phone and address are filled only when both extend_order_common and
            // its reciver_info exist; otherwise these views keep their current text.
            if (order_info.getExtend_order_common()!=null&&order_info.getExtend_order_common().getReciver_info()!=null){
                shippingContractName.setText(order_info.getExtend_order_common().getReciver_name());
                shippingContractPhone.setText(order_info.getExtend_order_common().getReciver_info().getPhone());
                shippingAddressTxt.setText("收货地址:"+order_info.getExtend_order_common().getReciver_info().getAddress());
            }

            int status=order_info.getOrder_state();
            if (status==10){
                orderIntro.setText("请在30分钟之内完成支付");
                orderStateIcon.setImageResource(R.mipmap.order_icon_pay);
            }else if (status==20){
                orderIntro.setText("您的订单正在处理，请您耐心等待");
                orderStateIcon.setImageResource(R.mipmap.order_icon_ship);
            }else if (status==30){
                orderIntro.setText("您的订单已发货，请您注意查收");
                orderStateIcon.setImageResource(R.mipmap.order_icon_receipt);
            }else if (status==40){
                orderIntro.setText("感谢您的购买，欢迎下次再来！");
                orderStateIcon.setImageResource(R.mipmap.order_icon_box);
            }else if (status==0){
                orderIntro.setText("您的订单已成功取消");
                orderStateIcon.setImageResource(R.mipmap.order_icon_cancel);
            }else {
                orderIntro.setText("订单状态");
            }
            // Amounts are the raw values prefixed with ￥ and are not formatted. Both the total and
            // the amount-to-pay views show order_amount.
            posageMoney.setText("￥"+order_info.getShipping_fee());
            totalMoney.setText("￥"+order_info.getOrder_amount());
            orderNum.setText("订单编号："+order_info.getOrder_sn());
            orderCreateTime.setText("下单时间："+order_info.getAdd_time());
            waitPayMoney.setText("￥"+order_info.getOrder_amount());
            payTime.setText("支付时间"+order_info.getPayment_time());
            pay_type.setText(order_info.getPayment_name());
        }

    }

    /**
     * Of the cases here, only back acts: it pops this activity through ActivityUtils.
     */
    @OnClick({R.id.ic_back, R.id.cancel_order_btn, R.id.pay_btn,R.id.logistics_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(MyProductOrderDetailAct.this);
                break;
            case R.id.kanjia_record:
                if (info==null){
                    AppTools.toast("系统异常，请重新登录尝试");
                }
                break;
            case R.id.logistics_view:
                if (order_info!=null){

                }
                break;
        }
    }
}
