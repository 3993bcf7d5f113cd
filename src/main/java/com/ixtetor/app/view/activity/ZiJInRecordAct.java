/*
 * Shows a paged list of capital records fetched with the stored token. page holds the page to
 * fetch: pull-down resets it to 1 and empties the list, pull-up advances it, and each fetch sends
 * it as p. Replies go to objectListener, which appends a non-empty page to myList, the list the
 * adapter shows, and ends the refresh animation on every outcome.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CapitalRecordBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.MyZiJinHistoryAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描  述：资金记录
 */

public class ZiJInRecordAct extends AppCompatActivity {

    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.include_tv_cancel)
    TextView includeTvCancel;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.include_iv_btn)
    ImageView includeIvBtn;
    @BindView(R.id.include_ll_record)
    LinearLayout includeLlRecord;
    @BindView(R.id.include_tv_tab1)
    TextView includeTvTab1;
    @BindView(R.id.include_tv_tab2)
    TextView includeTvTab2;
    @BindView(R.id.include_ll_top)
    LinearLayout includeLlTop;
    @BindView(R.id.include_iv_right)
    ImageView includeIvRight;
    @BindView(R.id.actionbar_tv_right)
    TextView actionbarTvRight;
    @BindView(R.id.actionbar_ll_right)
    LinearLayout actionbarLlRight;
    @BindView(R.id.include_rl_bar)
    RelativeLayout includeRlBar;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Unbinder unbinder;
    /**
     * Holds only the latest parsed reply; rows accumulate in myList instead.
     */
    private CapitalRecordBean recordBean = new CapitalRecordBean();
    /**
     * Shared with the adapter, so each change must be followed by notifyDataSetChanged.
     */
    private List<CapitalRecordBean.DataBean.ListBean> myList = new ArrayList<>();
    private MyZiJinHistoryAdapter adapter;
    /**
     * Starts at 1 and never goes below it; onFailed undoes a failed pull-up's increment.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_jin_record);
        unbinder = ButterKnife.bind(this);
        actionbarTvTitle.setText("资金记录");
        callHttp();
        initView();
        initEvent();
    }

    private void initView() {

        adapter = new MyZiJinHistoryAdapter(ZiJInRecordAct.this, myList);
        plListview.setAdapter(adapter);
        // BOTH turns on pull-down and pull-up, the two callbacks below.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Clearing before the request keeps page 1 from being appended after old rows.
                myList.clear();
                adapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request so p names the next page, e.g. 2 after the first load.
                page++;
                callHttp();
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://host-two.example/api/user/capital_record", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", page);
        CallServer.getRequestInstance().add(ZiJInRecordAct.this, 0, request, objectListener, true, true);
    }

    private void initEvent() {
        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.pop(ZiJInRecordAct.this);
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("资金记录", jsonObject.toString());
            // Here success is code 1, and the error text comes from str.
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                recordBean = gson.fromJson(jsonObject.toString(), CapitalRecordBean.class);

                // An empty page adds nothing; the ListView shows the empty view only while the
                // adapter has no rows, so an empty page 3 after two full pages leaves the list as
                // it is.
                if (recordBean.getData().getList().size() > 0) {
                    myList.addAll(recordBean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    plListview.setEmptyView(llNoData);
                }
                // Called on both branches so the pull indicator always stops.
                plListview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                plListview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Example: a pull-up raises page from 2 to 3 and the fetch fails; page returns to 2,
            // so the next pull-up asks for 3 again. Page 1 is kept as is.
            if (page > 1) {
                page--;
            }
            AppTools.toast("网络请求失败");
            plListview.onRefreshComplete();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the Unbinder kept from onCreate.
        unbinder.unbind();
    }
}
