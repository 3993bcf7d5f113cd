/*
 * Shows job categories as tabs, each page holding a list of posts for one category. onCreate reads
 * the title, cId and fromType from the intent, then asks for the category list (request 0). When
 * that succeeds, the categories are stored in cateData, the first category's list is requested
 * (request 1), and initView builds the pager. Every page builds its own list adapter and registers
 * it in adapterList under the category id. Each list response is cached in allDataAS under the id
 * parsed from its URL and pushed into that category's adapter if one exists. Selecting a page
 * cancels pending requests, then either fetches the category or refills an empty adapter from the
 * cache.
 */
package com.ixtetor.app.reward;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeHotsListBean;
import com.ixtetor.app.bean.RewardBean;
import com.ixtetor.app.home.activity.HomeFenleiBean1;
import com.ixtetor.app.home.adapter.HomeHotListAdapter;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HotReleaseRewardActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;

    private String title = "";
    private int cId;

    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<HomeFenleiBean1.ResultBean.ListBean> cateData;
    List<RewardBean.ResultBean.DataBean> data = new ArrayList<>();
    /**
     * List cache keyed by category id; a null entry means that category has not been fetched yet.
     */
    SparseArray<List<HomeHotsListBean.ResultBean.DataBean>> allDataAS = new SparseArray<>();

    /**
     * Adapter for each category id, put here when the pager instantiates that page; a
     * re-instantiated page replaces the old entry.
     */
    SparseArray<HomeHotListAdapter> adapterList = new SparseArray<>();
    /**
     * Static, so it keeps the value last written by any instance; set to -1 when the intent has no
     * fromType extra.
     */
    public static int fromType = 1;
    String attr ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releasereward);
        ButterKnife.bind(this);

        if(getIntent()!=null){
            title = getIntent().getStringExtra("title");
            cId = getIntent().getIntExtra("cId",0);
            titleName.setText(title);
            fromType = getIntent().getIntExtra("fromType",-1);
        }

        // The pager is not set up here because vpAdapter reads cateData, which exists only after
        // the category response.
        getTabData();
    }

    /**
     * Must run after cateData is assigned, since the pager adapter's count and titles come from
     * it.
     */
    public void initView(){
        viewpager.setAdapter(new vpAdapter());
        tab.setupWithViewPager(viewpager);
        // With a limit of 1, the pages next to the current one are built too, so their adapters
        // are in adapterList before they are selected.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0,true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Drops any request still pending in the shared CallServer queue before the
                // selected page's data is dealt with.
                CallServer.getRequestInstance().cancelAll();

                List<HomeHotsListBean.ResultBean.DataBean> rewardList = allDataAS.get(cateData.get(position).getId());

                // Only a missing cache entry triggers a fetch; an empty list that was already
                // fetched stays cached and is not requested again.
                if(rewardList == null){
                    getData(cateData.get(position).getId());
                }else {
                    HomeHotListAdapter releaseRewardAdapter = adapterList.get(cateData.get(position).getId());
                    // A page can be rebuilt after its data arrived, leaving a new adapter with no
                    // items; this refills it from the cache without replacing a list that is
                    // already shown.
                    if(releaseRewardAdapter.getItemCount()<=0){
                        releaseRewardAdapter.setData(rewardList);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    public void getTabData() {
        Request<JSONObject> request;
        request = NoHttp.createJsonObjectRequest("https://app-server.example/api/job/cate_list", RequestMethod.GET);
        // The what value 0 tells objectListener that this is the category request.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    public void getData(int cid) {
        Request<JSONObject> request;
        // A title of "悬赏推荐" selects the job_com endpoint; any other title selects hots.
        // instantiateItem makes the same test to pick the adapter type.
        if(title.equals("悬赏推荐")){
           request = NoHttp.createJsonObjectRequest("https://app-server.example/api/job/job_com", RequestMethod.GET);
        }else {
            request = NoHttp.createJsonObjectRequest("https://app-server.example/api/job/hots", RequestMethod.GET);
        }
        // cid is the only parameter added, so it ends the query string that onSucceed parses back
        // into a category id.
        request.add("cid", cid);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * One listener serves both requests; the what value (0 = categories, 1 = one category's list)
     * chooses the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            LogUtils.e("onSucceed", response.toString());
            switch (what) {
                case 0:
                    HomeFenleiBean1 classbean = parseJSON(response, HomeFenleiBean1.class);
                    // Only a code of 10000 counts as success; any other code shows the server's
                    // message as a toast.
                    if (classbean.getCode() == 10000) {

                        cateData = classbean.getResult().getList();
                        // The first category is fetched directly because the page-change listener
                        // is added later and is not called for the page shown first.
                        getData(cateData.get(0).getId());
                        initView();

                    } else {
                        AppTools.toast(classbean.getMessage());
                    }
                    break;
                case 1:
                    String url = response.url();
                    HomeHotsListBean rewardBean = parseJSON(response, HomeHotsListBean.class);
                    if (rewardBean.getCode() == 10000) {
                        List<HomeHotsListBean.ResultBean.DataBean> rewardList = rewardBean.getResult().getData();
                        // the category id is the last query parameter of the request url
                        String k = url.substring(url.lastIndexOf("=") + 1,url.length());
                        LogUtils.e("onSucceed", k);
                        // Example: a request URL ending in "?cid=7" gives k = "7", so the list is
                        // cached under id 7.
                        allDataAS.put(Integer.parseInt(k),rewardList);

                        HomeHotListAdapter releaseRewardAdapter = adapterList.get(Integer.parseInt(k));
                        // If page 7 has not been built yet, its data waits in the cache and
                        // onPageSelected hands it to the adapter later.
                        if(releaseRewardAdapter != null){
                            releaseRewardAdapter.setData(rewardList);
                        }
                    } else {
                        AppTools.toast(rewardBean.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure in either request only logs the exception and shows a generic retry toast.
            LogUtils.e("onFailed", String.valueOf(exception));
            AppTools.toast("网络请求失败，请稍后重试");
        }
    };

    /**
     * One page per category, in cateData order; each page is a bare RecyclerView.
     */
    class vpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return cateData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(HotReleaseRewardActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(HotReleaseRewardActivity.this));

                // Every page starts with an empty adapter; data reaches it through onSucceed or
                // from the cache in onPageSelected.
                HomeHotListAdapter adapter = new HomeHotListAdapter(HotReleaseRewardActivity.this, new ArrayList<>());
            // Type 1 for the "悬赏推荐" title, otherwise 2.
            adapter.setType("悬赏推荐".equals(title) ? 1 : 2);

            adapterList.put(cateData.get(position).getId(),adapter);
            recyclerView.setAdapter(adapter);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(recyclerView, params);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the RecyclerView itself as the page key, so identity
            // comparison is enough.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses these names as the tab labels.
            return cateData.get(position).getName();
        }
    }

}
