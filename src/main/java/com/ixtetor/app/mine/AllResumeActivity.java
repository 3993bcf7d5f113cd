/*
 * Shows a paged list of resumes loaded from a remote endpoint, with pull-to-refresh, load-more and
 * a filter panel whose category options come from a second request. onCreate binds the views,
 * initView wires the tabs, the list and the filter callbacks, and initData then sends the category
 * request (what 1) and the first list request (what 0). Both responses go to the single
 * objectListener, which branches on that what code. Each list request is built from the shared
 * fields page and selectorBean, and also passes isLoading. Refresh and filter confirmation reset
 * page to 1, load-more increments it, and a failed load-more steps it back. Page 1 replaces the
 * adapter's rows, and any later page appends to them.
 */
package com.ixtetor.app.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.DeliverlistBean;
import com.ixtetor.app.bean.SelectPublishCateBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.SendResumeAdapter;
import com.ixtetor.app.view.customview.ResumeSelector.MultiClassView;
import com.ixtetor.app.view.customview.ResumeSelector.ResumeSelectorBean;
import com.ixtetor.app.view.customview.ResumeSelector.TabSelectorView;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllResumeActivity extends BaseActivity {
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tabclass)
    TabSelectorView tabclass;
    @BindView(R.id.multview)
    MultiClassView multview;
    /**
     * Only supplies the adapter's initial empty contents; fetched rows go straight into the
     * adapter and are never stored here.
     */
    List<DeliverlistBean.ResultBean.ListsBean> data = new ArrayList<>();
    SendResumeAdapter mSendResumeAdapter;

    /**
     * Paging is 1-based with 20 rows requested per page.
     */
    int page = 1, page_count = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allresume);
        ButterKnife.bind(this);
        // initView must run before initData because the response handlers use the adapter, list
        // and selector views that initView configures.
        initView();
        initData();
    }

    public void initData(){
        jobs();
        getResumelist();
    }

    public void initView() {
        titleName.setText("简历库");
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
        // Tab selection only writes a log line; switching tabs does not change the request or the
        // list.
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab t) {
                LogUtils.e("SendResumeActivity", t.getText() + "");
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
        // Starts the adapter on the empty list so the view has data to draw before the first
        // response arrives.
        mSendResumeAdapter.setData(data);
        mSendResumeAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                DeliverlistBean.ResultBean.ListsBean data = (DeliverlistBean.ResultBean.ListsBean) item;
                // Opens AddResumeActivity with mode value 2 and the tapped row's id converted to a
                // string.
                AddResumeActivity.start(AllResumeActivity.this, 2, data.getId() + "");
            }
        });
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Pull gestures pass false for isLoading to CallServer.add, while a filter
                // confirmation passes true.
                isLoading=false;
                getResumelist();
            }

            @Override
            public void onLoadMore() {
                // Increments before the request so the handler sees the new page; the failure
                // paths step it back down.
                page++;
                isLoading=false;
                getResumelist();
            }
        });
        multview.setOnConfirmListener(new MultiClassView.OnConfirmListener() {
            @Override
            public void onConfirm(ResumeSelectorBean b) {
                // The chosen filter persists, so every later refresh and load-more also carries it
                // until another one is confirmed.
                selectorBean = b;
                isLoading=true;
                page = 1;
                getResumelist();
            }
        });
    }

    public void getResumelist() {
        // Sends page and page_size on every request, plus the five filter fields only once a
        // filter has been confirmed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.example/api/job/resume_list", RequestMethod.GET);
        request.add("page", page);
        request.add("page_size", page_count);
        if (selectorBean != null) {
            request.add("cid", selectorBean.getCid());
            request.add("city", selectorBean.getCity());
            request.add("min_money", selectorBean.getMin_money());
            request.add("max_money", selectorBean.getMax_money());
            request.add("education", selectorBean.getEducation());
        }
        // Request code 0 routes the response to the list branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }
    List<String> jobs = new ArrayList<>();
    /**
     * Stays null until the user confirms a filter, which keeps the filter parameters out of the
     * request.
     */
    ResumeSelectorBean selectorBean = null;
    public  void jobs() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.example/api/job/attr_cate", RequestMethod.GET);
        // Category request with a fixed cid of 2, tagged with request code 1.
        request.add("cid", 2);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);

    }

    /**
     * Starts true, so the first list request from initData passes true to CallServer.add.
     */
    boolean isLoading=true;
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    DeliverlistBean deliverlistBean = parseJSON(response, DeliverlistBean.class);
                    int code2 = deliverlistBean.getCode();
                    String msg2 = deliverlistBean.getMessage();
                    // Code 10000 is the only code treated as success; any other code shows the
                    // server's message.
                    if (code2 == 10000) {
                        // Page 1 means a refresh or a new filter, so the list is replaced; for
                        // example page 3 appends its rows after pages 1 and 2.
                        if (page == 1) {
                            mSendResumeAdapter.setData(deliverlistBean.getResult().getLists());
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                            mSendResumeAdapter.addAllData(deliverlistBean.getResult().getLists());
                        }
                        // An empty page only shows a toast, and page is not stepped back, so the
                        // next load-more asks for the page after it.
                        if (deliverlistBean.getResult().getLists().size() == 0) {
                            AppTools.toast("暂无相关数据");
                        }
                    } else {
                        AppTools.toast(msg2);
                        if (page == 1) {
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                            // Stepping back means a failed page 3 resets page to 2, so the next
                            // load-more requests page 3 again.
                            page--;
                        }
                    }
                    break;
                case 1:
                    SelectPublishCateBean jobBean = parseJSON(response, SelectPublishCateBean.class);
                    if (jobBean.getCode() == 10000) {
                        // The filter panel is linked to the tab selector and given its job list
                        // only after the categories arrive.
                        jobs = jobBean.getResult().getValue();
                        tabclass.setMultiClassView(multview);
                        multview.setJobs(jobs);
                    } else {
                        AppTools.toast(jobBean.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list-request failures are handled here; a failed category request leaves the
            // filter panel without its job list and shows nothing.
            if (what == 0) {
                if (page == 1) {
                    rcyview.completeRefresh();
                } else {
                    rcyview.completeLoadMore();
                    page--;
                }
            }

        }
    };

}
