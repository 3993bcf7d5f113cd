/*
 * Shows a store home page with a header, a four-tab strip, a two-column goods grid and a bottom
 * radio bar. onCreate binds the views, checks the first radio button, registers this activity as
 * the radio group's listener, and then builds the tabs and the grid. The grid starts with six rows
 * built locally into mList. callHttp asks the server for store data for shop_id and page p, tagged
 * as request 0. objectListener parses the reply and either replaces mList when p is 1 or appends
 * to it, then ends the grid's refresh or load-more animation. The fields p, loading and mList are
 * shared by the loading listener, callHttp and objectListener.
 */
package com.ixtetor.app.mine.store;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyStoreInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.SearchAct;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 商家主页
 *
 */
public class BusinessHomePageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.search_view)
    ImageView searchView;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.longin_time)
    TextView longinTime;
    @BindView(R.id.care_btn)
    TextView careBtn;
    @BindView(R.id.head_icon_view)
    RelativeLayout headIconView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    //底部tab
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_fenlei)
    RadioButton rbFenlei;
    @BindView(R.id.rb_kefu)
    RadioButton rbKefu;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * Holds the page number sent as "p". onSucceed treats p == 1 as a refresh that replaces the
     * list, and any other value as an append.
     */
    int p = 1;
    /**
     * Sent unchanged as the shop_id request parameter.
     */
    String shop_id = "";
    /**
     * Passed as the last argument to CallServer.add in callHttp. onRefresh sets it to false, and
     * this class never sets it back to true.
     */
    boolean loading = true;
    private MyStoreInfo bean;
    /**
     * Backs the goods grid. It starts with the six rows from initRecycler, and onSucceed clears or
     * extends it.
     */
    List<MyStoreInfo.DataBean.GoodsListBean> mList = new ArrayList<>();
    /**
     * Handles replies for every request made with this listener. The what value identifies the
     * request, and only request 0 from callHttp is handled.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The body is already parsed as JSON. It is logged in full before being mapped with
            // Gson.
            JSONObject jsonObject = response.get();
            LogUtils.e("我的店铺", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://我的店铺
                    // Only a code of 200 counts as success. optInt returns 0 when code is missing,
                    // so a reply without a code falls through to the toast branch.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), MyStoreInfo.class);
                        // unbind in the view binding nulls rcyview. A reply that arrives after
                        // that skips the list update entirely.
                        if (rcyview != null) {
                            // For example, a reply to page 1 clears all rows, the six initial ones
                            // included, and loads the new goods. A reply to page 2 with an empty
                            // goods list leaves mList unchanged and only stops the load-more
                            // spinner. Both branches need getData() and getGoods_list() to be
                            // non-null.
                            if (p == 1) {//刷新
                                mList.clear();
                                mList.addAll(bean.getData().getGoods_list());
                                rcyview.completeRefresh();
                            } else {//加载
                                if (bean.getData().getGoods_list().size() > 0) {
                                    mList.addAll(bean.getData().getGoods_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            if (bean != null) {
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any failed request only shows a toast. p, mList and the grid's refresh or load-more
            // state are left as they were.
            AppTools.toast("网络异常");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_home_page);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        // The button is checked before the listener is registered, so this initial check does not
        // run onCheckedChanged.
        rbHome.setChecked(true);
        rgGroup.setOnCheckedChangeListener(this);
        // The tabs are built before the grid. Neither step depends on the other or issues a
        // request.
        initTablayout();
        initRecycler();
    }

    private void callHttp() {
        // A GET request carrying shop_id, page p, the stored token and the user's uid.
        // getUserInfoBean().getData() must be non-null, which means user info has to be stored
        // already.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app.example/api/" + Constants.API_ShopInfo, RequestMethod.GET);
        request.add("shop_id", shop_id);
        request.add("p", p);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        // Request id 0 matches case 0 in objectListener.onSucceed. This activity is passed as the
        // context for the call.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        // Adds six identical rows with the same name, prices and sales count and an empty image
        // path. These are what the grid shows before any server reply.
        for (int i = 0; i < 6; i++) {
            MyStoreInfo.DataBean.GoodsListBean goodsListBean = new MyStoreInfo.DataBean.GoodsListBean();
            goodsListBean.setGoods_name("初心法式马卡龙西式糕点心小 蛋糕甜品零食");
            goodsListBean.setMarket_price("200");
            goodsListBean.setSales_sum(100);
            goodsListBean.setShop_price("88");
            goodsListBean.setOriginal_img("");
            mList.add(goodsListBean);
        }
        // Two columns, so the six rows lay out as three rows of two cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BusinessHomePageActivity.this, 2);
        rcyview.setLayoutManager(gridLayoutManager);
        //下拉刷新
        rcyview.setRefreshEnabled(false);
        //加载更多
        rcyview.setLoadMoreEnabled(true);
        //样式
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        // Pull-to-refresh is disabled above, so in practice only scrolling to the end triggers
        // this listener, through onLoadMore.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //设置为不加载
                loading = false;
                //刷新
                p = 1;
            }

            @Override
            public void onLoadMore() {
                //加载更多
                rcyview.completeLoadMore();
            }
        });
    }


    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("首页"));
        xtablayout.addTab(xtablayout.newTab().setText("商品"));
        xtablayout.addTab(xtablayout.newTab().setText("活动"));
        xtablayout.addTab(xtablayout.newTab().setText("上新"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The first tab is selected before the listener is attached, so this selection triggers no
        // callback.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The position is 0 to 3, following the order the tabs were added above.
                int position = tab.getPosition();


            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.ic_back, R.id.search_view, R.id.store_icon, R.id.care_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.search_view:
                ActivityUtils.push(BusinessHomePageActivity.this, SearchAct.class);
                break;
            case R.id.store_icon:
                // Tapping the store icon opens StoreDetailActivity. No extras are attached.
                ActivityUtils.push(this, StoreDetailActivity.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This runs only for changes made after onCreate registers the listener. Each case is
        // keyed by one of the four bound radio buttons.
        switch (checkedId) {
            case R.id.rb_home:   // 首页

                break;
            case R.id.rb_product:  // 商品
                break;
            case R.id.rb_fenlei:  // 分类
                break;
            case R.id.rb_kefu:   // 客服
                break;
        }
    }
}
