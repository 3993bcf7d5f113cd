/*
 * Shows the records for one id passed in the launching Intent, fetched with a single POST and
 * displayed through ContinuDocuDeatailAdapter over myList. onCreate reads the id, sends the
 * request, then attaches the adapter. A pull-down clears myList and fetches again with isLoading
 * set to false. objectListener appends the reply to myList and shows llNoData when nothing comes
 * back. Every tag-0 reply ends the refresh indicator, and so does a failure.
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

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ContinueDocuDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.ContinuDocuDeatailAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 跟单详情
 */
public class ContinueDocuDetailAct extends AppCompatActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.cd_record_listview)
    PullToRefreshListView cdRecordListview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private ContinuDocuDeatailAdapter mAdapter;
    int page = 1;
    /**
     * Passed as the last argument to CallServer.add. It is true for the first load and false once
     * a pull-down has happened.
     */
    boolean isLoading = true;
    /**
     * Changed in place by the refresh handler and the reply handler. The adapter is told about
     * changes through notifyDataSetChanged.
     */
    List<ContinueDocuDetailBean.DataBean> myList = new ArrayList<>();
    private ContinueDocuDetailBean bean;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_docu_detail);
        ButterKnife.bind(this);
        titleName.setText("跟单详情");
        if (getIntent() != null) {
            // Without the extra the id is -1, and that value is still posted as it is.
            id = getIntent().getIntExtra("id", -1);
        }

        LogUtils.e("======", "id: " + id);
        callHttp();
        initView();
    }

    private void initView() {
        mAdapter = new ContinuDocuDeatailAdapter(ContinueDocuDetailAct.this, myList);
        cdRecordListview.setAdapter(mAdapter);
        // Only PULL_FROM_START is set, so the pull-up callback below is left empty.
        cdRecordListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        cdRecordListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing before the new request stops onSucceed's addAll from adding the fresh
                // rows after the old ones. Notifying at once shows an empty list while the request
                // runs.
                myList.clear();
                mAdapter.notifyDataSetChanged();
                // Every later request, including further refreshes, passes false.
                isLoading = false;

                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

    /**
     * 获取跟单详情
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/plan/planWithDetais", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", id);
        // Tag 0 matches the only branch in objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    /**
     * 请求回调
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("跟单详情" + page, jsonObject.toString());
            switch (what) {
                case 0: //跟单详情列表
                    if (jsonObject.optInt("code") == 1) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(jsonObject.toString(), ContinueDocuDetailBean.class);
                        // Appends rather than replaces. The pull-down handler clears myList
                        // beforehand to get a fresh list.
                        myList.addAll(bean.getData());
                        // Example: an empty data array leaves the size at 0, so llNoData becomes
                        // the empty view and no notify happens.
                        if (myList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            cdRecordListview.setEmptyView(llNoData);
                        }
                        // Ends the pull-down indicator.
                        cdRecordListview.onRefreshComplete();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        cdRecordListview.onRefreshComplete();
                    }
                    break;

            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception's message, or its toString when the message is null, then ends
            // the refresh so the indicator does not stay visible.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            cdRecordListview.onRefreshComplete();
        }
    };
}
