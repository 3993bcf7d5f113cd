/*
 * Lists the user's violation orders page by page. Its state is shared by the tab listener, the
 * refresh and load-more listener and the reply listener: status, page p, the isLoading flag and
 * two parallel lists. List requests go out through callHttp with request code 0, the cancel
 * request uses code 1, and objectListener branches on that code. A list reply for page 1 replaces
 * both lists and a later page appends to them, while a successful cancel reloads page 1 of the
 * current tab. A failed list request stops its indicator and steps p back.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyOrderBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.MyTrafficVQOrderAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Violation-handling orders. Tabs 全部/待支付/处理中/已完成 send status -1/0/1/2 to user/wz_order
 * (token, uid, status, page, page_size 15), {"code":200,"data":[{"id","orderno","price",..}]}.
 * The rows use MyTrafficVQOrderAdapter, which binds only its two buttons, so each row is a
 * MyOrderBean.DataBean made from the reply item and the order's id, number and price are read from
 * the reply itself: order_btn1 cancels (dialog, then order/cancel_order with type 4 and the id) and
 * order_btn2 opens PayAct with "orderno" and "price". "title" is the screen title.
 */
public class MyTrafficVQueryOrdeListrAct extends AppCompatActivity {

    /**
     * This is sent as "type" in the cancel request only; the list request does not include it.
     */
    private static final int ORDER_TYPE = 4;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private MyTrafficVQOrderAdapter adapter;
    /**
     * onPay and the cancel dialog index orders by adapter position. That works only because
     * onSucceed changes mList and orders together, clearing and appending both in the same steps.
     */
    private final List<MyOrderBean.DataBean> mList = new ArrayList<>();
    /** The reply items, in the same order as mList. */
    private final List<JSONObject> orders = new ArrayList<>();
    /**
     * Pages start at 1, and page 1 means the reply replaces the rows.
     */
    private int p = 1;
    /**
     * The first tab uses -1 and every other tab uses its position minus one.
     */
    private int status = -1;
    /**
     * This is sent as the last flag of the list request. It is true for the first load and for tab
     * switches, and false for pull refresh and load more.
     */
    private boolean isLoading = true;
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        titleName.setText(title == null ? "违章查询订单" : title);
        initTablayout();
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        // Without a saved user nothing is requested, because the uid below comes from that user.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("请先登录");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/wz_order", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        // Status is sent as an int, for example -1 for 全部 and 2 for 已完成.
        request.add("status", status);
        request.add("page", p);
        request.add("page_size", 15);
        // Request code 0 tells objectListener that this is a list reply.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initTablayout() {
        String[] tabs = {"全部", "待支付", "处理中", "已完成"};
        for (String tab : tabs) {
            xtablayout.addTab(xtablayout.newTab().setText(tab));
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is attached, so this selection sends no request.
        // onCreate's own callHttp makes the first load with status -1.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                isLoading = true;
                p = 1;
                // Positions 0 to 3 give statuses -1 to 2. For example, 处理中 at position 2 sends 1.
                status = tab.getPosition() - 1;
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private void initRecycler() {
        adapter = new MyTrafficVQOrderAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull refresh reloads page 1 of the status that is currently selected.
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p is advanced before the request is sent, and completeFailedPage steps it back
                // if the request fails.
                p++;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new MyTrafficVQOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                initDialog(position);
            }
        });
        adapter.setItemPayClickListener(new MyTrafficVQOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                JSONObject order = orders.get(position);
                Intent intent = new Intent();
                intent.putExtra("orderno", order.optString("orderno"));
                intent.putExtra("price", order.optString("price"));
                ActivityUtils.push(MyTrafficVQueryOrdeListrAct.this, PayAct.class, intent);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        ActivityUtils.pop(this);
    }

    /**
     * A new dialog is built for each cancel click. The final position is captured so that
     * confirming cancels the row that was tapped, using its id from orders.
     */
    private void initDialog(final int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle("取消订单");
        hintDialog.setDialogHint("确定取消该订单吗？");
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/cancel_order", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("type", ORDER_TYPE);
                // optInt gives 0 when the reply item has no numeric "id".
                request.add("id", orders.get(position).optInt("id"));
                // Request code 1 sends this reply to the cancel branch in onSucceed, not the list
                // branch.
                CallServer.getRequestInstance().add(MyTrafficVQueryOrdeListrAct.this, 1, request, objectListener, true, true);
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
     * Stops the indicator that the failed request started, refresh for page 1 and load more
     * otherwise. It then undoes onLoadMore's p++, so a failed page 3 leaves p at 2.
     */
    private void completeFailedPage() {
        if (p == 1) {
            rcyview.completeRefresh();
        } else {
            rcyview.completeLoadMore();
            p--;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("违章订单", jsonObject.toString());
            // Code 0 is a list reply and any other code is the cancel reply.
            if (what == 0) {
                if (jsonObject.optInt("code") == 200) {
                    // Both lists are cleared together so that orders stays aligned with mList by
                    // position.
                    if (p == 1) {
                        mList.clear();
                        orders.clear();
                        rcyview.completeRefresh();
                    } else {
                        rcyview.completeLoadMore();
                    }
                    JSONArray data = jsonObject.optJSONArray("data");
                    Gson gson = new Gson();
                    // A missing data array adds no rows. On page 1 the lists are already empty, so
                    // the empty view shows.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject item = data.optJSONObject(i);
                        orders.add(item);
                        mList.add(gson.fromJson(item.toString(), MyOrderBean.DataBean.class));
                    }
                    // Visibility depends on the total row count, not this page's count, so an
                    // empty later page leaves the existing rows showing.
                    rcyview.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                    llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    completeFailedPage();
                    AppTools.toast(jsonObject.optString("message"));
                }
            } else {
                // The server message is shown for a cancel reply whatever its code, but only code
                // 200 triggers a reload.
                AppTools.toast(jsonObject.optString("message"));
                if (jsonObject.optInt("code") == 200) {
                    // Reloading from page 1 of the current tab lets the cancelled order's new
                    // state replace the old rows.
                    p = 1;
                    callHttp();
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list failures touch paging and indicators; a failed cancel just shows the
            // toast.
            if (what == 0) {
                completeFailedPage();
            }
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
