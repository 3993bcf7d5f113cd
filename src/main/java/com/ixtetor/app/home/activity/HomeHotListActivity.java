/*
 * Shows a paged job list and lets the user filter it by category and attributes. The "title" extra
 * selects the endpoint: "悬赏推荐" uses job_com with an attr filter, and any other title uses hots. A
 * single listener dispatches on the request code. Code 0 fills the list, code 2 gives the category
 * list to the MultiClassView, and code 3 gives the filter tabs to both tabclass and
 * multiClassView. When the user confirms in the MultiClassView, onConfirm rewrites cId and attr,
 * refetches the tabs if the category changed, and reloads page 1. callHttp reads p, cId and attr
 * each time it builds a request.
 */
package com.ixtetor.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeFenleiBean;
import com.ixtetor.app.bean.HomeHotsListBean;
import com.ixtetor.app.bean.SelectorBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.adapter.HomeHotListAdapter;
import com.ixtetor.app.mine.AddressInfo;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.SearchAct;
import com.ixtetor.app.view.customview.multeselector.MultiClassView;
import com.ixtetor.app.view.customview.multeselector.TabClassView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类代表：
 * 1，热门职位列表
 * 2，悬赏推荐
 */

public class HomeHotListActivity extends BaseActivity implements MultiClassView.OnConfirmListener {


    /**
     * Decides both the endpoint in callHttp and the adapter type in initRecycler. It is compared
     * with equals, so it must be set before either method runs.
     */
    private String title = "";
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.tabclass)
    TabClassView tabclass;
    @BindView(R.id.multview)
    MultiClassView multiClassView;

    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * The 1-based page number sent as "page". A successful response on page 1 replaces the list,
     * and higher pages are appended.
     */
    private int p = 1;
    boolean isLoading = true;
    /**
     * The cId of the last confirmed filter. It starts at -1, so the first confirm always refetches
     * the filter tabs.
     */
    public int lastCid = -1;
    /**
     * Starts from the int extra "cId", defaulting to 0, and is sent as "cid" to the list and
     * is_search requests. onConfirm may replace it.
     */
    private int cId;

    @BindView(R.id.title_view)
    LinearLayout titleView;
    private HomeHotListAdapter adapter;
    private List<HomeHotsListBean.ResultBean.DataBean> mList = new ArrayList<>();
    /**
     * Rebuilt by every callHttp call. Only the most recent list request is kept here.
     */
    private Request<JSONObject> request;

    List<AddressInfo.ResultBean.AreaListBean> provinceList = new ArrayList<>();
    List<HomeFenleiBean.ResultBean> fenleiList = new ArrayList<>();
    private String sencendName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_hot_list);
        ButterKnife.bind(this);
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.search_btn_white);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            // Reads the extra as an int with a default of 0. This is not a string extra.
            cId = getIntent().getIntExtra("cId",0);
            titleName.setText(title);
            tabclass.setVisibility(View.GONE);

        }
        // Three requests start here: the list (what 0), categories (what 2) and filter tabs (what
        // 3). Their responses may arrive in any order because each goes to its own case.
        callHttp();
        callFenleiHttp();
        initRecycler();

        selectorHttp();
        //自定义view
        multiClassView.parseAddress();
        tabclass.setMultiClassView(multiClassView);
        multiClassView.setOnConfirmListener(this);

    }


    /**
     * A JSON array string built by onConfirm. It stays empty until the first confirm and is only
     * sent to the "悬赏推荐" endpoint.
     */
    String attr ="";
    private void callHttp() {
        if (title.equals("悬赏推荐")) {
            request = NoHttp.createJsonObjectRequest("https://app.example/api/job/job_com", RequestMethod.GET);
            request.add("attr", attr);
        } else {
            request = NoHttp.createJsonObjectRequest("https://app.example/api/job/hots", RequestMethod.GET);
        }
        request.add("cid", cId);
        request.add("page", p);
        // Each request asks for 15 items on page p. For example, p = 3 sends page=3&page_size=15
        // along with the current cid.
        request.add("page_size", 15);

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        adapter = new HomeHotListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2); //设置刷新动画的类型
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p = 1;
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p is incremented before the request. If the request fails, onFailed decrements
                // it, so the same page is requested on the next load-more. For example, 2 becomes
                // 3, and a failure sets it back to 2.
                p++;
                callHttp();

            }
        });
        // Type 1 for reward mode and 2 for hot mode.
        if (title.equals("悬赏推荐")) {
            adapter.setType(1);
        } else {
            adapter.setType(2);
        }
        rcyview.setAdapter(adapter);
        // A row tap opens BrandJoinDetailActivity from HomeHotListAdapter itself (id, taskId).

    }


    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.title_right_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                // Both right-side title buttons open the same search screen.
                ActivityUtils.push(this, SearchAct.class);
                break;
            case R.id.title_right_btn2:
                ActivityUtils.push(this, SearchAct.class);
                break;
        }
    }

    //添加数据监听器
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("热门推荐", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        HomeHotsListBean bean = gson.fromJson(jsonObject.toString(), HomeHotsListBean.class);
                        // Page 1 clears mList and adds the new data. Later pages append the data
                        // only when it is non-empty. Each branch then finishes its own indicator
                        // before the adapter is notified.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult().getData());
                            rcyview.completeRefresh(); //设置刷新完成
                        } else {
                            if (bean.getResult().getData().size() > 0) {
                                mList.addAll(bean.getResult().getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        // The category list is replaced in place and handed to the MultiClassView
                        // after setType(0) is called on it.
                        HomeFenleiBean bean = gson.fromJson(jsonObject.toString(), HomeFenleiBean.class);

                        fenleiList.clear();
                        fenleiList.addAll(bean.getResult());
                        multiClassView.setType(0);
                        multiClassView.setFenleiList(fenleiList);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3://服务器分类获取
                    // The tab bar is cleared before new tabs are set, so tabs from a previous cId
                    // do not remain. If the result is empty, the tab bar stays empty while
                    // multiClassView keeps its earlier tab data.
                    SelectorBean sbean=parseJSON(response,SelectorBean.class);
                    int codes = sbean.getCode();
                    if (codes == 10000) {
                        tabclass.clearData();
                        List<SelectorBean.ResultBean> arr = sbean.getResult();
                        if (arr.size() > 0) {
                            tabclass.setTabItemData(arr);
                            multiClassView.setTabItemData(arr);
                        }
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the list request changes p and the refresh indicators. Failures of the category
            // and tab requests only show a toast.
            if (what == 0) {
                if (p == 1) {
                    rcyview.completeRefresh();
                } else {
                    p--;
                    rcyview.completeLoadMore();
                }
            }
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the toast.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }

    };

    /*
    请求职位分类
     */
    private void callFenleiHttp() {
        Request<JSONObject> request;
        request = NoHttp.createJsonObjectRequest("https://app.example/api/job/cate", RequestMethod.GET);

        // Sent with what 2, so the response is routed to the category case of the shared listener.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    public void selectorHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app.example/api/job/is_search", RequestMethod.GET);
        request.add("cid", cId);
        // Sent with what 3 and the current cId, so the filter tabs match the selected category.
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, false);
    }


    @Override
    public void onConfirm(Map<String, Object> m) {
        JSONArray ar = new JSONArray();
        int class1_cid = -1;
        int class2_cid = -1;
        for (Map.Entry<String, Object> entry : m.entrySet()) {
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            if ("分类1".equals(mapKey)) class1_cid = Integer.parseInt(mapValue.toString());
            if ("分类2".equals(mapKey)) class2_cid = Integer.parseInt(mapValue.toString());
            if ("地址".equals(mapKey)) {
                parseAttr(ar, mapKey, mapValue);
            }
            if ("租金/月".equals(mapKey))
                parseAttr(ar, mapKey, mapValue);
            if ("租期".equals(mapKey)) {
                parseAttr(ar, mapKey, mapValue);
            }
        }
        // The second-level category wins over the first. For example, {"分类1":"5","分类2":"12"} sets
        // cId to 12, and "分类1" alone gives 5. With neither key present, cId keeps its old value.
        if (class1_cid != -1 || class2_cid != -1) {
            if (class2_cid != -1) cId = class2_cid;
            else cId = class1_cid;

        }
        attr = ar.toString();
        LogUtils.e("attr---:", attr);
        // The filter tabs are refetched only when the category changed, because is_search takes
        // only cid.
        if (lastCid != cId) {
            selectorHttp();
        }
        lastCid = cId;
        // Resetting p makes the reloaded result replace the list instead of being appended.
        p = 1;
        callHttp();

    }

    /**
     * Finds the tab items from multiClassView whose name equals key and appends one
     * {"attr_id","name","attr_value"} object for each match. If no item matches, nothing is added,
     * and an object that throws JSONException is skipped.
     */
    public void parseAttr(JSONArray ar, String key, Object Value) {
        List<SelectorBean.ResultBean> tabItemData = multiClassView.getTabItemData();
        for (int i = 0; i < tabItemData.size(); i++) {
            if (key.equals(tabItemData.get(i).getName())) {
                SelectorBean.ResultBean item = tabItemData.get(i);
                JSONObject obj = new JSONObject();
                try {
                    obj.put("attr_id", item.getId());
                    obj.put("name", item.getName());
                    obj.put("attr_value", Value);
                    ar.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
