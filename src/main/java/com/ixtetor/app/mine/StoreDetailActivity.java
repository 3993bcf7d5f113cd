/*
 * Shows a shop's profile and its items, split by category tabs. onCreate reads the shop uid from
 * the intent and requests the profile. A successful profile reply fills the header, builds one tab
 * per category and loads page 1 of the first category's items into a paged list. Tab changes and
 * load-more reuse the same list request, with cateId and p saying which category and page to
 * fetch. All three requests (profile, list, follow) go through objectListener, which tells them
 * apart by their request code.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeStoreListBean;
import com.ixtetor.app.bean.StoreDetailInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.HomeStoreAdapter;
import com.ixtetor.app.view.adapter.ItemFragmentAdapter;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetailActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.store_intro)
    TextView storeIntro;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Id of the selected category as a string; sent as cate_id with every list request. It is set
     * from the first category after the profile loads, then on each tab selection.
     */
    private String cateId;
    private HomeStoreAdapter adapter;
    /**
     * Backing list handed to HomeStoreAdapter, so the adapter sees changes made here. Page 1
     * replaces its contents; later pages append to it.
     */
    List<HomeStoreListBean.ResultBean.DataBean> mPublishList = new ArrayList<>();
    /**
     * Categories from the profile reply, in tab order, so a tab's position indexes straight into
     * this list.
     */
    List<StoreDetailInfo.ResultBean.CateBean> cateBeans = new ArrayList<>();
    private ItemFragmentAdapter imAdapter;
    private List<Fragment> mFragments;

    private String intentType;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        titleName.setText("商家详情");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.mine_wdsc_icon);
        // If the intent has no "uid" extra, uid stays null and is still sent with each request.
        if (getIntent()!=null) {
            if (getIntent().getStringExtra("uid")!=null){
                uid = getIntent().getStringExtra("uid");
            }
        }
        // Starts the chain: profile reply, then tabs, then the first page of items.
        callhttp();

    }

    /**
     * 获取商家详情接口
     */
    private void callhttp() {
        // Request code 0 routes the reply to the profile branch of objectListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://portal.example/api/user/shop_info", RequestMethod.GET);
        request.add("shop_uid",uid);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * 获取列表数据接口
     */
    private void callListhttp() {
        // Request code 1 routes the reply to the list branch. It asks for page p of category
        // cateId, 15 items per page, and passes isLoading as the last flag to CallServer.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://portal.example/api/user/shop_list", RequestMethod.GET);
        request.add("shop_uid",uid);
        request.add("cate_id",cateId);
        request.add("page",p);
        request.add("page_size",15);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, isLoading);
    }

    /**
     * One listener shared by all requests, keyed by request code: 0 is the profile, 1 is a list
     * page, 2 is follow. Any other code is ignored.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every reply is logged under the same tag, whichever request it answers.
            JSONObject jsonObject = response.get();
            LogUtils.e("商户详情", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 10000 counts as success. Any other code shows the server's message
                    // as a toast and leaves the screen unchanged.
                    if (jsonObject.optInt("code") == 10000) {
                        StoreDetailInfo factoryListBean = gson.fromJson(jsonObject.toString(), StoreDetailInfo.class);
                        if (factoryListBean.getResult()!=null){
                            // An empty company name keeps the default title. A non-empty one
                            // replaces it.
                            if (StringUtil.isEmpty(factoryListBean.getResult().getCompany_name())){
                                titleName.setText("商家详情");
                            }else{
                                titleName.setText(factoryListBean.getResult().getCompany_name());
                            }
                            //头像
                            RequestOptions options=new RequestOptions();
                            // Rounds the avatar with GlideRoundTransform (argument 10). If loading
                            // fails, nodata_img is shown instead.
                            options.transforms(new GlideRoundTransform(StoreDetailActivity.this,10));
                            options.error(R.mipmap.nodata_img);
                            Glide.with(StoreDetailActivity.this).load(factoryListBean.getResult().getPic()).apply(options).into(storeIcon);
                            //商户名称
                            storeName.setText(factoryListBean.getResult().getCompany_name());
                            //商户简介
                            storeIntro.setText(factoryListBean.getResult().getContent());
                            //市区地址
                            addressDetail.setText(factoryListBean.getResult().getMergename());
                            // Clear before adding so the category list matches only the latest
                            // reply.
                            cateBeans.clear();
                            cateBeans.addAll(factoryListBean.getResult().getCate());
                            //tab选择
                            initTablayout();
                            // The tab selection made in initTablayout happens before its listener
                            // is attached, so the first category's items must be requested here.
                            // With no categories, no list request is made and the list area stays
                            // as laid out.
                            if (cateBeans.size() > 0) {
                                cateId = cateBeans.get(0).getId()+"";
                                callListhttp();
                            }
                            // is_focus 1 shows the filled "followed" icon. Any other value shows
                            // the outline icon.
                            if (factoryListBean.getResult().getIs_focus()==1){
                                //已关注
                                titleRightBtn.setImageResource(R.mipmap.mine_wdsc2_icon);
                            }else{
                                //没有关注
                                titleRightBtn.setImageResource(R.mipmap.mine_wdsc_icon);
                            }
                            // auth_type is turned into a string before the switch. For example, 2
                            // becomes "2" and the label reads 企业. The value 0, or any value
                            // outside 1–4, leaves tvIdentity as it was.
                            String type = factoryListBean.getResult().getAuth_type()+"";
                            switch (type){
                                case "0":
                                    break;
                                case "1":
                                    //个人
                                    tvIdentity.setText("个人");
                                    break;
                                case "2":
                                    //企业
                                    tvIdentity.setText("企业");
                                    break;
                                case "3":
                                    //商家
                                    tvIdentity.setText("商家");
                                    break;
                                case "4":
                                    //厂家
                                    tvIdentity.setText("厂家");
                                    break;
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        HomeStoreListBean homeListBean = gson.fromJson(jsonObject.toString(), HomeStoreListBean.class);
                        // Page 1 replaces the list and ends the refresh indicator. Later pages
                        // append and end the load-more indicator. An empty later page adds
                        // nothing, but load-more is still completed.
                        if (p == 1) {
                            mPublishList.clear();
                            mPublishList.addAll(homeListBean.getResult().getData());
                            rcyview.completeRefresh();
                        } else {
                            if (homeListBean.getResult().getData().size()>0){
                                mPublishList.addAll(homeListBean.getResult().getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The adapter is created lazily on the first list reply, so initRecycler
                        // runs once. Later replies only refresh the data.
                        if (adapter == null) {
                            initRecycler();
                        }
                        // An empty list hides the recycler and shows the no-data layout. Any items
                        // swap them back.
                        if (mPublishList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Follow reply. On code 10000 the icon switches to "followed". The server message
                // is toasted on success and failure alike. A reply missing code or message is
                // caught and only its stack trace is printed.
                case 2:
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code==10000){
                            titleRightBtn.setImageResource(R.mipmap.mine_wdsc2_icon);

                        }
                        AppTools.toast(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString() when the exception has no message, so the toast always has
            // text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
    /**
     * 1-based page number for the list request. Tab selection and refresh reset it to 1; load-more
     * increments it.
     */
    private int p = 1;

    /**
     * Adds one tab per entry in cateBeans, so tab position i matches cateBeans index i.
     */
    private void initTablayout() {
        for (int i=0;i<cateBeans.size();i++){
            xtablayout.addTab(xtablayout.newTab().setText(cateBeans.get(i).getName()));
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        if (cateBeans.size() > 0) {
            // Selecting tab 0 here runs before the listener below is attached, so it does not
            // trigger a list request.
            xtablayout.getTabAt(0).select();
        }
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching tabs sets the new category and resets to page 1, so the reply replaces
                // the list instead of appending to it.
                int position = tab.getPosition();
                cateId = cateBeans.get(position).getId()+"";
                p = 1;
                isLoading = false;
                callListhttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    /**
     * 初始化列表页面
     */
    private void initRecycler() {
        // Pull-to-refresh is off and load-more is on, so after the first page new items arrive
        // only through onLoadMore.
        adapter = new HomeStoreAdapter(this, mPublishList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(false);//是否支持刷新
        rcyview.setLoadMoreEnabled(true);//是否支持加载更多
        rcyview.setRefreshProgressStyle(2);//下拉刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//加载更多样式
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p = 1;
                isLoading = false;
                callListhttp();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page. For example, p goes from 1 to 2, and the reply is
                // appended because p is no longer 1.
                p++;
                isLoading = false;
                callListhttp();
            }
        });
        adapter.setType(3);
        adapter.setOnItemClickListener(new HomeStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // Opens BrandJoinDetailActivity with the tapped row's id as a string extra.
                intent.putExtra("id", mPublishList.get(i).getId() + "");
                ActivityUtils.push(StoreDetailActivity.this, BrandJoinDetailActivity.class, intent);
            }
        });

        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                care();
                break;
        }
    }

    /**
     * Sends a follow request with request code 2, passing the shop uid as user_id and type 1. The
     * reply updates the title-bar icon.
     */
    public void care(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://portal.example/api/user/guanzhu_user", RequestMethod.GET);
        request.add("user_id",uid);
        request.add("type",1);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }
    /**
     * Starts true for the profile-triggered first page. Tab selection, refresh and load-more set
     * it to false before each request.
     */
    boolean isLoading = true;
}
