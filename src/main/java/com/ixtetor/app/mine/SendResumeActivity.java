/*
 * Shows the user's delivered resumes as a paged list fetched by GET, optionally filtered by a job
 * id, and opens a resume's detail on tap. start() packs the type and optional job id into the
 * intent, onCreate reads them back and loads page 1, and pull-to-refresh and load-more move the
 * shared page counter before fetching again. Replies arrive in objectListener under what code 0;
 * page 1 replaces the rows, later pages append, and endLoading stops the matching spinner and
 * undoes a failed page step.
 */
package com.ixtetor.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.DeliverlistBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.SendResumeAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendResumeActivity extends BaseActivity {
    private static String TYPE = "fromType";

    /**
     * Puts the tz_id extra only when it is non-empty, so the opened screen then reads null and
     * sends no job_id.
     */
    public static void start(Activity activity, int t, String tz_id) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, t);
        if (!TextUtils.isEmpty(tz_id)) {
            intent.putExtra("tz_id", tz_id);
        }
        ActivityUtils.push(activity, SendResumeActivity.class, intent);
    }

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    SendResumeAdapter mSendResumeAdapter;

    /**
     * Fetches run only for type 0 or 1; any other value, including the -1 default, leaves the list
     * empty.
     */
    private int fromType;
    List<DeliverlistBean.ResultBean.ListsBean> data = new ArrayList<>();
    /**
     * Next page to request; load-more raises it before fetching and endLoading lowers it again if
     * that fetch fails.
     */
    int page = 1;
    /**
     * Sent as page_size on every list request.
     */
    int page_count = 20;
    String tz_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendresume);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        fromType = intent.getIntExtra(TYPE, -1);
        // Null when start() skipped the extra; getdeliverlist treats null and empty alike.
        tz_id = intent.getStringExtra("tz_id");

        initView();

        // Both cases make the same call; the switch only filters out other types.
        switch (fromType) {
            case 0:
                getdeliverlist();
                break;
            case 1:
                getdeliverlist();
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    DeliverlistBean deliverlistBean = parseJSON(response, DeliverlistBean.class);
                    int code = deliverlistBean.getCode();
                    String msg = deliverlistBean.getMessage();
                    if (code == 10000) {

                        if (page == 1) {
                            mSendResumeAdapter.setData(deliverlistBean.getResult().getLists());
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                            mSendResumeAdapter.addAllData(deliverlistBean.getResult().getLists());
                        }

                        // The empty-state view shows only for an empty first page.
                        if (page == 1 && deliverlistBean.getResult().getLists().size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-success code is handled like a network failure, so a failed
                        // load-more page is requested again next time.
                        AppTools.toast(msg);
                        endLoading();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            endLoading();
        }

        @Override
        public void onStart(int what) {

        }
    };

    public void initView() {
        titleName.setText("已投简历");
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tab.addTab(tab.newTab().setText("最新消息"));
        tab.addTab(tab.newTab().setText("已投简历"));
        tab.setTabGravity(XTabLayout.GRAVITY_FILL);
        tab.setTabMode(XTabLayout.MODE_FIXED);
        tab.getTabAt(0).select();
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                LogUtils.e("SendResumeActivity", tab.getText() + "");

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        mSendResumeAdapter = new SendResumeAdapter(this);

        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(mSendResumeAdapter);
        mSendResumeAdapter.setData(data);
        mSendResumeAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                DeliverlistBean.ResultBean.ListsBean data = (DeliverlistBean.ResultBean.ListsBean) item;
                // Opens the detail screen in mode 1 with the row's id as a string.
                AddResumeActivity.start(SendResumeActivity.this, 1, "" + data.getId());

            }
        });

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                switch (fromType) {
                    case 0:
                        getdeliverlist();
                        break;
                    case 1:
                        getdeliverlist();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                page++;
                switch (fromType) {
                    case 0:
                        getdeliverlist();
                        break;
                    case 1:
                        getdeliverlist();
                        break;
                }
            }
        });
    }

    /**
     * 投递列表
     */
    public void getdeliverlist() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/deliver_list", RequestMethod.GET);

        // Without a job id the request carries no job_id field at all.
        if (!TextUtils.isEmpty(tz_id)) {
            request.add("job_id", tz_id);
        }

        request.add("page", page);
        request.add("page_size", page_count);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    /**
     * Example: load-more raises page from 2 to 3; if that request fails, page returns to 2 so the
     * next load-more asks for page 3 again. Page 1 is never lowered.
     */
    private void endLoading() {
        if (page == 1) {
            rcyview.completeRefresh();
        } else {
            rcyview.completeLoadMore();
            page--;
        }
    }
}
