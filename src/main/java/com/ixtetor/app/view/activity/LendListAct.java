/*
 * Shows a ranking screen. onCreate posts the stored token to a rank endpoint. On success, the JSON
 * reply is parsed with Gson into LendlistBean, the user's rank and amount go into two text views,
 * and the items are appended to a list that backs LendListAdapter. Pulling down clears that list
 * and repeats the request. The Unbinder from ButterKnife.bind is released in onDestroy.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.LendlistBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.LendListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LendListAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.my_invest_amount)
    TextView myInvestAmount;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Unbinder bind;
    private int page = 1;
    /**
     * The adapter gets this same list instance, so addAll or clear here, followed by
     * notifyDataSetChanged, updates the rows on screen.
     */
    private List<LendlistBean.DataBean.ListBean> list = new ArrayList<>();
    private LendListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lendlist_view);
        // Must follow setContentView so the @BindView fields resolve; titleName is used right
        // after.
        bind = ButterKnife.bind(this);
        titleName.setText("出借榜单");
        list.clear();
        callHttp();
        initView();
    }
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app.example/api/project/rank", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // The request tag 0 is the value that onSucceed's switch matches on.
        CallServer.getRequestInstance().add(LendListAct.this, 0, request, objectListener, true, true);
    }
    /**
     * Holds the most recently parsed successful response.
     */
    private LendlistBean info;
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("出借榜单:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 1 counts as success; any other code shows the server's "str"
                    // message and just stops the refresh indicator.
                    if (jsonObject.optInt("code") == 1) {
                        info = gson.fromJson(jsonObject.toString(), LendlistBean.class);
                        // Appending "" turns each value into a String, so setText receives text.
                        ranking.setText(info.getData().getUser().getRank() + "");
                        myInvestAmount.setText(info.getData().getUser().getAmount() + "");
                        // Items are appended, not replaced; a pull-down clears the list first, so
                        // each refresh shows one response's items.
                        list.addAll(info.getData().getList());
                        // With zero items, llNoData becomes the list's empty view, so the
                        // placeholder shows instead of a blank list.
                        if (list.size() > 0)
                            mAdapter.notifyDataSetChanged();
                        else
                            plListview.setEmptyView(llNoData);
                        // onRefreshComplete runs on every branch, including the failure callback,
                        // so the pull indicator always stops.
                        plListview.onRefreshComplete();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        plListview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
            // Network or parse failures show one generic toast, whatever the cause.
            AppTools.toast("加载失败");
            plListview.onRefreshComplete();
        }
    };

    private void initView() {
        mAdapter = new LendListAdapter(this,list);
        plListview.setAdapter(mAdapter);
        // Only pulling from the top starts a refresh, so onPullUpToRefresh is left empty.
        plListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // The list is cleared and the view notified before the request, so old rows vanish
                // at once and are not duplicated when the response's addAll runs.
                list.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        // The back button closes this screen through ActivityUtils.pop.
        ActivityUtils.pop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields; a second call would throw "Bindings already cleared."
        bind.unbind();
    }
}
