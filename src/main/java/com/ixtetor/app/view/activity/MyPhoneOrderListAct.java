/*
 * Lists the user's phone-recharge orders page by page and lets each row be cancelled, deleted,
 * paid or used to call customer service. The tab position picks the status filter. The tab
 * listener, pull-to-refresh and load-more all set p and isLoading before calling callHttp, whose
 * what-0 reply either replaces or extends mList depending on whether p is 1. Row actions pass
 * through a confirmation dialog and send, which posts with what 1 or 3; any successful action
 * resets to page 1 and reloads the current tab. After a failed later page, listLoadFailed steps p
 * back.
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

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.PhoneRechargeListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.MyPhoneRechargeOrderAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Phone-bill orders (the twin of MyVdieoRechOrderListAct): tabs 全部/待支付/进行中/已完成/已取消 send
 * status -1/0/1/2/4 to user/phone_order (token, uid, status, page, page_size 15), parsed into
 * PhoneRechargeListBean. Page 1 replaces, later pages append. order_btn1 cancels (status 0,
 * order/cancel_order type 5), dials customer service (1) or deletes (2 to 4, order/delete_order type
 * 5), each after a dialog; order_btn2 opens PayAct with "orderno" and "price". "title" is the
 * screen title.
 */
public class MyPhoneOrderListAct extends AppCompatActivity {

    /**
     * Order type sent with every cancel and delete request from this screen.
     */
    private static final int ORDER_TYPE = 5;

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
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private MyPhoneRechargeOrderAdapter adapter;
    /**
     * Final and only changed in place, because the adapter was given this same list object;
     * positions the adapter reports index into it.
     */
    private final List<PhoneRechargeListBean.DataBean> mList = new ArrayList<>();
    /**
     * Page to request next; 1 means the reply replaces the list.
     */
    private int p = 1;
    /**
     * Status filter sent to the server; -1 belongs to the 全部 tab.
     */
    private int status = -1;
    /**
     * Passed as the last argument to CallServer.add: true for the first load and tab switches,
     * false for pull-to-refresh and load-more. A row action's reload keeps whatever the previous
     * load set.
     */
    private boolean isLoading = true;
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Falls back to a fixed title when the caller sends no "title" extra.
        titleName.setText(title == null ? "手机充值订单" : title);
        // Tabs and the list are set up before the first request, so the reply has an adapter to
        // notify.
        initTablayout();
        initRecycler();
        callHttp();
    }

    /**
     * Sends the list request as what 0 with the current status and page; with nobody logged in it
     * only toasts.
     */
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("请先登录");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/phone_order", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("status", status);
        request.add("page", p);
        // Each request asks for 15 items.
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initTablayout() {
        String[] tabs = {"全部", "待支付", "进行中", "已完成", "已取消"};
        // Index-aligned with tabs: position 3 sends status 2 and position 4 sends 4, so status 3
        // has no tab of its own.
        final int[] statuses = {-1, 0, 1, 2, 4};
        for (String tab : tabs) {
            xtablayout.addTab(xtablayout.newTab().setText(tab));
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Selected before the listener is set, so this first selection sends no request; onCreate
        // issues the first one.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A tab change starts over at page 1 with the new status; reselecting the current
                // tab does nothing.
                isLoading = true;
                p = 1;
                status = statuses[tab.getPosition()];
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
        adapter = new MyPhoneRechargeOrderAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads page 1 of the current tab.
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p is raised before the request; if it fails, listLoadFailed lowers it again, for
                // example 3 back to 2, so the next load-more asks for page 3 again.
                p++;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new MyPhoneRechargeOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                initDialog(position);
            }
        });
        adapter.setItemPayClickListener(new MyPhoneRechargeOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                // Hands the tapped row's order number and price to PayAct, the price made into
                // text by concatenation.
                PhoneRechargeListBean.DataBean info = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("orderno", info.getOrderno());
                intent.putExtra("price", "" + info.getPrice());
                ActivityUtils.push(MyPhoneOrderListAct.this, PayAct.class, intent);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                // The title bar's right text opens the order filter screen.
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;
        }
    }

    /**
     * Maps status to action the same way as the detail screens: 0 cancel, 1 call customer service,
     * anything else delete.
     */
    private void initDialog(final int position) {
        // Captured when the dialog opens, so the confirm action matches the text shown.
        final int states = mList.get(position).getStatus();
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
                hintDialog.dismiss();
                if (states == 0) {
                    // Cancel replies come back as what 1 and deletes below as what 3; the listener
                    // treats both alike.
                    send("order/cancel_order", 1, position);
                } else if (states == 1) {
                    // The customer-service number is read from preferences; an empty value means
                    // none was saved.
                    String kefu_phone = (String) SPUtil.get(MyPhoneOrderListAct.this, "kefu_phone", "");
                    if (!StringUtil.isEmpty(kefu_phone)) {
                        AppTools.callTel(MyPhoneOrderListAct.this, kefu_phone);
                    } else {
                        AppTools.toast("暂无客服电话");
                    }
                } else {
                    send("order/delete_order", 3, position);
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
     * Posts a row action to the given path with this screen's order type; the row id is read from
     * mList when confirm is pressed.
     */
    private void send(String path, int what, int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + path, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("type", ORDER_TYPE);
        request.add("id", mList.get(position).getId());
        CallServer.getRequestInstance().add(this, what, request, objectListener, true, true);
    }

    /**
     * Undoes a failed list load: on page 1 it only stops the refresh indicator, and on later pages
     * it stops load-more and steps p back so the same page is requested next time.
     */
    private void listLoadFailed() {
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
            LogUtils.e("手机充值订单", jsonObject.toString());
            // what 0 is the list; any other value is a row action.
            if (what == 0) {
                if (jsonObject.optInt("code") == 200) {
                    PhoneRechargeListBean bean = new Gson().fromJson(jsonObject.toString(), PhoneRechargeListBean.class);
                    // Page 1 clears the list before adding, so refreshes and tab switches replace
                    // the rows while later pages append.
                    if (p == 1) {
                        mList.clear();
                        rcyview.completeRefresh();
                    } else {
                        rcyview.completeLoadMore();
                    }
                    if (bean.getData() != null) {
                        mList.addAll(bean.getData());
                    }
                    // The check uses the combined list, so an empty later page keeps the existing
                    // rows visible and only a fully empty result shows the no-data view.
                    rcyview.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                    llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                    // A non-200 list reply is handled like a network failure for paging.
                    listLoadFailed();
                }
            } else {
                AppTools.toast(jsonObject.optString("message"));
                if (jsonObject.optInt("code") == 200) {
                    // A successful action reloads page 1 of the current tab, so removed or changed
                    // rows are refreshed.
                    p = 1;
                    callHttp();
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(String.valueOf(exception.getMessage()));
            // Failed row actions only toast; paging is untouched.
            if (what == 0) {
                listLoadFailed();
            }
        }
    };
}
