/*
 * Shows a shop category screen: a scrollable tab bar of top-level categories above a two-column
 * goods grid, whose header holds a five-column grid of the chosen category's children. onCreate
 * requests the category list as request 0. Its first successful response fills topList, puts a
 * local home tab in front, builds the tabs and requests goods for the first server category as
 * request 1. Both requests share objectListener, which switches on the request id. Tab taps,
 * pull-to-refresh and load-more all go through callHttp, which reads the shared cat_id and page p.
 * The goods grid and its adapter are built once, by whichever comes first: the first goods
 * response or the first tab tap.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdBeanInfo;
import com.ixtetor.app.bean.ShopClassify2Bean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.adapter.FirstCateAdapter;
import com.ixtetor.app.shop.adapter.FisrtCateGoodsadpter;
import com.ixtetor.app.shop.bean.SearchResultBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FirstCateActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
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

    /**
     * Page number of the goods request. It is reset to 1 on refresh and on a tab switch, and
     * incremented before each load-more request.
     */
    private int p=1;
    /**
     * Passed as the last argument when callHttp queues a request; it starts true and is set to
     * false by the first refresh or load-more gesture.
     */
    boolean loading=true;
    /**
     * Backs the goods adapter: a page-1 response replaces its contents and later pages append to
     * it.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList=new ArrayList<>();
    FisrtCateGoodsadpter adapter;
    /**
     * After initTablayout runs, index 0 holds the local home tab, so the server category at index
     * i sits at i + 1.
     */
    List<ShopClassify2Bean.ResultBean.ClassListBean> topList=new ArrayList<>();
    private SuperRecyclerView topRecyclerView;
    /**
     * Lets only the first successful category response build the tab bar and start the first goods
     * request.
     */
    int firstIn=1;
    /**
     * Shared with the header's FirstCateAdapter, so it is refilled in place rather than replaced.
     */
    List<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> mRightDatas = new ArrayList<>();
    /**
     * Category id sent as cate_id, set from the first server category or from the tapped tab.
     */
    String cat_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_cate);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.app_name)+"商城");
        callLeftHttp();
    }
    /**
     * Handles both request ids: 0 for the category list and 1 for a goods page.
     */
    private HttpListener<JSONObject> objectListener =  new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject= response.get();
            LogUtils.e("一级分类",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    // Only code 10000 is handled as success; any other code shows the server
                    // message as a toast.
                    if (jsonObject.optInt("code")==10000){
                        ShopClassify2Bean bean= gson.fromJson(jsonObject.toString(),ShopClassify2Bean.class);
                        topList.clear();
                        for (int i = 0; i <bean.getResult().getClass_list().size() ; i++) {
                            ShopClassify2Bean.ResultBean.ClassListBean classListBean=bean.getResult().getClass_list().get(i);
                            topList.add(classListBean);
                        }
                        mRightDatas.clear();
                        // Example: the server returns [A, B]; initTablayout makes topList [home,
                        // A, B], so the size is 3 and cat_id becomes A's id.
                        if (firstIn==1){
                            initTablayout();
                            firstIn=0;
                            if (topList.size()>1){
                                cat_id=""+topList.get(1).getId();
                                callHttp();
                            }
                        }
                    }
                    else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")==10000){
                        SearchResultBean bean= gson.fromJson(jsonObject.toString(), SearchResultBean.class);
                        if (rcyview!=null){
                            // Page 1 comes from onCreate's first load, a refresh or a tab switch,
                            // so the old goods are dropped.
                            if (p==1){
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_list());
                                rcyview.completeRefresh();
                            }else {
                                // An empty later page adds nothing, but the load-more spinner is
                                // still stopped.
                                if (bean.getResult().getGoods_list().size()>0){
                                    mList.addAll(bean.getResult().getGoods_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The grid, its adapter and the header's child grid are built once,
                            // by the first goods response or the first tab tap, and later
                            // responses reuse that adapter.
                            if (adapter==null){
                                initRecycler();
                                if (topList.size()>0){
                                    mRightDatas.clear();
                                    mRightDatas.addAll(topList.get(1).getChildren());
                                    initRightRecycler();
                                }
                            }
                            // adapter exists here because initRecycler has run at least once.
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code")==10000){
                        AdBeanInfo adBean = gson.fromJson(jsonObject.toString(),AdBeanInfo.class);
                        if (adBean.getResult().getBanners().size()>0){

                        }
                    }
                    else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only goods requests change list state; on a failed load-more p is stepped back so
            // the next load-more asks for the same page again.
            if (what==1 && rcyview!=null){
                if (p==1){
                    rcyview.completeRefresh();
                }else {
                    p--;
                    rcyview.completeLoadMore();
                }
            }
        }
    };
    private void callLeftHttp() {
        String url= "https://shop.example/api/Goodsclass/index";
        Request<JSONObject> request=NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        CallServer.getRequestInstance().add(this,0,request,objectListener,true,true);
    }
    /**
     * Set to 0 by the first tab tap.
     */
    int select=1;
    /**
     * Queries one goods page of 15 for cat_id, sorted by goods_price, with the other filters sent
     * empty; set p and cat_id before calling.
     */
    private void callHttp() {
        String url= "https://shop.example/api/"+ Constants.API_HOME_Search;
        Request<JSONObject> request=NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("cate_id",cat_id);
        request.add("keyword","");
        request.add("b_id","");
        request.add("price_from","");
        request.add("price_to","");
        request.add("sort_key","goods_price");
        request.add("sort_order","");
        request.add("gift","");
        request.add("own_shop","");
        request.add("area_id","");
        request.add("xianshi","");
        request.add("xianshi","");
        request.add("page",p);
        request.add("per_page",15);
        // Request id 1 routes the reply to the goods branch of objectListener.
        CallServer.getRequestInstance().add(this,1,request,objectListener,true,loading);
    }
    private void initRecycler() {
        adapter=new FisrtCateGoodsadpter(this,mList);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        rcyview.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh resets p to 1 and load-more increments it, and each then requests the
        // matching page.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);//是否可加载更多
        rcyview.setRefreshProgressStyle(2);//刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//加载更多样式
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading=false;
                p=1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                p++;
                loading=false;
                callHttp();
            }
        });
        // The header carries the child-category grid and is attached before setAdapter, so it is
        // in place on the first layout.
        View head_view=LayoutInflater.from(this).inflate(R.layout.firstcate_headview,null);
        topRecyclerView = head_view.findViewById(R.id.fenlei_recycler);
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 1 and getItemCount() + 1 span both columns; every other position
                // takes one of the 2 columns, which gives the two-column goods grid.
                return (position == 1 || position == 0 || position == adapter.getItemCount() + 1)? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Builds a new five-column adapter over mRightDatas each time it runs, so the header always
     * shows the current category's children.
     */
    private void initRightRecycler() {
        LogUtils.e("=======","mRightDatas:"+mRightDatas.size());
        FirstCateAdapter mRightAdapter=new FirstCateAdapter(this,mRightDatas);
        GridLayoutManager layoutManager=new GridLayoutManager(this,5);
        topRecyclerView.setLayoutManager(layoutManager);
        topRecyclerView.setRefreshEnabled(false);
        topRecyclerView.setLoadMoreEnabled(false);
        topRecyclerView.setAdapter(mRightAdapter);
    }

    private void initTablayout() {
        // The loop body runs once and inserts the local home tab at index 0, ahead of the server
        // categories.
        for (int i = 0; i <1 ; i++) {
            ShopClassify2Bean.ResultBean.ClassListBean classListBean=new ShopClassify2Bean.ResultBean.ClassListBean();
            classListBean.setValue("首页");
            topList.add(0,classListBean);
        }
        for (int i = 0; i <topList.size() ; i++) {
            String title=topList.get(i).getValue();
            xtablayout.addTab(xtablayout.newTab().setText(title));//添加table
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);//标签定位
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);//tab模式
        // Selecting tab 1 here happens before the listener below is attached, so it does not
        // trigger onTabSelected; the first goods request comes from the category response instead.
        if (topList.size()>1) xtablayout.getTabAt(1).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position=tab.getPosition();
                select=0;
                if (topList.size()>0){
                    // The home tab stores 2 under "home" and opens MainActivity instead of loading
                    // goods.
                    if (position==0){
                        SPUtil.putAndApply(NoHttp.getContext(), "home", 2);
                        ActivityUtils.push(FirstCateActivity.this,MainActivity.class);
                    }else {
                        mRightDatas.clear();
                        mRightDatas.addAll(topList.get(position).getChildren());
                        // The first tap can come before the first goods response, so the grid is
                        // built here when needed; the later response then skips initRecycler
                        // because adapter is no longer null.
                        if (adapter==null) initRecycler();
                        initRightRecycler();
                        cat_id=""+topList.get(position).getId();
                        p=1;
                        callHttp();
                    }
                }

            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(XTabLayout.Tab tab) { }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
