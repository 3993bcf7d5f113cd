/*
 * Shows a reward list split into category tabs, one page per category, for the mode passed in the
 * "fromType" extra. Startup runs in a fixed order: onCreate requests the category list, and only
 * when that succeeds does the listener store cateData, request the first category's rewards and
 * build the pager in initView. Both requests share objectListener, which routes on the what code:
 * 0 for categories, 1 for rewards. Fetched lists are cached in allDataAS and page adapters are
 * kept in adapterList, both keyed by category id, so a response or a page switch can find the list
 * and the adapter for the same category.
 */
package com.ixtetor.app.reward;

import android.content.Intent;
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
import com.ixtetor.app.bean.HomeFenleiBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.ReleaseResumeActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.ReleaseRewardNewAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReleaseRewardActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Static, so every instance shares it, and each onCreate overwrites it with its own intent
     * extra. Requests and clicks read this screen's own copy in mFromType.
     */
    public static int fromType = 1;
    /**
     * This screen's own mode, copied from the intent in onCreate, or -1 when the extra is missing.
     */
    private int mFromType = 1;

    /**
     * Category list from the first request. It stays null until that request succeeds, and the
     * pager adapter reads its size and entries, so initView must not run before it is set.
     */
    List<HomeFenleiBean.ResultBean> cateData;
    /**
     * Empty list handed to every page adapter when it is created. Pages start with no rows and get
     * their content later through setData.
     */
    List<NewRewardBean.ResultBean> data = new ArrayList<>();
    /**
     * Rewards already fetched, by category id. On page selection, a missing key triggers a request
     * and a present key reuses the list.
     */
    SparseArray<List<NewRewardBean.ResultBean>> allDataAS = new SparseArray<>();
    /**
     * Page adapter by category id. It is filled as pages are instantiated and read when rewards
     * for that id arrive.
     */
    SparseArray<ReleaseRewardNewAdapter> adapterList = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releasereward);
        ButterKnife.bind(this);
        fromType = getIntent().getIntExtra("fromType", -1);
        mFromType = fromType;
        // Modes 0 and 1 have their own titles. Any other value gets the third title, including the
        // -1 default and the 2 sent from the reward centre.
        if (ReleaseRewardActivity.fromType == 0) {
            titleName.setText("已发布悬赏");
        } else if (ReleaseRewardActivity.fromType == 1) {
            titleName.setText("已接悬赏");
        } else {
            titleName.setText("我的应赏");

        }
        getTabData();
    }

    public void initView() {
        viewpager.setAdapter(new vpAdapter());
        tab.setupWithViewPager(viewpager);
        // With a limit of 1, the pages next to the current one are instantiated as well, so their
        // adapters are registered in adapterList before those pages are shown.
        viewpager.setOffscreenPageLimit(1);

        viewpager.setCurrentItem(0, true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Cancels what is queued in CallServer before this tab's list is fetched or
                // restored.
                CallServer.getRequestInstance().cancelAll();
                List<NewRewardBean.ResultBean> rewardList = allDataAS.get(cateData.get(position).getId());
                if (rewardList == null) {
                    getData(cateData.get(position).getId());
                } else {
                    ReleaseRewardNewAdapter releaseRewardAdapter = adapterList.get(cateData.get(position).getId());
                    // A cached list is pushed only into an adapter that shows nothing, so an
                    // already loaded category is refilled without a second request.
                    if (releaseRewardAdapter.getData().size() <= 0) {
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

    /**
     * 获取数据的接口
     */
    private void getTabData() {
        Request request = NoHttp.createJsonObjectRequest("http://reward.example/api/job/cate", RequestMethod.GET);
        // Queued with what code 0, so objectListener treats the reply as the category list.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /*
        获取数据……
     */
    public void getData(int cid) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://reward.example/api/user/user_share_reward_log", RequestMethod.GET);
        // Sends this screen's mode and then the category id. job_cid is added last so that it ends
        // the query string, which onSucceed relies on to recover the id.
        request.add("type", mFromType);
        request.add("job_cid", cid);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            LogUtils.e("11111111", response.toString());
            switch (what) {
                case 0:
                    HomeFenleiBean classbean = parseJSON(response, HomeFenleiBean.class);
                    // 10000 is the success code checked on both responses. Any other code shows
                    // the server's message as a toast.
                    if (classbean.getCode() == 10000) {
                        cateData = classbean.getResult();
                        // The first tab's rewards are requested before the pager exists. Its
                        // adapter is registered when initView instantiates page 0.
                        getData(cateData.get(0).getId());
                        initView();
                    } else {
                        AppTools.toast(classbean.getMessage());
                    }
                    break;
                case 1:
                    String url = response.url();
                    NewRewardBean rewardBean = parseJSON(response, NewRewardBean.class);
                    if (rewardBean.getCode() == 10000) {
                        List<NewRewardBean.ResultBean> rewardList = rewardBean.getResult();
                        // the category id is the last query parameter (job_cid) of the request url
                        String cateId = url.substring(url.lastIndexOf("=") + 1, url.length());
                        // Caches the list under that id, so later selections of this tab skip the
                        // request.
                        allDataAS.put(Integer.parseInt(cateId), rewardList);
                        ReleaseRewardNewAdapter releaseRewardAdapter = adapterList.get(Integer.parseInt(cateId));
                        releaseRewardAdapter.setData(rewardList);
                    } else {
                        AppTools.toast(rewardBean.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * One page per category in cateData, and each page is a RecyclerView built in code.
     */
    class vpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return cateData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(ReleaseRewardActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(ReleaseRewardActivity.this));
            ReleaseRewardNewAdapter releaseRewardAdapter = new ReleaseRewardNewAdapter(ReleaseRewardActivity.this, data);
            // Registered by category id so that a reward response for this category, or a return
            // to this tab, reaches this adapter.
            adapterList.put(cateData.get(position).getId(), releaseRewardAdapter);
            releaseRewardAdapter.setOnRCClickListener(new OnRCClick());
            releaseRewardAdapter.setCateData(cateData.get(position));
            recyclerView.setAdapter(releaseRewardAdapter);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(recyclerView, params);
            return recyclerView;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is removed. The adapterList and allDataAS entries stay, and a rebuilt
            // page replaces the adapter entry.
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the RecyclerView itself as the page key, so an identity
            // comparison is enough.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return cateData.get(position).getName();
        }
    }

    class OnRCClick implements ReleaseRewardNewAdapter.OnRCClickListener {

        @Override
        public void onRCClick(int i, NewRewardBean.ResultBean item, HomeFenleiBean.ResultBean tab) {
            LogUtils.e("onRCClick", "onRCClick");
            Intent intent = new Intent();
            // Opens ReleaseResumeActivity for the clicked reward's id, passing this screen's mode
            // rather than the shared static field.
            intent.putExtra("fromType", mFromType);
            intent.putExtra("jobId", item.getId());
            ActivityUtils.push(ReleaseRewardActivity.this, ReleaseResumeActivity.class, intent);
        }
    }
}
