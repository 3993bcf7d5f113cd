/*
 * Shows the member's orders for one state tab in a paged, pull-to-refresh list, and lets each row
 * pay, cancel or confirm receipt. onCreate reads the launch extras into tab, member_id and
 * date_type, builds the adapter and the tabs, then sends the first list request. tab and p are
 * shared by callHttp, the tab listener, the loading listener and the response handler. All
 * requests report to one listener and are told apart by their what code: 0 for the list, 1 for
 * cancel and 2 for receive. An order action reloads page 1 once it succeeds.
 */
package com.ixtetor.app.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.adapter.MyProductOrderAdapter;
import com.ixtetor.app.shop.bean.ProductOrderListBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shop orders (api/Memberorder/order_list), 15 a page, by state tab: all, unpaid, to ship, shipped,
 * to evaluate, cancelled. The first tab comes from "intentType": a state_type name ("",
 * "state_new", "state_pay", "state_send", "state_noeval") or a number (0 all, 1 unpaid, 2 to ship,
 * 3 shipped, 4 cancelled, 5 to evaluate). "member_id" and "date_type" (from the order filter) are
 * sent along when given. An unpaid order can be paid (PayAct with its pay_sn) or cancelled, a
 * shipped one received; both reload the list.
 */
public class MyOrderAct extends BaseActivity {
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
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * TAB_NAMES and STATE_TYPES run in parallel: the selected tab index picks the state_type sent,
     * so tab 3 sends state_send.
     */
    private static final String[] TAB_NAMES = {"全部", "待付款", "待发货", "待收货", "待评价", "已取消"};
    private static final String[] STATE_TYPES = {"", "state_new", "state_pay", "state_send", "state_noeval", "state_cancel"};
    /** Tab index of each numeric intentType 0..5. */
    private static final int[] TAB_OF_NUMBER = {0, 1, 2, 3, 5, 4};

    /**
     * The last argument of CallServer.add for list requests; it starts true and is set false by
     * refresh and load-more, but a tab switch leaves it as it is.
     */
    boolean loading = true;
    /**
     * 1-based page in flight; a value of 1 also tells the response to replace the list rather than
     * append to it.
     */
    private int p = 1;
    /**
     * Index into TAB_NAMES and STATE_TYPES, read by callHttp.
     */
    private int tab = 0;
    private String member_id;
    private String date_type;
    List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean> mList = new ArrayList<>();
    private MyProductOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        titleName.setText("我的订单");
        // Must come before initTablayout, which selects the tab read from the extras.
        readIntent();
        // Must come before callHttp, because the list response notifies the adapter built here.
        initRecycler();
        initTablayout();
        callHttp();
    }

    private void readIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Read as a plain Object, so a launcher may pass either an int or a String.
        Object type = extras.get("intentType");
        if (type instanceof Integer) {
            int n = (Integer) type;
            // Numbers map through TAB_OF_NUMBER, so 4 opens tab 5 (已取消) and 5 opens tab 4 (待评价); a
            // number outside 0..5 keeps tab 0.
            if (n >= 0 && n < TAB_OF_NUMBER.length) {
                tab = TAB_OF_NUMBER[n];
            }
        } else if (type instanceof String) {
            // A state name selects the tab at its position in STATE_TYPES, and an empty string
            // matches tab 0; an unknown name, or any other type, keeps tab 0.
            for (int i = 0; i < STATE_TYPES.length; i++) {
                if (STATE_TYPES[i].equals(type)) {
                    tab = i;
                }
            }
        }
        member_id = extras.getString("member_id");
        date_type = extras.getString("date_type");
    }

    private void initTablayout() {
        for (String name : TAB_NAMES) {
            xtablayout.addTab(xtablayout.newTab().setText(name));
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Selected before the listener is attached, so this selection sends no request; onCreate's
        // own callHttp loads the first page.
        xtablayout.getTabAt(tab).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab t) {
                // A new tab starts again from page 1, which makes the response replace the list.
                tab = t.getPosition();
                p = 1;
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab t) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab t) {

            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_MY_ORDER, RequestMethod.POST);
        request.add("state_type", STATE_TYPES[tab]);
        // member_id and date_type are sent only when the launcher gave them as non-empty values.
        if (!StringUtil.isEmpty(member_id)) {
            request.add("member_id", member_id);
        }
        if (!StringUtil.isEmpty(date_type)) {
            request.add("date_type", date_type);
        }
        request.add("page", p);
        request.add("per_page", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    /** Cancels (what 1) or receives (what 2) the order at this position. */
    private void changeOrder(int what, int position) {
        // The what code picks the endpoint and comes back unchanged in the response, which uses it
        // to choose the reload branch.
        String api = what == 1 ? Constants.API_Shop_Cancel_Order : Constants.API_Memberorder_order_receive;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + api, RequestMethod.POST);
        // The position must index mList; it comes from the adapter, which shows this same list.
        request.add("order_id", mList.get(position).getOrder_id());
        // Passes true where list requests pass loading, whatever state the list is in.
        CallServer.getRequestInstance().add(this, what, request, objectListener, true, true);
    }

    /** Ends the pending refresh or load-more after a failed list request and steps back the page. */
    private void endLoading() {
        if (rcyview == null) {
            return;
        }
        // Page 1 was a refresh. A later page was a load-more whose p++ is undone here, so the next
        // load-more asks for that page again: failing on page 4 leaves p at 3.
        if (p == 1) {
            rcyview.completeRefresh();
        } else {
            p--;
            rcyview.completeLoadMore();
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的订单", jsonObject.toString());
            // A non-10000 code ends the pending list load only for list requests; a failed cancel
            // or receive just shows the message.
            if (jsonObject.optInt("code") != 10000) {
                AppTools.toast(jsonObject.optString("message"));
                if (what == 0) {
                    endLoading();
                }
                return;
            }
            switch (what) {
                case 0:
                    ProductOrderListBean bean = new Gson().fromJson(jsonObject.toString(), ProductOrderListBean.class);
                    if (rcyview == null) {
                        return;
                    }
                    // Each payment group holds one order per store: the list shows the store orders.
                    List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean> orders = new ArrayList<>();
                    // Groups or order lists missing from the JSON count as empty.
                    if (bean.getResult() != null && bean.getResult().getOrder_group_list() != null) {
                        for (ProductOrderListBean.ResultBean.OrderGroupListBean group : bean.getResult().getOrder_group_list()) {
                            if (group.getOrder_list() != null) {
                                orders.addAll(group.getOrder_list());
                            }
                        }
                    }
                    // Page 1 replaces the list; any later page appends, even when it brought no
                    // orders.
                    if (p == 1) {
                        mList.clear();
                        mList.addAll(orders);
                        rcyview.completeRefresh();
                    } else {
                        mList.addAll(orders);
                        rcyview.completeLoadMore();
                    }
                    // The empty view shows only when the whole list is empty.
                    if (mList.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        rcyview.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        rcyview.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 1://取消订单
                case 2://确认收货
                    AppTools.toast(jsonObject.optString("message"));
                    // After a cancel or receive, the list is reloaded from page 1, so the changed
                    // order is shown as the server now reports it.
                    p = 1;
                    callHttp();
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only list requests have a refresh or load-more to end.
            if (what == 0) {
                endLoading();
            }
        }
    };

    private void initRecycler() {
        adapter = new MyProductOrderAdapter(this, mList);
        adapter.setItemPayClickListener(new MyProductOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int pos) {
                Intent intent = new Intent();
                // Payment works on the order's pay_sn, not on its order_id.
                intent.putExtra("pay_sn", mList.get(pos).getPay_sn());
                ActivityUtils.push(MyOrderAct.this, PayAct.class, intent);
            }
        });
        adapter.setItemCancelClickListener(new MyProductOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancel(int pos) {
                changeOrder(1, pos);
            }
        });
        adapter.setItemReceiveClickListener(new MyProductOrderAdapter.OnItemReceiveClickListener() {
            @Override
            public void onReceive(int pos) {
                changeOrder(2, pos);
            }
        });
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
