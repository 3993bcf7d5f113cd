/*
 * Shows a list of job categories that it loads from the server's category endpoint into a
 * SuperRecyclerView. onCreate binds the views, reads the "cId" and "title" extras, issues the
 * request and builds the list. The response listener fills mList, which is the same list instance
 * the adapter was built on, and then notifies the adapter. The listener also swaps between the
 * list and the empty-state layout. Pull-to-refresh resets the page and sends the same request
 * again.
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
import com.ixtetor.app.bean.HomeFenleiBean;
import com.ixtetor.app.home.adapter.HomeFenleiAdapter;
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
 * 分类
 */

public class HomeFenleiActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;

    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Filled from the intent extras in onCreate. The request built in callHttp does not read these
     * fields.
     */
    private String cid, title;

    /**
     * The page counter. The listener replaces the list when p is 1 and appends when p is higher.
     */
    private int p = 1;
    /**
     * Passed as the last argument to CallServer.add. It starts as true for the first load, and the
     * refresh and load-more callbacks set it to false before they request again.
     */
    boolean isLoading = true;
    private int status;
    private int cId;

    private HomeFenleiAdapter adapter;
    /**
     * The backing list shared with HomeFenleiAdapter. The listener changes it in place and then
     * calls notifyDataSetChanged, so it must never be reassigned.
     */
    private List<HomeFenleiBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fenlei);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            cid = getIntent().getStringExtra("cId");
            title = getIntent().getStringExtra("title");
        }
        titleName.setText("分类");

        // The listener uses adapter and rcyview, and initRecycler sets both up within this same
        // onCreate call.
        callHttp();
        initRecycler();


    }

    private void callHttp() {
        Request<JSONObject> request;
        request = NoHttp.createJsonObjectRequest("https://app.example/api/job/cate", RequestMethod.GET);

        // The request is sent with what 0, so its response is handled by case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        adapter = new HomeFenleiAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh is enabled here. Every request goes through the p == 1 replace path
        // unless load-more is turned on.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2); //设置刷新动画的类型
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p = 1;
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                p++;
                callHttp();

            }
        });
        rcyview.setAdapter(adapter);

    }


    @OnClick({R.id.ic_back})
    public void onViewClicked() {
        finish();
    }

    //添加数据监听器
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("分类", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        //分类信息
                        HomeFenleiBean bean = gson.fromJson(jsonObject.toString(), HomeFenleiBean.class);
                        // Page 1 clears mList and adds the new result, which drops stale rows on
                        // refresh. Later pages append only a non-empty result. Each path then
                        // finishes its own indicator.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult());
                            rcyview.completeRefresh(); //设置刷新完成
                        } else {
                            if (bean.getResult().size() > 0) {
                                mList.addAll(bean.getResult());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The empty-state layout is shown only when the list is empty after the
                        // merge. For example, a refresh that returns zero categories hides rcyview
                        // and shows llNoData.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // When the code field is not 10000, the server message is shown as a
                        // toast. The pending indicator is still completed so the spinner does not
                        // stay up.
                        AppTools.toast(jsonObject.optString("message"));
                        if (p == 1) {
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                        }
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The same page check as on success decides which indicator to stop. The toast appears
            // only when there is an exception with a non-null message.
            if (p == 1) {
                rcyview.completeRefresh();
            } else {
                rcyview.completeLoadMore();
            }
            if (exception != null && exception.getMessage() != null) {
                AppTools.toast(exception.getMessage());
            }
        }

    };
}
