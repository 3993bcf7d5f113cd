/*
 * Pages through the member's refunds or returns in a pull-to-refresh list. onCreate picks the
 * start tab from the Intent, builds the list and the tabs, then sends the first request. Every
 * later load, from a tab change, a pull or a scroll, goes through callHttp, which reads the shared
 * tab and page p. onSucceed and onFailed replace mList on page 1 or append to it on later pages,
 * and end the matching list indicator.
 */
package com.ixtetor.app.shop.tuikuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.tuikuan.adapter.RefundListAdapter;
import com.ixtetor.app.shop.tuikuan.bean.RefundListBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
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
 * Refunds and returns, in two tabs: refunds (api/Memberrefund/get_refund_list, result.refund_list)
 * and returns (api/Memberreturn/get_return_list, result.return_list), 15 a page. "intentType"
 * "return" opens on the returns tab; anything else on refunds.
 */
public class TuiKuanTuiHuoActivity extends BaseActivity {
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
     * Starts true for the first load and turns false once the user pulls or scrolls; it goes to
     * CallServer as its last argument.
     */
    boolean loading = true;
    /**
     * Page number from 1; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int p = 1;
    /** 0 refunds, 1 returns. */
    private int tab = 0;
    /**
     * Handed to the adapter at creation, so changes made here show after notifyDataSetChanged.
     */
    List<RefundListBean.ResultBean.RefundBean> mList = new ArrayList<>();
    private RefundListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_tuihuo);
        ButterKnife.bind(this);
        titleName.setText("退款/退货");
        // Any other value, or no extra at all, leaves the refunds tab.
        if ("return".equals(getIntent().getStringExtra("intentType"))) {
            tab = 1;
        }
        initRecycler();
        initTablayout();
        callHttp();
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("退款"));
        xtablayout.addTab(xtablayout.newTab().setText("退货"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The start tab is selected before the listener is set, so this selection does not send a
        // second request beside the one from onCreate.
        xtablayout.getTabAt(tab).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab t) {
                // A tab change starts again at page 1; mList keeps the old tab's rows until the
                // new answer arrives and clears them.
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
        String api = tab == 0 ? Constants.API_Refund_List : Constants.API_Refund_TuiHuo_List;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + api, RequestMethod.POST);
        // One 15-row slice per request; e.g. p 3 asks for rows 31 to 45.
        request.add("page", p);
        request.add("per_page", 15);
        // The tab travels as the "what", so an answer for a tab left meanwhile is dropped.
        CallServer.getRequestInstance().add(this, tab, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("退款退货", jsonObject.toString());
            // A non-success code toasts the server message and returns without touching the list.
            if (jsonObject.optInt("code") != 10000) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            // rcyview is null after unbind; a page that was still loading when the user changed
            // tab carries a what unequal to tab. Both answers are dropped.
            if (rcyview == null || what != tab) {
                return;
            }
            RefundListBean bean = new Gson().fromJson(jsonObject.toString(), RefundListBean.class);
            List<RefundListBean.ResultBean.RefundBean> list = null;
            if (bean.getResult() != null) {
                // Both lists parse into RefundBean, and the key read follows what; e.g. what 1
                // reads result.return_list.
                list = what == 0 ? bean.getResult().getRefund_list() : bean.getResult().getReturn_list();
            }
            // Page 1 replaces the rows and ends the pull-to-refresh animation; later pages append
            // and end the load-more footer.
            if (p == 1) {
                mList.clear();
                rcyview.completeRefresh();
            } else {
                rcyview.completeLoadMore();
            }
            if (list != null) {
                mList.addAll(list);
            }
            // An empty result on page 1 shows the no-data view; a later page that brings nothing
            // keeps the rows already shown.
            if (mList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
                rcyview.setVisibility(View.GONE);
            } else {
                llNoData.setVisibility(View.GONE);
                rcyview.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            if (rcyview == null || what != tab) {
                return;
            }
            if (p == 1) {
                rcyview.completeRefresh();
            } else {
                // Undoes the p++ from onLoadMore, so the next load-more asks for the same page;
                // e.g. a failed request for page 3 leaves p at 2.
                p--;
                rcyview.completeLoadMore();
            }
        }
    };

    private void initRecycler() {
        adapter = new RefundListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pulls and scrolls clear loading before their request is sent.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // p is raised first, so callHttp asks for the next page.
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
