/*
 * Builds and fills a home screen fragment: it binds the layout, starts a location lookup, and
 * sends three GET requests (index data, a reward list and a hot list), all keyed by the area id in
 * currentAreaid, which is 0 until a lookup sets it. Every request that has a listener reports to
 * the single objectListener, which branches on the request's integer "what" code and writes the
 * parsed beans into shared lists and header views. The index response fills the category tabs, the
 * category row, the banner, four shop images and a middle image, and it sets cid, which the hot
 * list request sends. Choosing a city in the picker, or the first location fix when the label is
 * still empty, sends a name-to-area lookup whose response stores currentAreaid and repeats the
 * list requests. The reflash flag separates the first load from swipe refreshes, so category tabs
 * are built only once.
 */
package com.ixtetor.app.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.app.RunTimeBean;
import com.ixtetor.app.bean.HomeBean2;
import com.ixtetor.app.bean.HomeCityIdBean;
import com.ixtetor.app.bean.HomeClassifyBean;
import com.ixtetor.app.bean.HomeHotsListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.home.activity.HomeFenleiActivity;
import com.ixtetor.app.home.activity.HomeStoreListActivity;
import com.ixtetor.app.home.adapter.HomeHotAdapter;
import com.ixtetor.app.home.adapter.HomeRewardAdapter;
import com.ixtetor.app.mine.AddressInfo;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.reward.HotReleaseRewardActivity;
import com.ixtetor.app.utils.AppJumpRuleUtil;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.CityAndGradeDataUtil;
import com.ixtetor.app.utils.LocationUtil;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.MyMsgeAct;
import com.ixtetor.app.view.activity.SearchAct;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.YunYingAct;
import com.ixtetor.app.view.adapter.HomeAdapter2;
import com.ixtetor.app.view.adapter.HomeClassifyAdapter;
import com.ixtetor.app.view.customview.AutoVerticalView;
import com.ixtetor.app.view.customview.FlyBanner;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.tencent.bugly.Bugly;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class HomeFrag2 extends Fragment {

    /**
     * These fields are assigned by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView, so a response that arrives after the view is gone finds
     * them null.
     */
    @BindView(R.id.location_txt)
    TextView locationTxt;
    @BindView(R.id.message_btn)
    ImageView messageBtn;
    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.fenlei_btn)
    ImageView fenlei_btn;
    Unbinder unbinder;
    private int p = 1;
    /**
     * Passed as the last argument of CallServer.add only for the index request; it is true for the
     * first load, and a swipe refresh sets it to false before it sends the index request again.
     */
    boolean loading = true;
    // 创建HttpListener
    private   HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The response arrives already parsed as a JSONObject; each branch turns its text into
            // a typed bean with Gson, and each one treats a "code" of 10000 as success and toasts
            // "message" for any other code.
            JSONObject jsonObject = response.get();
            LogUtils.e("首页", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    //分类的
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            swipeLayout.setRefreshing(false);
                            // Kept in a field because initTablayout reads the category list from
                            // it again when it builds the tabs.
                            bean = gson.fromJson(jsonObject.toString(), HomeClassifyBean.class);
                            // rcyview is null once the view has been unbound, so a late response
                            // does not update the screen.
                            if (rcyview!=null){
                                mClassifyList.clear() ;
                                // The list is cleared and refilled in place because the category
                                // adapter, the tab listener and the click handlers all index into
                                // this same list object.
                                mClassifyList.addAll(bean.getResult().getCate());
                                if (mClassifyList.size() > 0) {
                                    // Tabs are added only while reflash is 0, i.e. before any
                                    // swipe refresh. initTablayout appends tabs without removing
                                    // old ones, so calling it again would duplicate them. The hot
                                    // list is fetched here for the first category's cid; a refresh
                                    // keeps the cid of the selected tab.
                                    if (reflash == 0) {
                                        cid = mClassifyList.get(0).getId() + "";
                                        initTablayout(); //初始化tablayout
                                        callHotHttp();
                                    }
                                }

                                initClassifyRecycle();
                                // Banners are replaced only when the response has at least one;
                                // with an empty banner list, carousel and the banner keep the
                                // previous images.
                                if (bean.getResult().getBanner().size() > 0) {
                                    carousel .clear();
                                    carousel .addAll(bean.getResult().getBanner());
                                    initBanner();
                                }
                                // Shop banners are always replaced, even by an empty list;
                                // initShopImgList then clears all four slots and fills only as
                                // many as the list holds.
                                shopImgList .clear();
                                shopImgList .addAll(bean.getResult().getShop_banner());
                                initShopImgList();
                                // The first element of middle_banner is read as a string and
                                // parsed again as JSON to get its url. A missing key, an empty
                                // array or an element without url throws a JSONException, which
                                // the catch below handles after the category, banner and shop
                                // parts have already been applied.
                                String js = jsonObject.getJSONObject("result").getJSONArray("middle_banner").getString(0);
                                String url = new JSONObject(js).getString("url");
                                GlideApp.with(getActivity()).load(url).into(mHome_1);
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // The local bean hides the field of the same name, so the field still
                        // holds the last index response.
                        HomeHotsListBean bean = gson.fromJson(jsonObject.toString(), HomeHotsListBean.class);
                        rewardList .clear();
                        rewardList .addAll(bean.getResult().getData());
                        // A new horizontal adapter is built over rewardList on every response
                        // rather than the old one being notified.
                        initRewardRecycle();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Fills hot_recycler from the hots endpoint, whose request carries the cid of the
                // selected category tab.
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        HomeHotsListBean bean = gson.fromJson(jsonObject.toString(), HomeHotsListBean.class);
                        hotList .clear();
                        hotList .addAll(bean.getResult().getData());
                        initHotRefRecycle();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 4:
                    if (jsonObject.optInt("code") == 10000) {
                        AddressInfo addressInfo = gson.fromJson(jsonObject.toString(), AddressInfo.class);
                        parseArea(addressInfo.getResult().getArea_list());
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
              // Parsed before the code check, so the code and message are read from the bean
              // rather than from the raw JSON.
              case 5:
                    HomeCityIdBean homeCityIdBean = gson.fromJson(jsonObject.toString(), HomeCityIdBean.class);
                    int code = homeCityIdBean.getCode();
                    String msg = homeCityIdBean.getMessage();
                    if (code == 10000) {
                        if (homeCityIdBean.getResult() != null) {
                            // From here on, every list request sends this area id in place of the
                            // default 0.
                            currentAreaid = homeCityIdBean.getResult().getArea_id();
                            // The index request is repeated only after a swipe refresh. On the
                            // first load (reflash 0), picking a city reloads only the reward and
                            // hot lists, and the categories, banners and shop images stay those
                            // fetched for area 0.
                            if (reflash != 0) {
                                callHttp();
                            }
                            callRewardHttp();
                            callHotHttp();
                        }
                    } else {
                        AppTools.toast(msg);
                    }
                  break;

            }
        }

        // Runs for a failure of any request, including a failed city lookup; it clears the refresh
        // spinner only while the view is still bound.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
        }
    };
    /**
     * Main list adapter built over an empty list; the home content is carried by its header view.
     */
    HomeAdapter2 adapter;
    /**
     * Positions in this list match the tab positions and the positions in the category row, which
     * the click and tab handlers rely on.
     */
    List<HomeClassifyBean.ResultBean.CateBean> mClassifyList = new ArrayList<>();
    private RecyclerView home_classfy_recyler;
    private List<HomeClassifyBean.ResultBean.BannerBean> carousel = new ArrayList<>();
    private RecyclerView hot_recycler;
    private RecyclerView reward_recycler;
    private FlyBanner home_flybanner;
    private TextView province;
    private AutoVerticalView home_auto_view;
    private LinearLayout hot_ref_view, reward_ref_view;
    private XTabLayout xtablayout;
    private HomeRewardAdapter fuliAdapter;
    private HomeHotAdapter hotAdapter;
    private ImageView img1, img2, img3, img4,mHome_1;
    private LinearLayout img1_v, img2_v, img3_v, img4_v;
    List<HomeHotsListBean.ResultBean.DataBean> hotList = new ArrayList<>();
    List<HomeHotsListBean.ResultBean.DataBean> rewardList = new ArrayList<>();
    List<HomeClassifyBean.ResultBean.ShopBannerBean> shopImgList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    private String pro;
    CityPicker cityPicker;
    ArrayList<City> allCities = new ArrayList<>();
    private HomeClassifyBean bean;
    /**
     * Defaults to 0, so the first requests in onCreateView are sent with area_id 0 until a lookup
     * response replaces it.
     */
    private int currentAreaid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: views must be bound before swipeLayout is styled, reflash must be 0
        // before the first index request, and initRecycler creates the header views the responses
        // later write into.
        View view = inflater.inflate(R.layout.fragment_home_frag2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // On API 23 and above the two-argument overload is used, passing true.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        swipeLayout.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.zhuti_org),
                getActivity().getResources().getColor(R.color.design_default_color_primary_dark),
                getActivity().getResources().getColor(R.color.sign_sucess_color)
        );
        // The scroll listener that switches the swipe gesture on and off is attached before the
        // adapter is set.
        initSwipLayout();
        initLoacation();
        reflash=0;
        callHttp();
        callRewardHttp();
        callHotHttp();
        initRecycler();
        // The city list for the picker is loaded once here and sorted again each time the picker
        // opens.
        allCities = CityAndGradeDataUtil.getCityAndAreaBeanList(getContext());
        return view;
    }
    /**
     * Allows pull-to-refresh only when the first attached child is not scrolled above the top.
     * Example: scrolled 40 px down gives top = -40, so swipe is disabled; with no children top
     * stays 0 and swipe is enabled.
     */
    private void initSwipLayout() {
        rcyview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0)
                    top = recyclerView.getChildAt(0).getTop();
                swipeLayout.setEnabled(top >= 0);
            }
        });

    }


    /**
     * 0 for the first load, set by onCreateView, and 1 after any swipe refresh; nothing shown sets
     * it back to 0 after that. Both the index branch and the city lookup branch read it.
     */
    int reflash;
    /**
     * Sends the index request under code 0 with the current area id; its response drives the
     * categories, banners and shop images.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.example/api/job/index",
                RequestMethod.GET);

        request.add("area_id", currentAreaid);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    /**
     * Requests page 1 with page_size 10 under code 1; the response fills the reward row.
     */
    private void callRewardHttp() {  //热门发布
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.example/api/job/job_com",
                RequestMethod.GET);
        request.add("area_id", currentAreaid);
        request.add("page", 1);
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, false);
    }

    /**
     * Category id for the hot list, sent as a string. It is set to the first category by the
     * first index response and replaced on tab selection.
     */
    String cid = "0";

    /**
     * Requests page 1 with page_size 10 for the current area and cid under code 2; it is called on
     * load, on refresh, after the first index response and on each tab selection.
     */
    private void callHotHttp() {  //热门发布
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.example/api/job/hots",
                RequestMethod.GET);
        request.add("area_id", currentAreaid);
        request.add("cid", cid);
        request.add("page", 1);
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, false);
    }

    /**
     * Sends the city name under code 5; the response gives the area id used by all later list
     * requests.
     */
    private void getCityid(String cityname) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/store/area",
                RequestMethod.GET);
        request.add("name", cityname);
        CallServer.getRequestInstance().add(getActivity(), 5, request, objectListener, true, false);
    }

    /**
     * The SuperRecyclerView's own refresh and load-more are turned off, so the outer
     * SwipeRefreshLayout alone handles pull-to-refresh.
     */
    private void initRecycler() {
        List<HomeBean2.DataBean.ShopIndexBean> mList = new ArrayList<>();
       adapter = new HomeAdapter2(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Sets reflash to 1 before the index request, so that its response skips tab
               // creation. callHotHttp runs with the cid of the selected tab.
               loading = false;
                reflash = 1;
                callHttp();
                callHotHttp();
                callRewardHttp();
            }
        });
        // The header is inflated without a parent and added before setAdapter, so it shows as the
        // first row of rcyview.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.home_headview5, null);
        initHeadView(head_view);
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    /**
     * Stores the header's child views in fields for the response handlers and wires the fixed
     * click targets.
     */
    private void initHeadView(View head_view) {
        home_flybanner = head_view.findViewById(R.id.home_flybanner);
        province = head_view.findViewById(R.id.city);
        hot_recycler = head_view.findViewById(R.id.hot_recycler);
        reward_recycler = head_view.findViewById(R.id.reward_recycler);

        reward_ref_view = head_view.findViewById(R.id.reward_ref_view);
        hot_ref_view = head_view.findViewById(R.id.hot_ref_view);
        xtablayout = head_view.findViewById(R.id.xtablayout);
        home_classfy_recyler = head_view.findViewById(R.id.home_classfy_recyler);
        home_auto_view = head_view.findViewById(R.id.home_auto_view);
        // Shared by the four shop image containers; a container's tag holds a shop banner id only
        // while its slot is filled, and a null tag (an empty slot) means no click is reported.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    addUpCLickAd((int) v.getTag());
                }
            }
        };
        img1_v = head_view.findViewById(R.id.img1_v);
        img2_v = head_view.findViewById(R.id.img2_v);
        img3_v = head_view.findViewById(R.id.img3_v);
        img4_v = head_view.findViewById(R.id.img4_v);
        img1 = head_view.findViewById(R.id.img1);
        img2 = head_view.findViewById(R.id.img2);
        img3 = head_view.findViewById(R.id.img3);
        mHome_1 = head_view.findViewById(R.id.home_1);
        img4 = head_view.findViewById(R.id.img4);
        // Opens the article page in WebViewMarkAct with a fixed url and title.
        head_view.findViewById(R.id.xuanshanggonglue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentUs = new Intent();//携带的信息可以通过INtent传递
                intentUs.putExtra("url", "https://shop.example/api/Article/article_show_h5?article_id=45");
                intentUs.putExtra("title", "悬赏攻略");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,intentUs);
            }
        });
        // Uses the same url and title extras as the guide link above but opens YunYingAct.
        head_view.findViewById(R.id.home_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentUs = new Intent();//携带的信息可以通过INtent传递
                intentUs.putExtra("url", "https://shop.example/api/Article/article_show_h5?article_id=45");
                intentUs.putExtra("title", "悬赏攻略");
                ActivityUtils.push(getActivity(), YunYingAct.class,intentUs);



            }
        });
        img1_v.setOnClickListener(listener);
        img2_v.setOnClickListener(listener);
        img3_v.setOnClickListener(listener);
        img4_v.setOnClickListener(listener);

        initEvent();
    }

    private void initMsgList() {
        for (int i = 0; i < bean.getResult().getCom_lists().size(); i++) {
            stringList.add(bean.getResult().getCom_lists().get(i));
        }
        home_auto_view.setTxtColor(getActivity().getResources().getColor(R.color.color_FF6F6F));
        home_auto_view.setViews(stringList);
    }

    /**
     * Builds a new horizontal adapter over mClassifyList on each index response; a click at index
     * i sends that category's id as "cId" and its name as "title" to the store list screen.
     */
    private void initClassifyRecycle() {
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_classfy_recyler.setLayoutManager(ms);
        HomeClassifyAdapter classifyAdapter = new HomeClassifyAdapter(mClassifyList, getActivity());
        home_classfy_recyler.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new HomeClassifyAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent ppIntent = new Intent();
                ppIntent.putExtra("cId", mClassifyList.get(i).getId());
                ppIntent.putExtra("title", mClassifyList.get(i).getName()  );
                ActivityUtils.push(getActivity(), HomeStoreListActivity.class, ppIntent);
            }
        });
    }

    //初始化热门发布RecycleView
    private void initRewardRecycle() {
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        reward_recycler.setLayoutManager(ms);
        fuliAdapter = new HomeRewardAdapter(rewardList, getActivity());
        reward_recycler.setAdapter(fuliAdapter);
        fuliAdapter.setOnItemClickListener(new HomeRewardAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + rewardList.get(i).getId());
                ActivityUtils.push(getActivity(), BrandJoinDetailActivity.class, intent);
            }
        });
    }

    //初始化热门推荐RecycleView
    private void initHotRefRecycle() {
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        hot_recycler.setLayoutManager(ms);
        hotAdapter = new HomeHotAdapter(hotList, getActivity());
        hot_recycler.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new HomeHotAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + hotList.get(i).getId());
                ActivityUtils.push(getActivity(), BrandJoinDetailActivity.class, intent);
            }
        });
    }

    /**
     * Each slot is cleared first, then filled in order for as many shop banners as exist, up to
     * four. Example: with three banners, slots 1 to 3 get a tag and an image, slot 4 stays empty,
     * and intActEvent is not called, so no image has its own click listener.
     */
    private void initShopImgList() {
        RequestOptions requestOptions = new RequestOptions();
        // Every shop image load uses a GlideRoundTransform built with the value 3 and falls back
        // to nodata_img on error.
        requestOptions.transform(new GlideRoundTransform(getActivity(), 3));
        resetShopImg(img1_v, img1);
        resetShopImg(img2_v, img2);
        resetShopImg(img3_v, img3);
        resetShopImg(img4_v, img4);
        if (shopImgList.size() > 0) {
            img1_v.setTag(shopImgList.get(0).getId());
            Glide.with(getActivity()).load(shopImgList.get(0).getUrl()).apply(requestOptions).error(R.mipmap.nodata_img).into(img1);
            if (shopImgList.size() > 1) {
                img2_v.setTag(shopImgList.get(1).getId());
                Glide.with(getActivity()).load(shopImgList.get(1).getUrl()).apply(requestOptions).error(R.mipmap.nodata_img).into(img2);
                if (shopImgList.size() > 2) {
                    img3_v.setTag(shopImgList.get(2).getId());
                    Glide.with(getActivity()).load(shopImgList.get(2).getUrl()).apply(requestOptions).error(R.mipmap.nodata_img).into(img3);
                    if (shopImgList.size() > 3) {
                        img4_v.setTag(shopImgList.get(3).getId());
                        Glide.with(getActivity()).load(shopImgList.get(3).getUrl()).apply(requestOptions).error(R.mipmap.nodata_img).into(img4);
                        intActEvent();
                    }
                }
            }
        }
    }

    /**
     * Removes the tag so the shared container listener ignores the slot, drops the image's click
     * handling, and has Glide clear the view so a pending load does not fill it later.
     */
    private void resetShopImg(LinearLayout imgV, ImageView img) {
        imgV.setTag(null);
        img.setOnClickListener(null);
        img.setClickable(false);
        Glide.with(getActivity()).clear(img);
    }

    /**
     * Each handler reads shopImgList when it is clicked, so it follows the list contents at that
     * moment rather than at the time of binding.
     */
    private void intActEvent() {
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeClassifyBean.ResultBean.ShopBannerBean shopBannerBean = shopImgList.get(0);
                AppJumpRuleUtil.jump(getActivity(),shopBannerBean);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             HomeClassifyBean.ResultBean.ShopBannerBean shopBannerBean = shopImgList.get(1);
                AppJumpRuleUtil.jump(getActivity(),shopBannerBean);
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeClassifyBean.ResultBean.ShopBannerBean shopBannerBean = shopImgList.get(2);
                AppJumpRuleUtil.jump(getActivity(),shopBannerBean);
            }
        });
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeClassifyBean.ResultBean.ShopBannerBean shopBannerBean = shopImgList.get(3);
                AppJumpRuleUtil.jump(getActivity(),shopBannerBean);
            }
        });

    }

    /**
     * Does nothing for an empty carousel; otherwise it passes the banner urls with the value 15,
     * starts auto-play and shows the page dots.
     */
    private void initBanner() {
        List<String> info = new ArrayList<>();
        if (carousel.size() > 0) {
            //轮播广告
            for (HomeClassifyBean.ResultBean.BannerBean bean : carousel) {
                info.add(bean.getUrl());
            }
            home_flybanner.setImagesUrl(info, 15);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click is reported to the ad click endpoint first, then AppJumpRuleUtil
                    // navigates using the same carousel entry.
                    addUpCLickAd(carousel.get(position).getId());
                    HomeClassifyBean.ResultBean.BannerBean bannerBean = carousel.get(position);
                    AppJumpRuleUtil.jump(getActivity(),bannerBean);
                }
            });
        }
    }

    /**
     * Labels each tab with the category's rec_name and selects tab 0 before the listener is set,
     * so that first selection does not send a request; the caller sends the hot request for the
     * first cid. Example: selecting the tab at position 2 sets cid to the id of mClassifyList at
     * index 2 and reloads the hot list.
     */
    private void initTablayout() {
        mClassifyList.clear();
        mClassifyList.addAll(bean.getResult().getCate());
        for (int i = 0; i < mClassifyList.size(); i++) {
            String rec_name = mClassifyList.get(i).getRec_name();
            xtablayout.addTab(xtablayout.newTab().setText(rec_name));
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                cid = mClassifyList.get(position).getId() + "";
                callHotHttp();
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
     * Both "more" headers open the same screen with cId 0 and differ only in their title.
     */
    private void initEvent() {
        reward_ref_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "悬赏推荐");
                intent.putExtra("cId", 0);
                ActivityUtils.push(getActivity(), HotReleaseRewardActivity.class, intent);
            }
        });
        hot_ref_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "热门推荐");
                intent.putExtra("cId", 0);
                ActivityUtils.push(getActivity(), HotReleaseRewardActivity.class, intent);
            }
        });

    }

    /**
     * ButterKnife wires these four bound views to this one handler, which branches on the clicked
     * view's id.
     */
    @OnClick({R.id.fenlei_btn,  R.id.message_btn,  R.id.location_txt,R.id.search_edit })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fenlei_btn:  //分类
                ActivityUtils.push(getActivity(), HomeFenleiActivity.class);
                break;
            case R.id.message_btn:
                ActivityUtils.push(getActivity(), MyMsgeAct.class);
                break;
            case R.id.search_edit: //搜索
                ActivityUtils.push(getActivity(), SearchAct.class);
                break;
            case R.id.location_txt: //定位
                selectCity(); //选择区域
                break;
        }
    }

    /**
     * Sorts allCities in place by name with a Collator for Locale.CHINA before each show, building
     * a CollationKey for both names on every comparison.
     */
    private void selectCity() {
        Collections.sort(allCities, new Comparator<City>() {
            final Collator collator = Collator.getInstance(Locale.CHINA);

            @Override
            public int compare(City o1, City o2) {
                final CollationKey key1 = collator.getCollationKey(o1.getName());
                final CollationKey key2 = collator.getCollationKey(o2.getName());
                return key1.compareTo(key2);
            }
        });
        cityPicker = CityPicker.from(getActivity());
        // The picker is shown with no located city and no hot cities; its animation setting
        // follows Bugly.enable.
        cityPicker
                .enableAnimation(Bugly.enable)
                .setLocatedCity(null)
                .setHotCities(null)
                .setAllCities(allCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The label is set before the lookup, so a later location fix sees a
                        // non-empty label and does not replace the user's choice.
                        locationTxt.setText(data.getName());
                        getCityid(data.getName());
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getActivity(), "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                    }
                })
        .show();

    }

    /**
     * Each fix updates an open picker's located city, fills the label and sends a lookup only
     * while the label is empty, and writes the location fields into RunTimeBean only while
     * RunTimeBean.isLoc is false, so only the first fix in the process is stored there.
     */
    private void initLoacation() {
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.startLocate(getActivity());
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String name, double lat, double lgt, AMapLocation aMapLocation) {
                if (cityPicker != null) {
                    cityPicker.locateComplete(new LocatedCity(aMapLocation.getCity(), pro, ""), 132);
                }
                if (TextUtils.isEmpty(locationTxt.getText().toString().trim())) {
                    locationTxt.setText(aMapLocation.getCity());
                    getCityid(aMapLocation.getCity());
                }
                if (!RunTimeBean.isLoc) {
                    RunTimeBean.city = aMapLocation.getCity();
                    RunTimeBean.province = aMapLocation.getProvince();
                    RunTimeBean.district = aMapLocation.getDistrict();
                    RunTimeBean.street = aMapLocation.getStreet();
                    RunTimeBean.isLoc = true;
                }
            }
        });
    }


    /**
     * Posted under code 3 with a null listener, so its result is not handled here.
     */
    private void addUpCLickAd(int AdId) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.example/api/promote/adv_click",
                RequestMethod.POST);
        request.add("ad_id", AdId);
        CallServer.getRequestInstance().add(getActivity(), 3, request, null, true, false);
    }

    /**
     * Posts with no parameters under code 4; a success response is parsed into AddressInfo and its
     * area list is handed to parseArea.
     */
    public void getCity() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Area/area_app", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 4, request, objectListener, true, false);
    }

    public void parseArea(List<AddressInfo.ResultBean.AreaListBean> provinceList) {
    }

    /**
     * After unbind the bound view fields are null, which the null checks in the response and
     * failure handlers depend on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
