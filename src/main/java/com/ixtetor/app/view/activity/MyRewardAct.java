/*
 * Shows a paged coupon list driven by two values, the page number and the is_use flag. The tab
 * listener, both pull directions and the first load in onCreate set those values and then call
 * callHttp. Every reply goes to objectListener, which replaces the rows on page 1 and appends them
 * on later pages, then redraws through the shared adapter. A failed request steps the page counter
 * back, so the next pull up asks for the same page again.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyRewardBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.MyRewardAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的优惠券: the user's coupons from user/my_coupons, in two tabs, 未使用 (is_use "0") and 已使用
 * (is_use "1"). Pull down reloads the first page, pull up loads the next one.
 */
public class MyRewardAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Unbinder unbinder;
    /**
     * The same list object is handed to MyRewardAdapter in onCreate and is only changed in place,
     * never reassigned, so notifyDataSetChanged is enough to redraw it.
     */
    private final List<MyRewardBean.ResultBean> list = new ArrayList<>();
    private MyRewardAdapter adapter;
    /**
     * Pages start at 1, and page 1 means a fresh load: onSucceed clears the rows before adding the
     * reply's rows.
     */
    private int page = 1;
    private String isUse = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        unbinder = ButterKnife.bind(this);
        titleName.setText("我的优惠券");
        adapter = new MyRewardAdapter(this, list, 1);
        plListview.setAdapter(adapter);
        // With llNoData as the empty view, it takes the list's place whenever the adapter has no
        // rows, for example after a tab whose first page returns no result.
        plListview.setEmptyView(llNoData);
        // BOTH turns on pull down and pull up; the listener below maps them to resetting the page
        // and advancing it.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request is sent, and onFailed steps it back if
                // the request fails.
                page++;
                callHttp();
            }
        });
        xtablayout.addTab(xtablayout.newTab().setText("未使用"));
        xtablayout.addTab(xtablayout.newTab().setText("已使用"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab position 0 maps to "0" and any other position maps to "1". The page is reset
                // so the new tab's reply replaces the old tab's rows instead of being appended to
                // them.
                isUse = tab.getPosition() == 0 ? "0" : "1";
                page = 1;
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // The first load asks for page 1 with isUse "0", which matches the first tab.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/my_coupons", RequestMethod.POST);
        request.add("page", page);
        request.add("is_use", isUse);
        // The listener never reads the request code 0. The final flag is page == 1, so it is true
        // for a tab switch or pull down and false when loading, say, page 3.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, page == 1);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的优惠券", jsonObject.toString());
            // onDestroy's unbind sets plListview to null, so a reply that arrives after the screen
            // is gone stops here before it touches any view.
            if (plListview == null) {
                return;
            }
            // The pull indicator is ended before the code is checked, so it also stops when the
            // reply carries an error code.
            plListview.onRefreshComplete();
            if (jsonObject.optInt("code") == 10000) {
                MyRewardBean bean = new Gson().fromJson(jsonObject.toString(), MyRewardBean.class);
                // Page 1 replaces the rows. For example, switching tabs after scrolling to page 3
                // clears the old tab's rows before the new ones are added.
                if (page == 1) {
                    list.clear();
                }
                // A null result adds nothing. On page 1 the list has just been cleared, so the
                // empty view shows.
                if (bean.getResult() != null) {
                    list.addAll(bean.getResult());
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // This undoes the advance made by pull up, for example 3 back to 2, so the next pull
            // up requests page 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            if (plListview != null) {
                plListview.onRefreshComplete();
            }
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        ActivityUtils.pop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null, and a late reply is stopped by the plListview
        // check in onSucceed.
        unbinder.unbind();
    }
}
