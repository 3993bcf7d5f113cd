/*
 * Shows the shop home screen: a tab strip, a two-column grid of recommended products and a header
 * with a banner, shortcut entries, activity images and three short horizontal rows. onCreateView
 * queues seven POST requests through CallServer, each tagged with its own integer (0 and 2 to 7).
 * Every reply comes back to the single objectListener, which switches on that tag, parses the JSON
 * with Gson when code is 10000, refills the matching list and rebinds or notifies its adapter.
 * Only the product grid pages: the shared page field is sent with request 0, raised on load-more,
 * reset on refresh and stepped back by finishListLoading when a later page fails. initRecycler
 * builds the header and caches its views in fields, and the reply handlers for tags 2, 4, 5 and 6
 * write into those views.
 */
package com.ixtetor.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ShopBean;
import com.ixtetor.app.bean.ShopClassify2Bean;
import com.ixtetor.app.bean.SpBannerBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.MyCollectionActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.activity.FenLeiActivity;
import com.ixtetor.app.shop.activity.FirstCateActivity;
import com.ixtetor.app.shop.activity.HomeBrandActivity;
import com.ixtetor.app.shop.activity.HomeKanJiaActivity;
import com.ixtetor.app.shop.activity.HomePinTuanActivity;
import com.ixtetor.app.shop.activity.HomeTeMaiActivity;
import com.ixtetor.app.shop.activity.MsgActivity;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.shop.activity.SearchShopProductAct;
import com.ixtetor.app.shop.activity.ShopProductListActivity;
import com.ixtetor.app.shop.activity.StoreStreetActivity;
import com.ixtetor.app.shop.activity.TuiJianNewListActivity;
import com.ixtetor.app.shop.adapter.HomeFuliAdapter;
import com.ixtetor.app.shop.adapter.HomeKanjiaAdapter;
import com.ixtetor.app.shop.adapter.HomeTemaiAdapter;
import com.ixtetor.app.shop.bean.HomeBargainBean;
import com.ixtetor.app.shop.bean.HomePintuanInfo;
import com.ixtetor.app.shop.bean.SearchResultBean;
import com.ixtetor.app.utils.AppJumpRuleUtil;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StatusBarUtil;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.adapter.ShopAdapter;
import com.ixtetor.app.view.customview.FlyBanner;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopFrag extends Fragment{

    /**
     * Page number sent as "page" by callHttp and callMessageHttp. It starts at 1, onRefresh resets
     * it to 1, onLoadMore increments it, and finishListLoading steps it back by one after a later
     * page fails.
     */
    private int page = 1;
    /**
     * Passed as the last argument to CallServer for tags 0 and 7. It is true for the first load,
     * and both refresh and load-more set it to false; nothing in this class sets it back to true.
     */
    boolean loading = true;

    /**
     * Grid adapter over mList, created in initRecycler, which also gives it the header view.
     */
    ShopAdapter adapter;

    @BindView(R.id.statusview)
    View statusview;
    @BindView(R.id.message_btn)
    ImageView messageBtn;
    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.time_btn)
    ImageView time_btn;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    Unbinder unbinder;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.back_btn)
    ImageView back_btn;

    /**
     * Products shown in the grid: the tag 0 reply replaces them on page 1 and appends to them on
     * later pages.
     */
    List<ShopBean.ResultBean.HotProductsBean> mList = new ArrayList<>();
    /**
     * Backing lists for the three header rows (tags 4, 5 and 6); each is cleared and refilled by
     * its reply before its row is rebuilt.
     */
    List<HomePintuanInfo.ResultBean.PintuanListBean> pintuanList = new ArrayList<>();
    List<HomeBargainBean.ResultBean.BargainListBean> kanjiaList = new ArrayList<>();
    List<SearchResultBean.ResultBean.GoodsListBean> temaiList = new ArrayList<>();

    /**
     * Gate for the category tabs: set to 1 on each view creation and cleared once the first
     * category reply has built the tabs, so another category reply adds no tabs.
     */
    int firstIn = 1;

    private TextView tuijian;
    private LinearLayout hot_ref_view;
    private RecyclerView pintuan_recycler,kanjia_recycler,temai_recycler;
    private HomeFuliAdapter fuliAdapter;
    private HomeKanjiaAdapter kanjiaAdapter;
    private HomeTemaiAdapter temaiAdapter;

    /**
     * Banner entries from the tag 2 reply. initBanner reads their URLs in list order, and the
     * click listener looks an entry up by the clicked position, so both depend on that order.
     */
    private List<SpBannerBean.ResultBean.BannerBean> carousel = new ArrayList<>();
    private FlyBanner home_flybanner;
    private LinearLayout act_view;
    private ImageView act_img1,act_img2,act_img3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_frg,container,false);
        // Binds the @BindView fields and the @OnClick handler; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.white);
        initStatusBar();
        firstIn = 1;
        // All of these requests are queued before initRecycler runs, and their handlers use the
        // adapter and header views that initRecycler creates.
        callCateHttp();
        callBannerHttp();
        callPintuanHttp();
        callKanjiaHttp();
        callTemaiHttp();
        callHttp();
        initRecycler();
        callMessageHttp();

        return view;
    }

    /**
     * Tag 7 request for the member message list, using the shared page and 15 per page; its reply
     * only decides which icon messageBtn shows.
     */
    private void callMessageHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Member_message/get_list",RequestMethod.POST);
        request.add("page",page);
        request.add("per_page",15);
        CallServer.getRequestInstance().add(getActivity(), 7, request, objectListener,true,loading);
    }

    public void initStatusBar(){
        // Lets the layout draw under the status bar with dark status-bar icons. The statusview
        // placeholder is then given the status bar height, so the content below it starts just
        // under the bar.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        //动态修改头高度
        ViewGroup.LayoutParams layoutParams = statusview.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusview.setLayoutParams(layoutParams);
    }

    //推荐列表
    private void callHttp() {
        // Tag 0 request. It sends the shared page with 15 per page, so the tag 0 handler reads
        // page to decide whether to replace or append.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Index/getProductList", RequestMethod.POST);
        request.add("page",page);
        request.add("per_page",15);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener,true,loading);
    }

    //分类
    private void callCateHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Goodsclass/index", RequestMethod.POST);
        // Tag 3 category request with no parameters; its reply builds the tabs at most once per
        // view.
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener,true,false);
    }

    //首页banner
    private void callBannerHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Ad_List, RequestMethod.POST);
        // Tag 2 request; its reply carries both the banner list and the shop_banner list used for
        // the activity images.
        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, false);
    }

    //拼团列表
    private void callPintuanHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Pintuan/index",RequestMethod.POST);
        // The row always asks for page 1 with 3 entries, whatever the shared page is, so refresh
        // reloads the same short preview.
        request.add("page",1);
        request.add("per_page",3);
        CallServer.getRequestInstance().add(getActivity(), 4, request, objectListener,true,false);
    }

    //砍价列表
    private void callKanjiaHttp() {
        // Tag 5 request, fixed to page 1 and 3 entries like the pintuan row.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Bargain/get_list",RequestMethod.POST);
        request.add("page",1);
        request.add("per_page",3);
        CallServer.getRequestInstance().add(getActivity(), 5, request, objectListener,true,false);
    }

    //特卖列表
    private void callTemaiHttp() {
        // Tag 6 uses the search endpoint with every filter empty except sort_key "goods_price" and
        // xianshi "1", fixed to page 1 and 3 entries.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_HOME_Search,RequestMethod.POST);
        request.add("cate_id", "");//分类id
        request.add("keyword", "");//关键词
        request.add("b_id", "");//品牌id
        request.add("price_from", "");//价格
        request.add("price_to", "");//价格
        request.add("sort_key", "goods_price");//排序属性
        request.add("sort_order", "");//排序方式
        request.add("gift", "");//是否有赠品
        request.add("own_shop", "");//是否自营
        request.add("area_id", "");
        request.add("xianshi", "1");//特卖
        request.add("page",1);
        request.add("per_page",3);
        CallServer.getRequestInstance().add(getActivity(), 6, request, objectListener,true,false);
    }

    private void initRecycler(){
        // The header view must be added to the adapter before setAdapter, and the layout manager
        // is set first so the span lookup below can be attached to it.
        adapter = new ShopAdapter(getActivity(),mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Refresh reloads page 1 of the grid and the three header rows, but not the banner,
        // categories or message icon. Load-more only asks for the next product page.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                page = 1;
                callPintuanHttp();
                callKanjiaHttp();
                callTemaiHttp();
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. If that request fails, finishListLoading
                // steps it back. For example, page 2 goes to 3, the request fails and page returns
                // to 2, so the next load-more asks for page 3 again.
                page ++;
                loading = false;
                callHttp();
            }
        });

        // Inflated with no parent. Its banner, row recyclers and activity images are cached in
        // fields so that reply handlers can fill them later.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.shopfrg_headview,null);
        home_flybanner = head_view.findViewById(R.id.home_flybanner);
        initHeadEvent(head_view);

        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 1 and adapter.getItemCount()+1 take both columns and every other
                // position takes one, which puts products two to a row. With 10 items, positions
                // 0, 1 and 11 are full width.
                return (position == 1||position == 0||position == adapter.getItemCount()+1)?gridLayoutManager.getSpanCount():1;
            }
        });

    }

    /*
    * 初始化轮播
    * */
    private void initBanner(){
        // Collects each banner URL in carousel order. An empty carousel skips everything, so the
        // banner keeps whatever it last showed.
        List<String> info = new ArrayList<>();
        if(carousel.size()>0) {
            for (SpBannerBean.ResultBean.BannerBean bean : carousel) {
                info.add(bean.getUrl());
            }
            // The URLs and the value 5 are handed to FlyBanner unchanged, and autoplay and the
            // indicator points are turned on after the images are set.
            home_flybanner.setImagesUrl(info,5);
            home_flybanner.startAutoPlay();
            home_flybanner.setPointsIsVisible(true);
            home_flybanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The clicked position indexes straight into carousel, which matches the image
                    // order built into info above.
                    SpBannerBean.ResultBean.BannerBean bannerBean =carousel.get(position);
                    AppJumpRuleUtil.jump(getActivity(),bannerBean);
                }
            });
        }
    }

    /*
     * 商品分类
     * */
    private void initTablayout(List<ShopClassify2Bean.ResultBean.ClassListBean> cate_list) {
        //添加首页标签
        for (int i = 0; i < 1; i++) {
            // The loop runs exactly once. It inserts a new entry with the value "首页" at index 0 of
            // the caller's list, so the tabs read 首页 followed by the server categories.
            ShopClassify2Bean.ResultBean.ClassListBean classListBean = new ShopClassify2Bean.ResultBean.ClassListBean();
            classListBean.setValue("首页");
            cate_list.add(0,classListBean);
        }
        for (int i = 0; i < cate_list.size(); i++) {
            String title = cate_list.get(i).getValue();
            xtablayout.addTab(xtablayout.newTab().setText(title));
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Tab 0 starts selected before the listener is attached, so this first selection opens
        // nothing.
        xtablayout.getTabAt(0).select();
        // Selecting any tab other than 0 moves the selection back to tab 0 and opens
        // FirstCateActivity, so this screen always shows tab 0. If the reselect re-enters
        // onTabSelected, position 0 takes no action.
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                if(position!=0){
                    xtablayout.getTabAt(0).select();
                    ActivityUtils.push(getActivity(), FirstCateActivity.class);
                }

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
     * Wires click handlers on the header views. Several targets open the same screen from both the
     * text entry and the row container. The row recyclers and activity images are cached in fields
     * for the reply handlers.
     */
    private void initHeadEvent(View head_view) {
        hot_ref_view = head_view.findViewById(R.id.hot_ref_view);
        tuijian = head_view.findViewById(R.id.tuijian);
        TextView pintuan = head_view.findViewById(R.id.pintuan);
        TextView kanjia = head_view.findViewById(R.id.kanjia);
        TextView temai = head_view.findViewById(R.id.temai);
        TextView tuijian = head_view.findViewById(R.id.tuijian);
        TextView pinpaiguan = head_view.findViewById(R.id.pinpaiguan);
        TextView dianpujie = head_view.findViewById(R.id.dianpujie);
        TextView order = head_view.findViewById(R.id.order);
        TextView dianpuguanli = head_view.findViewById(R.id.dianpuguanli);
        LinearLayout home_pintuan_view = head_view.findViewById(R.id.home_pintuan_view);
        LinearLayout home_kanjia_view = head_view.findViewById(R.id.home_kanjia_view);
        LinearLayout home_temai_view = head_view.findViewById(R.id.home_temai_view);
        pintuan_recycler = head_view.findViewById(R.id.pintuan_recycler);
        kanjia_recycler = head_view.findViewById(R.id.kanjia_recycler);
        temai_recycler = head_view.findViewById(R.id.temai_recycler);

        act_img1 = head_view.findViewById(R.id.act_img1);
        act_img2 = head_view.findViewById(R.id.act_img2);
        act_img3 = head_view.findViewById(R.id.act_img3);
        act_view = head_view.findViewById(R.id.act_view);

        pintuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), HomePinTuanActivity.class);
            }
        });
        home_pintuan_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), HomePinTuanActivity.class);
            }
        });
        kanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), HomeKanJiaActivity.class);
            }
        });
        home_kanjia_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), HomeKanJiaActivity.class);
            }
        });
        temai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),HomeTeMaiActivity.class);
            }
        });
        home_temai_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),HomeTeMaiActivity.class);
            }
        });
        tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Type 1 goes with TuiJianNewListActivity; hot_ref_view below sends type 2 to
                // ShopProductListActivity.
                intent.putExtra("title","推荐新品");
                intent.putExtra("type",1);
                ActivityUtils.push(getActivity(), TuiJianNewListActivity.class,intent);
            }
        });
        pinpaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), HomeBrandActivity.class);
            }
        });
        dianpujie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), StoreStreetActivity.class);
            }
        });
        dianpuguanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null token sends the user to LoginAct. Otherwise MyCollectionActivity opens
                // with type 0, the same token check that time_btn uses in onViewClicked.
                if(SharedInfo.getInstance().gettToken()==null) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                }else {
                    Intent intentSc = new Intent();
                    intentSc.putExtra("type", 0);
                    ActivityUtils.push(getActivity(), MyCollectionActivity.class,intentSc);
                }
            }
        });
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), MyOrderAct.class);
            }
        });
        hot_ref_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title","精品热卖");
                intent.putExtra("type",2);
                ActivityUtils.push(getActivity(), ShopProductListActivity.class,intent);
            }
        });
    }

    private void initPinTuanRecycle(){
        // Runs after each tag 4 reply. The row is hidden when the list is empty, and each call
        // builds a new horizontal layout manager and adapter over pintuanList instead of notifying
        // the old adapter.
        if(pintuanList.size()>0){
            pintuan_recycler.setVisibility(View.VISIBLE);
        }else {
            pintuan_recycler.setVisibility(View.GONE);
        }
        LinearLayoutManager ms=new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        pintuan_recycler.setLayoutManager(ms);
        fuliAdapter = new HomeFuliAdapter(pintuanList,getActivity());
        pintuan_recycler.setAdapter(fuliAdapter);
    }

    private void initKanjiaRecycle(){
        // Same pattern as initPinTuanRecycle, for kanjiaList after each tag 5 reply.
        if(kanjiaList.size()>0){
            kanjia_recycler.setVisibility(View.VISIBLE);
        }else {
            kanjia_recycler.setVisibility(View.GONE);
        }
        LinearLayoutManager ms=new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        kanjia_recycler.setLayoutManager(ms);
        kanjiaAdapter = new HomeKanjiaAdapter(kanjiaList,getActivity());
        kanjia_recycler.setAdapter(kanjiaAdapter);
    }

    private void initTemaiRecycle(){
        // Same pattern as initPinTuanRecycle, for temaiList after each tag 6 reply.
        if(temaiList.size()>0){
            temai_recycler.setVisibility(View.VISIBLE);
        }else {
            temai_recycler.setVisibility(View.GONE);
        }
        LinearLayoutManager ms=new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        temai_recycler.setLayoutManager(ms);
        temaiAdapter = new HomeTemaiAdapter(temaiList,getActivity());
        temai_recycler.setAdapter(temaiAdapter);
    }

    /**
     * Shared callback for every request, with the what tag choosing the branch. Each branch
     * accepts only code 10000 and otherwise toasts the server message; tag 7 ignores other codes.
     * Exceptions are caught per branch, and only tag 0 then ends the grid spinner.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商城",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://推荐首页
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            // Stored in the bean field rather than a local, so the last parsed
                            // product page remains reachable after this call.
                            bean = gson.fromJson(jsonObject.toString(),ShopBean.class);
                            // ButterKnife clears rcyview in onDestroyView. A reply that arrives
                            // afterwards still updates mList and notifies the adapter, but no
                            // spinner is ended.
                            if(rcyview!=null){
                                // Page 1 replaces the list and ends the refresh. Later pages
                                // append only a non-empty result and end load-more; an empty later
                                // page leaves page unchanged.
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getResult().getHot_products());
                                    rcyview.completeRefresh();
                                }else {
                                    if(bean.getResult().getHot_products().size()>0) {
                                        mList.addAll(bean.getResult().getHot_products());
                                    }
                                    rcyview.completeLoadMore();
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-10000 code ends the spinner and, for a later page, steps page
                            // back so that page can be requested again.
                            finishListLoading();
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }catch (Exception e){
                        finishListLoading();
                    }
                    break;
                case 2://首页广告
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            SpBannerBean adBean = gson.fromJson(jsonObject.toString(), SpBannerBean.class);
                            // The banner is replaced only when the new list is non-empty, so an
                            // empty list keeps the old carousel. shop_banner separately shows or
                            // hides act_view.
                            if(adBean.getResult().getBanner().size()>0) {
                                carousel.clear();
                                carousel.addAll(adBean.getResult().getBanner());
                                initBanner();
                            }
                            if(adBean.getResult().getShop_banner().size()>0){
                                act_view.setVisibility(View.VISIBLE);
                                initActEvent(adBean.getResult().getShop_banner());
                            }else {
                                act_view.setVisibility(View.GONE);
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }catch (Exception e){}
                    break;
                case 3://分类
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            ShopClassify2Bean bean = gson.fromJson(jsonObject.toString(),ShopClassify2Bean.class);
                            // Only the first category reply after view creation builds the tabs;
                            // later replies are parsed and dropped.
                            if(firstIn ==1) {
                                initTablayout(bean.getResult().getClass_list());
                                firstIn = 0;
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }catch (Exception e){}
                    break;
                case 4://拼团
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            HomePintuanInfo bean = gson.fromJson(jsonObject.toString(),HomePintuanInfo.class);
                            pintuanList.clear();
                            pintuanList.addAll(bean.getResult().getPintuan_list());
                            initPinTuanRecycle();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }catch (Exception e){}
                    break;
                case 5://砍价
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            HomeBargainBean bean = gson.fromJson(jsonObject.toString(),HomeBargainBean.class);
                            kanjiaList.clear();
                            kanjiaList.addAll(bean.getResult().getBargain_list());
                            initKanjiaRecycle();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }catch (Exception e){}
                    break;
                case 6://特卖
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            SearchResultBean bean = gson.fromJson(jsonObject.toString(),SearchResultBean.class);
                            temaiList.clear();
                            temaiList.addAll(bean.getResult().getGoods_list());
                            initTemaiRecycle();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }catch (Exception e){}
                    break;
                case 7://消息
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            // Reads the "msg_num" preference, with "" as the default, and compares
                            // it with the whole reply text. Any difference shows the xiaoxi_dian
                            // icon, and an exact match shows home_msg_btn.
                            String msg = (String) SPUtil.get(getContext(),"msg_num","");
                            if(!jsonObject.toString().equals(msg))
                            messageBtn.setImageResource(R.mipmap.xiaoxi_dian);
                            else
                            messageBtn.setImageResource(R.mipmap.home_msg_btn);
                        }
                    }catch (Exception e){}
                    break;
            }
        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only tag 0 has a spinner to end. Every failed request shows the same network toast.
            if (what == 0) {
                finishListLoading();
            }
            AppTools.toast("网络异常");
        }
    };

    /**
     * Last product reply parsed by the tag 0 branch.
     */
    private ShopBean bean;

    /**
     * Ends whichever grid spinner is running and returns early once the views are unbound. On page
     * 1 the refresh ends; on a later page, page drops by one before load-more ends, so the failed
     * page is requested again.
     */
    private void finishListLoading() {
        if (rcyview == null) {
            return;
        }
        if (page == 1) {
            rcyview.completeRefresh();
        } else {
            page--;
            rcyview.completeLoadMore();
        }
    }

    /**
     * message_btn resets the icon to home_msg_btn before opening MsgActivity. time_btn opens
     * LoginAct when there is no token and FenLeiActivity otherwise.
     */
    @OnClick({R.id.message_btn,  R.id.search_edit,R.id.time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_btn:
                messageBtn.setImageResource(R.mipmap.home_msg_btn);
                ActivityUtils.push(getActivity(), MsgActivity.class);
                break;
            case R.id.search_edit:
                ActivityUtils.push(getActivity(), SearchShopProductAct.class);
                break;
            case R.id.time_btn:
                if(SharedInfo.getInstance().gettToken()==null) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                }else {
                    ActivityUtils.push(getActivity(), FenLeiActivity.class);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which clears the bound views, including the rcyview
        // that the reply handlers check for null.
        unbinder.unbind();
    }

    /**
     * Caps the count at 3 and fills the images from the highest index down; cases 3 and 2 have no
     * break and fall through. For example, 5 entries give size 3 and fill img3, img2 and img1 from
     * entries 2, 1 and 0. With 2 entries only img2 and img1 change, and img3 keeps its previous
     * image and listener. Size 0 matches no case, and the caller calls this only for a non-empty
     * list.
     */
    private void initActEvent(final List<SpBannerBean.ResultBean.ShopBannerBean> shop_banner) {
        int size;
        if(shop_banner.size()>2){//最大长度为3
            size = 3;
        }else {
            size = shop_banner.size();
        }
        switch (size){
            case  3:
                GlideApp.with(getActivity()).load(shop_banner.get(2).getUrl()).transform(new GlideRoundTransform(getActivity(),0)).into(act_img3);
                act_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads from the final shop_banner list it captured, so a
                        // click uses the entries from the reply that set it.
                        SpBannerBean.ResultBean.ShopBannerBean actBean = shop_banner.get(2);
                        AppJumpRuleUtil.jump(getActivity(),actBean);
                    }
                });
            case  2:
                GlideApp.with(getActivity()).load(shop_banner.get(1).getUrl()).transform(new GlideRoundTransform(getActivity(),0)).into(act_img2);
                act_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpBannerBean.ResultBean.ShopBannerBean actBean = shop_banner.get(1);
                        AppJumpRuleUtil.jump(getActivity(),actBean);
                    }
                });
            case  1:
                GlideApp.with(getActivity()).load(shop_banner.get(0).getUrl()).transform(new GlideRoundTransform(getActivity(),0)).into(act_img1);
                act_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpBannerBean.ResultBean.ShopBannerBean actBean = shop_banner.get(0);
                        AppJumpRuleUtil.jump(getActivity(),actBean);
                    }
                });
                break;
        }
    }
}
