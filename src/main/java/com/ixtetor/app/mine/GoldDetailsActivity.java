/*
 * Shows a paged list of gold log entries split across three tabs, with pull-to-refresh and
 * load-more. onCreate binds the views, makes the back button finish the screen, builds the tabs
 * and list, then loads page 1 of type 1. Tab selection, refresh and load-more only change the
 * shared fields currentType and page and then call getData. getData posts those fields to the
 * gold_log endpoint as request id 0. objectListener then replaces or appends the adapter's rows
 * depending on page, and shows the empty-state view in place of the list when no rows remain.
 */
package com.ixtetor.app.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.GoldDetailsBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.view.adapter.GoldDetailsAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoldDetailsActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.tab)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    GoldDetailsAdapter goldDetailsAdapter;
    List<GoldDetailsBean.ResultBean> data = new ArrayList<>();
    /**
     * Sent as "type". It is the selected tab position plus one, so tabs 0, 1 and 2 map to 1, 2 and
     * 3.
     */
    private int currentType = 1;
    /**
     * 1-based page number. When it is 1 the next response replaces the rows; any larger value
     * makes the response append to them.
     */
    private int page = 1;
    /**
     * Fixed page size, sent as page_size with every request.
     */
    private int pageCount = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golddetails);
        ButterKnife.bind(this);
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("金币明细");
        // ButterKnife.bind already gave ic_back a listener that calls the empty onViewClicked.
        // This later setOnClickListener replaces it, so a back tap finishes the activity.
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        getData();
    }

    public void initView() {
        XTabLayout.Tab t1 = xtablayout.newTab().setText("使用金币");
        t1.setIcon(getResources().getDrawable(R.mipmap.ic_golddetails1));
        XTabLayout.Tab t2 = xtablayout.newTab().setText("购买金币");
        t2.setIcon(getResources().getDrawable(R.mipmap.ic_golddetails2));
        XTabLayout.Tab t3 = xtablayout.newTab().setText("奖励金币");
        t3.setIcon(getResources().getDrawable(R.mipmap.ic_golddetails3));
        xtablayout.addTab(t1);
        xtablayout.addTab(t2);
        xtablayout.addTab(t3);
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The first tab is selected before the listener below is registered, so this triggers no
        // request. The first page comes from the getData call in onCreate.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // For example, tapping the third tab (position 2) sets currentType to 3 and page
                // to 1, so its response replaces the current rows.
                currentType = position + 1;
                page = 1;
                getData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        goldDetailsAdapter = new GoldDetailsAdapter(this, data);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(goldDetailsAdapter);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request is sent. onFailed steps it back if the load
                // fails.
                page = page + 1;
                getData();
            }
        });
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The body is parsed before the switch, but only request id 0 is acted on.
            GoldDetailsBean goldDetailsBean = parseJSON(response, GoldDetailsBean.class);
            switch (what) {
                case 0:
                    // The adapter takes whatever currentType holds when the response arrives, not
                    // the value at the time of the request.
                    goldDetailsAdapter.setType(currentType);
                    // Page 1 means a refresh or tab switch: end the refresh spinner and replace
                    // the rows. Any other page ends load-more and appends.
                    if (page == 1) {
                        rcyview.completeRefresh();
                        goldDetailsAdapter.setNewData(goldDetailsBean.getResult());
                    } else {
                        rcyview.completeLoadMore();
                        goldDetailsAdapter.addAllData(goldDetailsBean.getResult());
                    }
                    // This checks the adapter's total row count after the merge, so an empty later
                    // page still leaves the earlier rows visible.
                    if (goldDetailsAdapter.getData().size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        rcyview.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        rcyview.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the matching spinner is stopped and the shown rows stay as they were. For a
            // failed load-more, page goes back, for example from 3 to 2, so the next load-more
            // asks for page 3 again.
            if (page == 1) {
                rcyview.completeRefresh();
            } else {
                rcyview.completeLoadMore();
                page = page - 1;
            }
        }
    };

    public void getData() {
        // Each call sends the current type, page and page size under id 0, the only id
        // objectListener's switch handles.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/gold_log", RequestMethod.POST);
        request.add("type", currentType);
        request.add("page", page);
        request.add("page_size", pageCount);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
    }
}
