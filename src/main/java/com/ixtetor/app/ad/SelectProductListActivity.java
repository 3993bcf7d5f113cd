/*
 * Shows a paged product list and returns the tapped product's id and name to the caller through
 * setResult. callHttp requests page p with a page size of 15. objectListener replaces mList on
 * page 1 or appends to it on later pages, switches between the list and the no-data layout, and
 * refreshes the adapter, which shares mList. Pull-to-refresh resets p to 1 and asks again; the
 * back control closes without a result.
 */
package com.ixtetor.app.ad;

import android.content.Intent;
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
import com.ixtetor.app.ad.adapter.AdSelectProListAdapter;
import com.ixtetor.app.bean.AdSelectProListBean;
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
 * 商品列表
 */
public class SelectProductListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private AdSelectProListAdapter adapter;
    /**
     * Current page, starting at 1; onSucceed uses it to decide between replacing the list and
     * appending to it.
     */
    private int p = 1;
    /**
     * Passed as the last flag of each request. It is true only for the first request from
     * onCreate, and refresh and load-more set it to false.
     */
    boolean isLoading = true;
    /**
     * Same list instance is given to the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<AdSelectProListBean.ResultBean.GoodsListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fenlei);
        ButterKnife.bind(this);
        titleName.setText("商品列表");
        // The request is queued before initRecycler creates the adapter. onSucceed calls
        // adapter.notifyDataSetChanged, so the adapter has to exist by the time a response
        // arrives.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        Request request = NoHttp.createJsonObjectRequest("http://store-api.example/api/member/goods_list", RequestMethod.GET);
        request.add("page", p);
        request.add("page_size", 15);
        // Id 0 selects the list branch in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商品列表", jsonObject.toString());
            Gson gson = new Gson();
            AdSelectProListBean bean;
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), AdSelectProListBean.class);
                        // Page 1 replaces the list: a refresh that returns 3 goods leaves exactly
                        // those 3. Later pages append, and an empty later page leaves the list
                        // unchanged but still ends the load-more indicator.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult().getGoods_list());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getResult().getGoods_list().size() > 0) {
                                mList.addAll(bean.getResult().getGoods_list());
                            }
                            rcyview.completeLoadMore();
                        }
                        // Decided on the whole accumulated list, not the latest page, so an empty
                        // page 2 keeps the earlier goods visible.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a non-10000 code only the refresh indicator is stopped and the server
                        // message shown; mList keeps its earlier contents.
                        rcyview.completeRefresh();
                        AppTools.toast(jsonObject.optString("message"));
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
            rcyview.completeRefresh();
            // Falls back to toString when the exception carries no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void initRecycler() {
        adapter = new AdSelectProListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);//打开下拉刷新
        // Load more is turned off here; p moves past 1 only in onLoadMore.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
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
        adapter.setOnItemClickListener(new AdSelectProListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                intent.putExtra("pro_id", mList.get(i).getGoods_id());//商品id
                // Concatenating with an empty string turns the name into a String, giving "null"
                // when the name is null.
                intent.putExtra("pro_name", mList.get(i).getGoods_name() + "");//商品名称
                // The caller receives pro_id and pro_name with RESULT_OK; leaving through ic_back
                // finishes with no result set here.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

}
