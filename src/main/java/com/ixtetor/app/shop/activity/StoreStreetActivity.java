/*
 * Shows a vertical, paged list of stores requested by POST from the endpoint named by
 * Constants.API_Store_store_list. onCreate binds the views, sets the fixed title, sets up the
 * SuperRecyclerView and requests page 1. Refresh resets the page counter p to 1 and load-more
 * increments it, and both call callHttp. objectListener parses a good reply into StoreStreetBean,
 * replaces or extends mList, which the adapter holds by reference, and shows the empty view when
 * no store is held. Server errors and network failures both go to loadFailed.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.adapter.StoreStreetAdapter;
import com.ixtetor.app.shop.bean.StoreStreetBean;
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
 * Store street (店铺街): the stores (api/Store/store_list), 15 a page; a tap opens the store.
 * Pull-to-refresh reloads page 1 and load-more appends the next page.
 */
public class StoreStreetActivity extends BaseActivity {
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
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Passed as the last argument to CallServer; it is true for the request from onCreate and
     * false from then on, because both list gestures clear it.
     */
    boolean loading = true;
    /**
     * Next page to request, starting at 1; it is changed only by the two gestures and by
     * loadFailed.
     */
    private int p = 1;
    /**
     * Shared with StoreStreetAdapter by reference, so it is cleared and appended in place and
     * never reassigned.
     */
    List<StoreStreetBean.ResultBean.StoreListBean> mList = new ArrayList<>();
    private StoreStreetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_view);
        ButterKnife.bind(this);
        titleName.setText("店铺街");
        // initRecycler must come before callHttp so the adapter exists when the reply calls
        // notifyDataSetChanged.
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Store_store_list, RequestMethod.POST);
        // Only paging fields are sent; the request has no filter.
        request.add("page", p);
        request.add("per_page", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("店铺街", jsonObject.toString());
            // Any code other than 10000 shows the server's message and is then handled the same
            // way as a network failure.
            if (jsonObject.optInt("code") == 10000) {
                StoreStreetBean bean = new Gson().fromJson(jsonObject.toString(), StoreStreetBean.class);
                // If the list view is no longer bound, rcyview is null and the reply is ignored.
                if (rcyview != null) {
                    // Example: a refresh that returns 4 stores leaves mList at 4 rows. A following
                    // load-more that returns none keeps those 4 rows and only stops the spinner.
                    if (p == 1) {
                        mList.clear();
                        mList.addAll(bean.getResult().getStore_list());
                        rcyview.completeRefresh();
                    } else {
                        if (bean.getResult().getStore_list().size() > 0) {
                            mList.addAll(bean.getResult().getStore_list());
                        }
                        rcyview.completeLoadMore();
                    }
                    // Tested on the whole list, so the empty view appears only when no store is
                    // held.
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
                loadFailed();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            loadFailed();
        }
    };

    /**
     * Example: after a load-more p is 3; on failure it drops to 2, so the next load-more asks for
     * page 3 again. A failed page 1 only ends the refresh.
     */
    private void loadFailed() {
        if (rcyview == null) {
            return;
        }
        if (p == 1) {
            rcyview.completeRefresh();
        } else {
            p--;
            rcyview.completeLoadMore();
        }
    }

    private void initRecycler() {
        adapter = new StoreStreetAdapter(this, mList);
        // A single vertical column, unlike the two-column goods grid.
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
