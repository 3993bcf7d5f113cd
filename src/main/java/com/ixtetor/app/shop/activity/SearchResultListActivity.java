/*
 * Reads the keyword, class id and brand id from the intent into fields, builds the grid, then
 * sends the first search. callHttp posts those fields with page p; objectListener either rebuilds
 * the list on page 1 or appends to it, then switches between the grid and the empty view. Refresh,
 * load-more, the keyboard search action and the search button all change p and call callHttp
 * again, and finishLoading moves p back when a later page fails. Each request reads p, keyword and
 * loading as they stand when it is built.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.adapter.ProductListAdapter2;
import com.ixtetor.app.shop.bean.SearchResultBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.editUtils;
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
 * Goods search results in a two-column grid, 15 a page. Opened with a keyword ("content", from the
 * search screen), a class ("cate_id", from a class tile) or a brand ("b_id", with its name as
 * "title"). The search box holds the keyword (or the brand name as a hint) and searches again with
 * the typed text, keeping the class and brand.
 */
public class SearchResultListActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Passed as the last argument to CallServer. It starts true, and the first refresh or
     * load-more sets it false for good, so only requests sent before then pass true.
     */
    boolean loading = true;
    private int p = 1;
    /**
     * These start empty and only the intent or a new search fills them, so every request carries
     * all three parameters, possibly as empty strings.
     */
    private String keyword = "";
    private String cate_id = "";
    private String b_id = "";
    /**
     * Goods shown in the grid. It is handed to the adapter in initRecycler, and onSucceed calls
     * notifyDataSetChanged after each change to it.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private ProductListAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("content") != null) {
            keyword = getIntent().getStringExtra("content");
        }
        if (getIntent().getStringExtra("cate_id") != null) {
            cate_id = getIntent().getStringExtra("cate_id");
        }
        if (getIntent().getStringExtra("b_id") != null) {
            b_id = getIntent().getStringExtra("b_id");
        }
        searchEdit.setText(keyword);
        if (getIntent().getStringExtra("title") != null) {
            searchEdit.setHint(getIntent().getStringExtra("title"));
        }
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning false leaves other actions
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // The adapter must exist before the first request, because onSucceed calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        callHttp();
    }

    /**
     * Hides the keyboard and takes the typed text as the new keyword, so an empty box searches
     * with an empty keyword. It restarts at page 1 and keeps cate_id and b_id, so a search opened
     * from a class or brand stays within it.
     */
    private void search() {
        editUtils.hintKbOne(this);
        keyword = searchEdit.getText().toString();
        p = 1;
        callHttp();
    }

    private void callHttp() {
        // Every request sorts by goods_price and sends the other filters empty; only cate_id,
        // keyword, b_id and page change between calls.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_HOME_Search, RequestMethod.POST);
        request.add("cate_id", cate_id);//分类id
        request.add("keyword", keyword);//关键词
        request.add("b_id", b_id);//品牌id
        request.add("price_from", "");
        request.add("price_to", "");
        request.add("sort_key", "goods_price");
        request.add("sort_order", "");
        request.add("gift", "");
        request.add("own_shop", "");
        request.add("area_id", "");
        request.add("xianshi", "");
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
            LogUtils.e("搜索结果", jsonObject.toString());
            // Only code 10000 is parsed. Any other code shows the server message and ends loading
            // the same way a network failure does.
            if (jsonObject.optInt("code") == 10000) {
                SearchResultBean bean = new Gson().fromJson(jsonObject.toString(), SearchResultBean.class);
                // rcyview is null once the bindings are cleared, so a reply that arrives after
                // teardown is dropped.
                if (rcyview != null) {
                    // Page 1 replaces the list. A later page appends, and an empty later page adds
                    // nothing while p stays where onLoadMore left it.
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
                finishLoading();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            finishLoading();
        }
    };

    /**
     * Stops the spinner that matches the requested page. For a later page it also undoes
     * onLoadMore's increment: if page 3 fails, p goes back to 2, and the next load-more asks for
     * page 3 again.
     */
    private void finishLoading() {
        if (rcyview == null) return;
        if (p == 1) {
            rcyview.completeRefresh();
        } else {
            p--;
            rcyview.completeLoadMore();
        }
    }

    private void initRecycler() {
        adapter = new ProductListAdapter2();
        adapter.setmList(this, mList);
        rcyview.setLayoutManager(new GridLayoutManager(this, 2));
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

    @OnClick({R.id.ic_back, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.search_btn:
                search();
                break;
        }
    }
}
