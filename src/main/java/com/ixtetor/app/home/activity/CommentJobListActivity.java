/*
 * Shows a paged list of comments for the item whose id arrives as the Intent extra "id", fetching
 * 15 entries per page from a JSON endpoint. onCreate queues the first page and then sets up the
 * recycler. Pull-to-refresh resets the page to 1, and load-more advances it; both go through
 * callHttp. The shared listener parses a successful response with Gson, replaces mList on page 1
 * or appends to it on later pages, switches between the empty-state layout and the list, and tells
 * the adapter to redraw. On a server error or network failure, a later page's increment is undone
 * so the next load-more asks for the same page again.
 */
package com.ixtetor.app.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CommentJobListBean;
import com.ixtetor.app.home.adapter.CommentJobListAdapter;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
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

/**
 * 评论岗位列表
 */
public class CommentJobListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Stays null when the Intent carries no "id" extra, and is sent as the request's id parameter.
     */
    private String id;

    /**
     * One-based page number sent with each request. The listener also reads it to choose between
     * replacing the list (page 1) and appending to it.
     */
    private int page = 1;
    private int commentType = 1;

    private CommentJobListAdapter adapter;
    /**
     * Passed as the last argument to CallServer. It is true only for the request made from
     * onCreate, because both loading callbacks set it to false and nothing sets it back.
     */
    boolean loading = true;
    private CommentJobListBean bean;

    /**
     * The same list instance is handed to the adapter in initRecycler, so changes made here appear
     * after notifyDataSetChanged.
     */
    List<CommentJobListBean.ResultBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_job_list);
        ButterKnife.bind(this);
        titleName.setText("评论");

        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }

        callHttp();
        initRecycler();

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }


    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/Comment/pinglun_list", RequestMethod.GET);
        request.add("id", id);
        request.add("page", page);
        request.add("page_size", 15);
        // Request id 0 routes the response to case 0 in objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    /**
     * 请求数据
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("评论列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a code of 10000 counts as success; any other code shows the server's
                    // message and closes the pending refresh or load-more.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), CommentJobListBean.class);
                        // rcyview is null once the view bindings are cleared, so a late response
                        // then changes nothing.
                        if (rcyview != null) {
                            // Page 1 comes from the first load or a refresh, so the old entries
                            // are discarded before the new ones are added.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getData());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page leaves the list as it is, but the load-more
                                // spinner is still closed.
                                if (bean.getResult().getData().size() > 0) {
                                    mList.addAll(bean.getResult().getData());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The check runs after the merge, so the empty-state layout appears
                            // only when nothing has been loaded at all, for example when page 1
                            // returns zero items.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        if (rcyview != null) {
                            if (page == 1) {
                                rcyview.completeRefresh();
                            } else {
                                // Undoes the increment from onLoadMore. For example, at page 2 a
                                // load-more sets page to 3, a failure here puts it back to 2, and
                                // the next load-more requests page 3 again.
                                page--;
                                rcyview.completeLoadMore();
                            }
                        }
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The toast is shown for any failed request, but the list state is reset only for
            // request id 0.
            AppTools.toast("网络异常");
            if (what == 0 && rcyview != null) {
                if (page == 1) {
                    rcyview.completeRefresh();
                } else {
                    page--;
                    rcyview.completeLoadMore();
                }
            }
        }
    };

    private void initRecycler() {
        // The adapter reads mList directly, so it must be created before any response calls
        // notifyDataSetChanged.
        adapter = new CommentJobListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);// 设置下拉刷新Progress的样式
        rcyview.setLoadingMoreProgressStyle(2); //设置上拉加载更多Progress的样式
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                // Resetting to 1 makes the listener clear mList instead of appending to it.
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // The page is advanced before the request and is restored if the request
                // fails.
                page++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

}
