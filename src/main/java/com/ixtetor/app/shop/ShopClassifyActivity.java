/*
 * Shows a two-pane category browser, with top-level categories on the left and the selected
 * category's children on the right. onCreate queues the category request and then builds both
 * lists over the shared lists mList and mRightDatas. objectListener refills those lists when a
 * response arrives. On the first successful load it marks the first category selected and rebuilds
 * the right pane from that category's children. A left-row click swaps the right pane to the
 * clicked category's children, and back and search clicks go through onViewClicked.
 */
package com.ixtetor.app.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.BrandListBean;
import com.ixtetor.app.bean.ShopClassify2Bean;
import com.ixtetor.app.bean.ShopClassifyBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.adapter.SortLeftAdapter;
import com.ixtetor.app.shop.adapter.SortRightAdapter2;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.SearchAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopClassifyActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.search_edit)
    TextView search_edit;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    SuperRecyclerView recyclerViewRight;

    /**
     * Last parsed category response, replaced on each successful what-0 reply.
     */
    private ShopClassify2Bean bean;
    /**
     * Page number for the what-2 branch: 1 replaces brandList and rebuilds the right pane, any
     * other value appends to brandList.
     */
    private int p = 1;
    boolean loading = true;
    List<ShopClassify2Bean.ResultBean.ClassListBean> mList = new ArrayList<>();
    SortLeftAdapter mLeftAdapter;
    /**
     * Set to 2 and cat_id set to the clicked category's id on each left-row click.
     */
    private int level = 1;
    private int cat_id;
    /**
     * Stays 1 until the first successful category response has flagged item 0 as selected; it is
     * then 0, so later responses set no select flag.
     */
    int firstIn = 1;
    private SortRightAdapter2 mRightAdapter;
    private int brandFlag;
    private ImageView headImg;
    private View headview;
    List<ShopClassifyBean.DataBean.AdBean> adList = new ArrayList<>();
    List<BrandListBean.DataBean.InfoBean> brandList = new ArrayList<>();
    /**
     * Backing list of the right adapter; it is cleared and refilled in place, so each rebuilt
     * adapter sees the current children.
     */
    List<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> mRightDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classify);
        ButterKnife.bind(this);
        firstIn = 1;
        callLeftHttp();
        initLeftRecycler();
        initRightRecycler();
    }

    /**
     * Tagged with what 0, so the reply is handled by the case 0 branch of objectListener.
     */
    private void callLeftHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/Goodsclass/index", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * The adapter wraps mList itself, so refills in onSucceed appear after notifyDataSetChanged. A
     * click on position 3 copies mList.get(3).getChildren() into mRightDatas and rebuilds the
     * right pane.
     */
    private void initLeftRecycler() {
        mLeftAdapter = new SortLeftAdapter(this, mList);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new SortLeftAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position, String key) {
                level=2;
                cat_id = mList.get(position).getId();
                mRightDatas.clear();
                mRightDatas.addAll(mList.get(position).getChildren());
                initRightRecycler();
            }
        });


    }

    /**
     * Each call builds a new SortRightAdapter2 over the same mRightDatas, so the right pane shows
     * whatever that list holds at call time. Refresh and load-more are turned off, so the loading
     * callbacks are left empty.
     */
    private void initRightRecycler() {
        mRightAdapter = new SortRightAdapter2(ShopClassifyActivity.this, mRightDatas);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setRefreshEnabled(false);//设置是否可刷新
        recyclerViewRight.setLoadMoreEnabled(false);//设置是否可加载更多
        recyclerViewRight.setRefreshProgressStyle(3);  //设置刷新样式
        recyclerViewRight.setLoadingMoreProgressStyle(2);
        recyclerViewRight.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }

        });
        recyclerViewRight.setAdapter(mRightAdapter);
    }

    /**
     * Dispatches on the what tag of the request. 0 loads the category tree, 1 only reports a
     * message when code isn't 200, and 2 loads the brand list. Any other tag is ignored.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商品分类",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Category replies count as successful only with code 10000, while the what-1
                    // and what-2 branches test for 200. Otherwise the server's message is shown.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), ShopClassify2Bean.class);
                        mList.clear();
                        mList.addAll(bean.getResult().getClass_list());
                        // With an empty class_list the right pane is not rebuilt and keeps its
                        // previous contents.
                        if(mList.size()>0){
                            mRightDatas.clear();
                            mRightDatas.addAll(mList.get(0).getChildren());
                            initRightRecycler();
                        }
                        if (firstIn == 1) {
                            if(mList.size()>0){
                                mList.get(0).setSelect(true);
                            }
                            firstIn = 0;
                        }
                        mLeftAdapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    // Clears mRightDatas and sets brandFlag to 1. For example, p=1 with 5 items
                    // leaves brandList at 5 and rebuilds the adapter. A later page with 0 items
                    // leaves the list unchanged and only ends the load-more spinner.
                    if (jsonObject.optInt("code")==200) {
                        BrandListBean brandBean = gson.fromJson(jsonObject.toString(), BrandListBean.class);
                        brandFlag = 1;
                        mRightDatas.clear();
                        // The view field is cleared on unbind, so the list update is skipped when
                        // the reply arrives after that.
                        if (recyclerViewRight != null) {
                            if (p == 1) {
                                brandList.clear();
                                brandList.addAll(brandBean.getData().getInfo());
                                recyclerViewRight.completeRefresh();
                                initRightRecycler();
                            } else {
                                if (brandBean.getData().getInfo().size() > 0) {
                                    brandList.addAll(brandBean.getData().getInfo());
                                }
                                recyclerViewRight.completeLoadMore();
                            }
                            mRightAdapter.notifyDataSetChanged();
                        }
                        // Shows the first ad's ad_code as the header image with rounded corners of
                        // radius 3, and hides the header when the ad list is empty.
                        if (brandBean.getData().getAd().size() > 0) {
                            headImg.setVisibility(View.VISIBLE);
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.optionalTransform(new GlideRoundTransform(ShopClassifyActivity.this,3));//指定为圆角
                            Glide.with(ShopClassifyActivity.this)
                                    .load(brandBean.getData().getAd().get(0).getAd_code())
                                    .apply(requestOptions)
                                    .into(headImg);
                        }else{
                            headImg.setVisibility(View.GONE);
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        // Shows the same network error toast whatever the what tag.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };

    /**
     * Back closes this screen; tapping the search text opens SearchAct.
     */
    @OnClick({R.id.ic_back, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.search_edit:
                ActivityUtils.push(ShopClassifyActivity.this,SearchAct.class);
                break;
        }
    }
}
