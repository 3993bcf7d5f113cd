/*
 * Loads a paged list of goods from the home search endpoint and shows it in a two-column grid,
 * with an empty-state view in its place when nothing is held. Only xianshi is given a value among
 * the filters, and results are sorted by goods_price. The page number p is shared state: the
 * loading listener sets or bumps it before callHttp, and the response and failure handlers read it
 * to decide between replacing and appending, and between ending a refresh or a load-more.
 * initRecycler must run before the first callHttp, because the response handler notifies the
 * adapter it creates.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.ixtetor.app.shop.adapter.FisrtCateGoodsadpter;
import com.ixtetor.app.shop.bean.SearchResultBean;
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
 * Sale goods (特卖): the goods search with xianshi=1, 15 a page in a two-column grid.
 * Pull-to-refresh reloads page 1 and load-more appends the next page.
 */
public class HomeTeMaiActivity extends BaseActivity {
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
     * Passed as the last argument of CallServer.add; true only for the request sent from onCreate,
     * then set false by refresh and load-more.
     */
    boolean loading = true;
    /**
     * 1-based page to request; it also tells the response whether it answers a refresh (1) or a
     * load-more.
     */
    private int p = 1;
    /**
     * The adapter is built over this same list, so the list is changed in place and then followed
     * by notifyDataSetChanged.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private FisrtCateGoodsadpter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_view);
        ButterKnife.bind(this);
        titleName.setText("限时特卖");
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_HOME_Search, RequestMethod.POST);
        // The other filters go out as empty strings; xianshi is the only one given a value.
        request.add("cate_id", "");
        request.add("keyword", "");
        request.add("b_id", "");
        request.add("price_from", "");
        request.add("price_to", "");
        request.add("sort_key", "goods_price");
        request.add("sort_order", "");
        request.add("gift", "");
        request.add("own_shop", "");
        request.add("area_id", "");
        request.add("xianshi", "1");//特卖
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
            LogUtils.e("特卖列表", jsonObject.toString());
            // Only code 10000 counts as success; any other code shows the server message and ends
            // the pending refresh or load-more.
            if (jsonObject.optInt("code") == 10000) {
                SearchResultBean bean = new Gson().fromJson(jsonObject.toString(), SearchResultBean.class);
                // Checked so that a response arriving when the views are not bound touches
                // nothing.
                if (rcyview != null) {
                    // Page 1 replaces the list: after three pages (45 items), a refresh leaves
                    // only the new 15.
                    if (p == 1) {
                        mList.clear();
                        mList.addAll(bean.getResult().getGoods_list());
                        rcyview.completeRefresh();
                    } else {
                        // A later page appends; an empty page adds nothing but still ends the
                        // load-more.
                        if (bean.getResult().getGoods_list().size() > 0) {
                            mList.addAll(bean.getResult().getGoods_list());
                        }
                        rcyview.completeLoadMore();
                    }
                    // The empty view replaces the grid only when no goods are held at all, not
                    // when a single later page comes back empty.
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
                finishLoadFailed();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            finishLoadFailed();
        }
    };

    /**
     * After a failed load-more, p steps back so the next load-more asks for the same page again:
     * failing on page 3 leaves p at 2, and the next bump sends 3.
     */
    private void finishLoadFailed() {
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
        adapter = new FisrtCateGoodsadpter(this, mList);
        // Two goods per row.
        rcyview.setLayoutManager(new GridLayoutManager(this, 2));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Refresh resets p to 1 and load-more increments it before sending, so p names the page of
        // the request in flight.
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
