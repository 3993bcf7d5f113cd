/*
 * Lets the user pick one or more child goods classes under the parent id passed in as pid2, adds
 * the picks to a list kept in SharedPreferences, and then opens CompanyEntryStep3Activity.
 * onCreate reads four Intent extras, sends a GET request for the children of pid2, and loads the
 * saved list into areaList. A response with code 10000 refills mList and builds the recycler over
 * it. Tapping confirm reads the isSelect flag of each mList item, appends new selections to
 * areaList as three-level entries, writes the whole list back, and moves to the next screen.
 */
package com.ixtetor.app.storeenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.gson.reflect.TypeToken;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.storeenter.adapter.SelectStoreGcArea3Adapter;
import com.ixtetor.app.storeenter.bean.EntrySelectAreaInfo;
import com.ixtetor.app.storeenter.bean.SelectStoreAreaChildFlBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*选择店铺经营类目*/
public class SelectStoreGCAreactivity3 extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Holds the child classes from the latest response. The same list instance is given to the
     * adapter, and the confirm handler reads each item's isSelect flag from it.
     */
    List<SelectStoreAreaChildFlBean.ResultBean> mList = new ArrayList<>();
    private SelectStoreGcArea3Adapter adapter;

    /**
     * Filled from Intent extras in onCreate. getStringExtra returns null for a missing extra, so
     * these "" defaults do not survive when the caller omits a key.
     */
    private String pid1 = "";
    private String pid2 = "";
    private String name1 = "";
    private String name2 = "";

    /**
     * Entries saved earlier under key "areaList" in the "save_list" preferences. New selections
     * are appended here, and the whole list is then written back, so entries build up across
     * visits to this screen.
     */
    List<EntrySelectAreaInfo> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_grade);
        ButterKnife.bind(this);
        titleName.setText("选择三级分类");
        finishBtn.setText("确认");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setTextColor(getResources().getColor(R.color.white));

        // Only pid2 is sent with the request. pid1, name1 and name2 are just copied into each
        // saved entry as the upper two levels.
        pid1 = getIntent().getStringExtra("pid1");
        pid2 = getIntent().getStringExtra("pid2");
        name1 = getIntent().getStringExtra("name1");
        name2 = getIntent().getStringExtra("name2");
        callhttp();
        getLableList();
    }

    /**
     * Replaces areaList with the stored list when one is found. Otherwise the empty list set at
     * declaration stays in place.
     */
    private void getLableList() {
        SharedPreferences peopleSharedPreferences = getSharedPreferences("save_list",
                Context.MODE_PRIVATE);
        String peopleListJson = peopleSharedPreferences.getString("areaList", "");
        if (peopleListJson != "") {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the full generic type, so Gson builds
            // EntrySelectAreaInfo objects instead of generic maps.
            areaList = gson.fromJson(peopleListJson,
                    new TypeToken<List<EntrySelectAreaInfo>>() {
                    }.getType());
        }
    }

    private void callhttp() {
        // Asks for type "goodsclass" with pid set to pid2. The request id 0 passed to add() is the
        // "what" value that onSucceed switches on.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Mlselection/index", RequestMethod.GET);
        request.add("type", "goodsclass");
        request.add("pid", pid2);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("选择区域3", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // The body is parsed only when code is 10000. Any other code shows the
                    // server's "message" field as a toast and leaves the list unchanged.
                    if (jsonObject.optInt("code") == 10000) {
                        SelectStoreAreaChildFlBean info = gson.fromJson(jsonObject.toString(), SelectStoreAreaChildFlBean.class);
                        // Clearing before addAll makes a repeated response replace the rows
                        // instead of appending to them.
                        mList.clear();
                        mList.addAll(info.getResult());
                        initRecycler();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's toString when it has no message, so the toast is never
            // empty.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * A new adapter is created on every successful response. Refresh and load-more are turned off
     * because the whole child list arrives in one response.
     */
    private void initRecycler() {
        adapter = new SelectStoreGcArea3Adapter(this, mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(linearLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);

    }

    @OnClick({R.id.finish_btn, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                // The ids and names of selected rows are collected in list order, and both lists
                // grow together, so index i in idList matches index i in nameList.
                List<String> idList = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                idList.clear();
                StringBuffer stringIds = new StringBuffer();
                StringBuffer stringNames = new StringBuffer();
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).isSelect()) {
                        idList.add(mList.get(j).getGc_id() + "");
                        nameList.add(mList.get(j).getGc_name());
                    }
                }


                // Joins with commas and leaves none after the last item. For example, selected ids
                // 5 and 8 give "5,8".
                for (int j = 0; j < idList.size(); j++) {
                    if (j == idList.size() - 1) {
                        stringIds.append(idList.get(j));
                        stringNames.append(nameList.get(j));
                    } else {
                        stringIds.append(idList.get(j) + ",");
                        stringNames.append(nameList.get(j)+ ",");
                    }

                }


                // Each selected child becomes its own EntrySelectAreaInfo holding a one-element
                // Info list with all three levels. Picking 2 children adds 2 entries, and each
                // repeats pid1, pid2, name1 and name2. A child already saved is not added again.
                for (int i = 0; i < idList.size(); i++) {
                    // Only element 0 of each stored entry's Info list is compared. This matches
                    // the one-element lists built below.
                    boolean saved = false;
                    for (EntrySelectAreaInfo old : areaList) {
                        saved = saved || idList.get(i).equals(old.getInfo().get(0).getId3());
                    }
                    if (saved) {
                        continue;
                    }
                    EntrySelectAreaInfo info = new EntrySelectAreaInfo();
                    List<EntrySelectAreaInfo.Info> childList = new ArrayList<>();
                    EntrySelectAreaInfo.Info cInfo = new EntrySelectAreaInfo.Info();
                    cInfo.setId1(pid1);
                    cInfo.setId2(pid2);
                    cInfo.setId3(idList.get(i));
                    cInfo.setName1(name1);
                    cInfo.setName2(name2);
                    cInfo.setName3(nameList.get(i));
                    childList.add(cInfo);
                    info.setInfo(childList);
                    areaList.add(info);
                }



                // Runs even when nothing is selected. Zero selections still rewrite the saved list
                // unchanged and move to the next screen.
                saveList(areaList);
                break;
            case R.id.ic_back:

                // Going back finishes without touching the saved list.
                finish();
                break;
        }
    }

    /**
     * Overwrites the "areaList" key with the serialized list. commit() writes synchronously, so
     * the new value is stored before the next screen is pushed.
     */
    private void saveList(List<EntrySelectAreaInfo> areaList) {
        SharedPreferences sp = getSharedPreferences("save_list", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String paramList1 = gson.toJson(areaList);
        LogUtils.e("=======", "paramList1:" + paramList1);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("areaList", paramList1);
        editor.commit();

        Class clazz5 = CompanyEntryStep3Activity.class;
        // Passes the "type" extra received by this screen on to the next one, using 0 when it is
        // absent.
        Intent intent = new Intent().putExtra("type", getIntent().getIntExtra("type", 0));
        ActivityUtils.push(SelectStoreGCAreactivity3.this, clazz5, intent);

    }



}
