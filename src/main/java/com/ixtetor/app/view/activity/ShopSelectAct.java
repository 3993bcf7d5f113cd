/*
 * Shows the products of one category in a two-column, paged grid, with a drop-down to switch
 * category and another popup under the sort tab. On start it reads the category id and name from
 * the intent, then requests the category list (request code 1) and the first product page (code
 * 0). Both replies go through objectListener, which fills stringList for the drop-down and mList
 * for the grid. Pull-to-refresh resets the page counter p to 1, load-more raises it, and a failed
 * page request steps it back. Picking a category sets id, resets p and reloads.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ProductClassifyBean;
import com.ixtetor.app.bean.ShopSelectBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.PopWindowUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.ShopSelectAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopSelectAct extends AppCompatActivity {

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
    @BindView(R.id.product_select_name)
    TextView product_select_name;
    @BindView(R.id.xiala_icon1)
    ImageView xialaIcon1;
    @BindView(R.id.rb_shop_select)
    LinearLayout rbShopSelect;
    @BindView(R.id.sort_txt)
    TextView sort_txt;
    @BindView(R.id.xiala_icon2)
    ImageView xialaIcon2;
    @BindView(R.id.rb_sort)
    LinearLayout rbSort;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Sent as class_id; 0 when the intent carries no id, replaced when a category is picked from
     * the drop-down.
     */
    private int id;//分类id
    /**
     * Page number, starting at 1; a reply for page 1 replaces mList, and any higher page appends
     * to it.
     */
    private int p = 1;
    /**
     * Passed as the last argument of every product request: true for the first load and after a
     * category switch, false for pull-to-refresh and load-more.
     */
    boolean loading = true;
    private ShopSelectAdapter adapter;
    List<ShopSelectBean.DataBean> mList = new ArrayList<>();
    /**
     * Category names in the same order as pclassInfo's data, so one drop-down position indexes
     * both.
     */
    List<String> stringList = new ArrayList<>();
     PopWindowUtils popWindowUtils;
     PopWindowUtils sortPop;
    private String name;
    private ProductClassifyBean pclassInfo;//分类
    private ShopSelectBean bean;
    /**
     * Sent as the order parameter with each product request.
     */
    private int order =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_select);
        ButterKnife.bind(this);
        titleName.setText("商城精选");
        // getIntExtra falls back to 0 when no id is passed; an empty name leaves the label with
        // its layout text.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            name = getIntent().getStringExtra("name");
            if (!StringUtil.isEmpty(name)) {
                product_select_name.setText(name);
            }
        }
        // The category and product requests go out back to back, and their replies are told apart
        // by request code, not by arrival order.
        callFenleiHttp();
        callHttp();
        initRecycler();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商城精选", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), ShopSelectBean.class);
                        // The null check skips all view work when rcyview is not bound. A
                        // successful product reply also dismisses both popups, which is what
                        // closes the category drop-down after a choice.
                        if (rcyview != null) {
                            if (popWindowUtils != null) {
                                popWindowUtils.dismiss();
                            }
                            if (sortPop != null) {
                                sortPop.dismiss();
                            }
                            // Page 1 replaces the list and ends the refresh animation; later pages
                            // append any results and end the load-more animation. Example: with a
                            // page size of 12, if pages 1 and 2 return 12 and 5 items, mList holds
                            // 17.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getData().size() > 0) {
                                    mList.addAll(bean.getData());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty view replaces the grid only when no items are held at all.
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
                        // A non-200 product reply undoes the page step the same way a network
                        // failure does.
                        completeFailedPage();
                    }
                    break;
                case 1://获取分类
                    if (jsonObject.optInt("code") == 200) {
                        pclassInfo = gson.fromJson(jsonObject.toString(), ProductClassifyBean.class);
                        // stringList is refilled only when the reply has categories; an empty
                        // reply keeps the previous names.
                        if (pclassInfo.getData().size() > 0) {
                            stringList.clear();
                            for (int i = 0; i < pclassInfo.getData().size(); i++) {
                                stringList.add(pclassInfo.getData().get(i).getName());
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
            AppTools.toast("网络异常");
            // Only a failed product page (code 0) touches paging; a failed category request just
            // shows the toast.
            if (what == 0) {
                completeFailedPage();
            }
        }
    };

    private void callHttp() {
        // Each call sends the current id, p and order with a fixed page size of 12.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/shop/product", RequestMethod.POST);
        request.add("class_id", id);
        request.add("page", p);
        request.add("order", order);
        request.add("page_size", 12);
        CallServer.getRequestInstance().add(ShopSelectAct.this, 0, request, objectListener, true, loading);
    }

    /**
     * Ends whichever animation is running; for a page after the first it also steps p back, so the
     * next load-more asks for the same page again. Example: load-more raises p from 2 to 3, the
     * request fails, and p returns to 2.
     */
    private void completeFailedPage() {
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
        adapter = new ShopSelectAdapter(this, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true); //是否下啦加载
        rcyview.setLoadMoreEnabled(true); //是否上拉记载
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            // Refresh and load-more both set loading to false before requesting; refresh restarts
            // at page 1, while load-more asks for the next page.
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


    /**
     * The two tabs toggle their popups with flag1 and flag2, and opening one tab closes the
     * other's popup and resets its flag.
     */
    @OnClick({R.id.ic_back, R.id.rb_shop_select, R.id.rb_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.rb_shop_select://商城精选
                // Tapping the category tab turns it white, greys the sort tab and closes the sort
                // popup; flag2 is set so the sort tab opens its popup on its next tap.
                rbShopSelect.setBackgroundColor(getResources().getColor(R.color.white));
                rbSort.setBackgroundColor(getResources().getColor(R.color.app_bg));
                if (sortPop != null) {
                    sortPop.dismiss();
                }
                flag2 = true;
                // With no category names loaded, a toast is shown and flag1 is left unchanged.
                if (stringList.size() == 0){
                    AppTools.toast("暂无精选");
                    break;
                }
                // flag1 true means the drop-down counts as closed, so the tap opens it; otherwise
                // the tap closes it. The flag flips in both branches, so taps alternate.
                if (flag1) {
                    showShopPop();
                    flag1 = false;
                } else {
                    if (popWindowUtils != null) {
                        popWindowUtils.dismiss();
                    }
                    flag1 = true;
                }
                break;
            case R.id.rb_sort://排序
                //取消遮罩
                if (popWindowUtils != null) {
                    popWindowUtils.dismiss();
                }
                flag1 = true;
                rbShopSelect.setBackgroundColor(getResources().getColor(R.color.app_bg));
                rbSort.setBackgroundColor(getResources().getColor(R.color.white));
                if (flag2) {
                    showSortPop();
                    flag2 = false;
                } else {
                    if (sortPop != null) {
                        sortPop.dismiss();
                    }
                    flag2 = true;
                }
                break;
        }
    }

    /**
     * flag1 and flag2 record whether the next tap on the category or sort tab should open its
     * popup; both start true.
     */
    boolean flag1 = true;
    boolean flag2 = true;

    /**
     * 商城精选弹窗布局
     */
    private void showShopPop(){
        // A new popup is built on each open and stored in popWindowUtils, so the tab handlers and
        // the product reply can dismiss it.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popWindowUtils.setFocusables(true);
                popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView listview = contentView.findViewById(R.id.listview);
                // The list reads stringList directly, so it shows the names from the latest
                // category reply.
                ArrayAdapter<String> arrayAdapter  = new ArrayAdapter<String>(ShopSelectAct.this,R.layout.item_text_view,stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                        // position indexes pclassInfo's data, which matches stringList because the
                        // names were copied from that data in order.
                        id = pclassInfo.getData().get(position).getId();
                        product_select_name.setText(pclassInfo.getData().get(position).getName());
                        // loading goes back to true so the category switch is requested like the
                        // first load.
                        loading = true;
                        // The reply closes this popup, so the next tap on the tab opens it again.
                        flag1 = true;
                        // 切换分类后从第一页重新加载
                        p = 1;
                        callHttp();
                    }
                });
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(rbShopSelect);
    }

    /**
     * Request code 1 routes the reply to the category branch; false is passed where product
     * requests pass loading.
     */
    private void callFenleiHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/shop/product_class", RequestMethod.POST);
        CallServer.getRequestInstance().add(ShopSelectAct.this, 1, request, objectListener, true, false);
    }

    /**
     * 排序弹窗布局
     */
    private void showSortPop(){
        // Uses the same popup layout as the category drop-down, anchored under the sort tab; its
        // content callback only sets width, focus and soft-input mode.
        sortPop = new PopWindowUtils(this);
        sortPop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                sortPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                sortPop.setFocusables(true);
                sortPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }).setConView(R.layout.shop_select_pop_view).showDropDown(rbSort);
    }


}
