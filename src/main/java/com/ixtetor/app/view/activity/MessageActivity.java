/*
 * Shows a paged article list with pull-to-refresh and load-more, in one of two categories chosen
 * by the class_id extra. The page field drives both the request and how the reply is merged: page
 * 1 replaces mList, later pages append to it, and a failed later page is rolled back so the same
 * page is requested again. The adapter is built over mList, so each change to the list is followed
 * by notifyDataSetChanged.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MessageBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.MessageAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 媒体报道   行业资讯
 */
public class MessageActivity extends AppCompatActivity {
    /**
     * Page number sent to the server; 1 is the first page, and a refresh resets to it.
     */
    int page = 1;
    int class_id = 1; //文章类型 ：1为媒体报道，其他为行业资讯
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    Unbinder unbinder;
    private MessageAdapter adapter;
    boolean isLoading = true;
    /**
     * Passed to the adapter when it is created; the listener clears and fills this same instance.
     */
    List<MessageBean.DataBean> mList = new ArrayList<>();  //内容列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_an_dong_tai);
        unbinder = ButterKnife.bind(this);
        if (getIntent() != null) {
            // A missing extra yields 0 and takes the else branch, so class_id 0 or 3 shows the
            // industry-news title and only 1 shows media reports.
            class_id = getIntent().getIntExtra("class_id", 0);
            if (class_id == 1) {
                titleName.setText("媒体报道");
            } else {
                titleName.setText("行业资讯");
            }
        }
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Requests the current page of class_id with 15 items per page, as request id 0.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://site.backend.example/api/find/news", RequestMethod.POST);
        request.add("page", page);
        request.add("class_id", class_id);     //添加请求参数
        request.add("page_size", 15);     //添加请求参数
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private void initRecycler() {
        adapter = new MessageAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                isLoading = false;
                // Refresh goes back to page 1 so the reply replaces the whole list.
                page = 1;
                callHttp();
            }


            @Override
            public void onLoadMore() {
                isLoading = false;
                // Load-more asks for the next page; if it fails, onLoadError undoes this
                // increment.
                page++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("新闻列表：", jsonObject.toString());
            // This endpoint reports success as code 200; anything else shows the message and rolls
            // back like a network failure.
            if (jsonObject.optInt("code") == 200) {
                Gson gson = new Gson();
                MessageBean newsBean = gson.fromJson(jsonObject.toString(), MessageBean.class);
                if (page == 1) {
                    mList.clear();
                    mList.addAll(newsBean.getData());
                    rcyview.completeRefresh();
                } else {
                    // An empty later page adds nothing but still ends the load-more spinner.
                    if (newsBean.getData().size() > 0)
                        mList.addAll(newsBean.getData());
                    // ButterKnife's unbind in onDestroy sets bound views to null, so a late reply
                    // checks rcyview before using it.
                    if (rcyview != null)
                        rcyview.completeLoadMore();
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
                onLoadError();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            onLoadError();
        }
    };

    /**
     * Ends whichever spinner is active; for a later page it also steps page back, so after a
     * failed load of page 3 the page is 2 and the next load-more asks for page 3 again.
     */
    private void onLoadError() {
        if (page == 1) {
            if (rcyview != null)
                rcyview.completeRefresh();
        } else {
            page--;
            if (rcyview != null)
                rcyview.completeLoadMore();
        }
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:   //返回
                ActivityUtils.pop(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}
