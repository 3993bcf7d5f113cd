/*
 * Shows a paged, filterable job list for one category id, with a search button, category and
 * attribute filter panels, and an empty-state view. onCreate reads the launch extras, sets up the
 * recycler, and fires three GET requests: the list, the category tree and the filter tabs. All
 * responses go through one listener, which dispatches on the request code. Refresh and load-more
 * change the page counter p before each list request, and a failed load-more rolls it back.
 * Confirming the filter panel rebuilds an attribute JSON string and may switch the category id. It
 * refetches the filter tabs only when the id changes, then reloads page 1.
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
import com.ixtetor.app.bean.HomeStoreListBean;
import com.ixtetor.app.bean.SelectorBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.AddressInfo;
import com.ixtetor.app.mine.AllResumeActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.SearchAct;
import com.ixtetor.app.view.adapter.HomeStoreAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

public class HomeStoreListActivity extends BaseActivity implements MultiClassView.OnConfirmListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tabclass)
    TabClassView tabclass;
    @BindView(R.id.multview)
    MultiClassView multiClassView;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;

    /**
     * Launch mode from the intent; values 5 and 6 hide the search button.
     */
    private int status;
    private String sencendName;
    private String title = "";
    /**
     * Category id sent with the list and tab requests; it starts from the intent (0 if absent) and
     * onConfirm may replace it.
     */
    private int cId;
    /**
     * One-based page number; the list response handler treats 1 as replace-the-list and anything
     * higher as append.
     */
    private int p = 1;
    /**
     * Passed as the last argument of the list request; it stays true for the first load and is set
     * to false by refresh and load-more.
     */
    boolean isLoading = true;
    private HomeStoreAdapter adapter;
    /**
     * The rows handed to the adapter; item clicks index into this list and notifyDataSetChanged is
     * called after each change.
     */
    private List<HomeStoreListBean.ResultBean.DataBean> mList = new ArrayList<>();
    private int sencendCId;
    String key = "";
    String attr_id = "";
    String attr_value = "";
    List<AddressInfo.ResultBean.AreaListBean> provinceList = new ArrayList<>();
    List<HomeFenleiBean.ResultBean> fenleiList = new ArrayList<>();


    /**
     * JSON array text of the chosen attribute filters, filled by onConfirm; empty until the first
     * confirm.
     */
    String attr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_store_list2);
        ButterKnife.bind(this);
        // Made visible here and again in the else branch below, so the search icon also shows when
        // there is no intent.
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.search_btn_white);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            status = getIntent().getIntExtra("status", 0);
            cId = getIntent().getIntExtra("cId", 0);
            key = getIntent().getStringExtra("content");
            attr_id = getIntent().getStringExtra("attr_id");
            attr_value = getIntent().getStringExtra("attr_value");


            // Without a title extra, the title falls back to the search-results text, which the
            // category handler later compares against.
            if (!StringUtil.isEmpty(title)) {
                titleName.setText(title);
            } else {
                titleName.setText("搜索结果");
            }

            if (status == 5 || status == 6) {
                titleRightBtn.setVisibility(View.GONE);
            } else {
                titleRightBtn.setVisibility(View.VISIBLE);
            }

            // Only category 2 gets the second right button. It has its own listener here because
            // onViewClicked's @OnClick covers just the back and search buttons.
            if (cId == 2) {
                titleRightBtn2.setImageResource(R.mipmap.ic_resume2);
                titleRightBtn2.setVisibility(View.VISIBLE);
                titleRightBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.push(HomeStoreListActivity.this, AllResumeActivity.class);
                    }
                });
            }
        }

        // The recycler and adapter must exist before the list response can arrive, since the
        // handler writes to both.
        initRecycler();
        callHttp();
        callFenleiHttp();
        getAddress();

        selectorHttp();
        // Links the tab strip to the filter panel, and makes this activity the panel's confirm
        // callback, which is where filter changes enter.
        tabclass.setMultiClassView(multiClassView);
        multiClassView.setOnConfirmListener(this);
    }

    private void getAddress() {
        multiClassView.parseAddress();
    }


    private void callHttp() {
//        cid 分类id(必传)
//        key 关键词
//        attr_id 属性id
//        attr_value 属性值
//        page 页码
//        page_size 每页条数

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/search_attr", RequestMethod.GET);
        // key, attr_id and attr_value come straight from the intent and are resent on every page;
        // attr is added only after onConfirm has run.
        request.add("cid", cId);
        request.add("key", key);
        request.add("attr_id", attr_id); //属性ID
        request.add("attr_value", attr_value);//属性值
        request.add("attr", attr);

        request.add("page", p);
        // Fixed page size of 15, so load-more asks for rows 16–30 when p is 2.
        request.add("page_size", 15);
        // Request code 0 routes the response to the list branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    public void selectorHttp(){
        Request<JSONObject> selectorRequest = NoHttp.createJsonObjectRequest("https://api.example/api/job/is_search", RequestMethod.GET);
        selectorRequest.add("cid", cId);
        // Code 3 routes the answer to the tab-filling branch; the last argument is always false
        // for this request.
        CallServer.getRequestInstance().add(this, 3, selectorRequest, objectListener, true, false);
    }

    private void initRecycler() {
        adapter = new HomeStoreAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 so the success handler clears mList before
                // adding rows.
                p = 1;
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request; onFailed lowers it again if that page fails, so
                // the next load-more asks for the same page.
                p = p + 1;
                isLoading = false;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new HomeStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // The id is sent as a string while cid stays an int, and both come from the
                // clicked row and the current category.
                intent.putExtra("id", "" + mList.get(i).getId());
                intent.putExtra("cid", cId);
                ActivityUtils.push(HomeStoreListActivity.this, BrandJoinDetailActivity.class, intent);
            }
        });
        adapter.setType(0);
        rcyview.setAdapter(adapter);
    }

    private void callFenleiHttp() {
        Request request = NoHttp.createJsonObjectRequest("https://api.example/api/job/cate", RequestMethod.GET);
        // Code 2 routes the category tree response to the branch that feeds the filter panel.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * Handles every request started here; the what code chosen at request time (0 list, 2
     * categories, 3 tabs) selects the branch.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("行业招聘", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // 10000 is the only code handled as success; any other code shows the server's
                    // message.
                    if (jsonObject.optInt("code") == 10000) {
                        HomeStoreListBean bean = gson.fromJson(jsonObject.toString(), HomeStoreListBean.class);
                        // On page 1 the list is replaced, for example after a refresh. On later
                        // pages, rows are appended only when the page has any, and the load-more
                        // spinner is ended either way.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult().getData());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getResult().getData().size() > 0) {
                                mList.addAll(bean.getResult().getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The empty view shows only when nothing has been loaded at all. An empty
                        // later page leaves the existing rows visible.
                        if (mList.size() == 0) {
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
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // On success this reloads from the first page and shows the server
                        // message.
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {

                        HomeFenleiBean bean = gson.fromJson(jsonObject.toString(), HomeFenleiBean.class);
                        fenleiList.clear();
                        fenleiList.addAll(bean.getResult());
                        List<String> fenleiString = new ArrayList<>();

                        fenleiString.clear();
                        List<HomeFenleiBean.ResultBean.ChildrenBean> fenleiListChild = null;
                        // Finds the children of the category whose id equals cId. If several
                        // match, the last one wins; if none match, null is handed to the panel.
                        for (int i = 0; i < fenleiList.size(); i++) {
                            if (fenleiList.get(i).getId() == cId) {
                                fenleiListChild = fenleiList.get(i).getChildren();
                            }
                        }

                        // Type 0 is used when the title shows the fallback search text (no title
                        // extra), and type 1 otherwise.
                        if ("搜索结果".equals(titleName.getText())) {
                            multiClassView.setType(0);
                        } else {
                            multiClassView.setType(1);
                        }

                        multiClassView.setFenleiListchild(fenleiListChild);

                        multiClassView.setFenleiList(fenleiList);

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;



                case 3:
                    // parseJSON comes from BaseActivity. Old tabs are cleared first, so an empty
                    // result leaves the strip empty and the panel keeps its previous items.
                    SelectorBean sbean=HomeStoreListActivity.this.parseJSON(response,SelectorBean.class);
                    if(sbean.getCode()==10000){
                        tabclass.clearData();
                        List<SelectorBean.ResultBean> arr = sbean.getResult();
                        if(arr.size()>0){
                            tabclass.setTabItemData(arr);
                            multiClassView.setTabItemData(arr);
                        }
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list requests reset the spinners. For example, if load-more moved p from 2 to 3
            // and failed, p returns to 2.
            if (what == 0) {
                if (p == 1) {
                    rcyview.completeRefresh();
                } else {
                    p = p - 1;
                    rcyview.completeLoadMore();
                }
            }
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };


    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        // Only the back and search buttons reach here. The second right button uses the listener
        // set in onCreate.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                ActivityUtils.push(HomeStoreListActivity.this, SearchAct.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onConfirm(Map<String, Object> m) {
        // attr属性, json格式, attr_id 属性id, attr_value 属性值 多个用逗号分隔

        org.json.JSONArray ar = new org.json.JSONArray();

        // -1 means nothing was chosen at that level; a chosen child category takes priority over
        // its parent.
        int class1_cid=multiClassView.selected_class==null?-1:multiClassView.selected_class.getId();
        int class2_cid=multiClassView.selectedchild_class==null?-1:multiClassView.selectedchild_class.getId();
        // Each map entry becomes one attribute object, as long as its key matches a tab name.
        for(Map.Entry<String, Object> entry : m.entrySet()){
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            parseAttr(ar,mapKey,mapValue);
        }

        // Example: parent id 3 is chosen with no child, so cId becomes 3; with both chosen, the
        // child's id is used.
        if(class1_cid!=-1 || class2_cid!=-1){
            //职位有更改
            if(class2_cid!=-1){
                cId=class2_cid;
            }else{
                cId=class1_cid;
            }
        }
        attr=ar.toString();
        LogUtils.e("attr---:" , attr);
        // lastCid starts at -1, so the first confirm always refetches the tabs, and later confirms
        // do so only when the category changes.
        if(lastCid != cId){  //如果职位有变动重新请求
            selectorHttp();
        }
        lastCid = cId;

        // Filters apply from the first page; the list handler then replaces mList instead of
        // appending.
        p=1;
        callHttp();

    }
    /**
     * Category id used at the previous confirm, compared in onConfirm to decide whether to refetch
     * tabs.
     */
    public int lastCid=-1;

    /**
     * Appends to ar one {attr_id, name, attr_value} object for each tab whose name equals key.
     * Keys matching no tab add nothing, and duplicate tab names add several objects.
     */
    public void parseAttr(org.json.JSONArray ar,String key,Object Value){
        List<SelectorBean.ResultBean> tabItemData = multiClassView.getTabItemData();
        for(int i=0;i<tabItemData.size();i++){
            //如果key为name的话，那么取出当前对应key的项，拼接即可
            if(key.equals(tabItemData.get(i).getName())){
                SelectorBean.ResultBean item = tabItemData.get(i);
                org.json.JSONObject obj = new org.json.JSONObject();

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
