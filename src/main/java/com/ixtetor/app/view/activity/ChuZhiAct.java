/*
 * Shows a customer-service screen titled "客服中心" with an intro text, a pull-to-refresh list of
 * service entries and working hours, all from one POST request without parameters. onCreate queues
 * callHttp before initView creates mAdapter, which the reply later notifies. A reply with code 1
 * is parsed into bean; its kefu entries are appended to myList, the list shared with the adapter.
 * A pull-down empties myList, turns isLoading off and requests again, so each load starts from an
 * empty list. Every reply path, success or failure, ends the pull indicator.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ChuZhiBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.KefuZhongxinAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @描述： 储值卡
 **/

public class ChuZhiAct extends AppCompatActivity {


    /**
     * 标题栏
     */
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * 返回按钮
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    /**
     * 保存
     */
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    /**
     * 标题栏布局
     */
    @BindView(R.id.title_view)
    LinearLayout titleView;
    /**
     * 空白页
     */
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    /**
     * 空白页txt
     */
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    /**
     * 空白页
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * 客服列表
     */
    @BindView(R.id.kefu_listview)
    PullToRefreshListView kefuListview;
    /**
     * 客服工作时间
     */
    @BindView(R.id.kefu_txt)
    TextView kefuTxt;
    /**
     * 客服简介
     */
    @BindView(R.id.kefu_intro_txt)
    TextView kefu_intro_txt;
    /**
     * KefuZhongxinAdapter实例
     */
    private KefuZhongxinAdapter mAdapter;
    /**
     * One inner list of strings per service entry, as parsed from kefu. The adapter reads this
     * same object.
     */
    List<List<String>> myList = new ArrayList<>();
    /**
     * 实体类
     */
    private ChuZhiBean bean;
    /**
     * Loading动画
     */
    boolean isLoading = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chu_zhi2);
        ButterKnife.bind(this);
        titleName.setText("客服中心");
        // The request is queued before initView builds the adapter its reply notifies.
        callHttp();
        initView();
    }

    /**
     * 联网请求
     */
    private void callHttp() {
        // The request carries no user or token fields.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app-server.example/api/walletRecord/recharge", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("储值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Success is code 1 here. Other codes show the server's "str" text.
                    if (jsonObject.optInt("code") == 1) {
                        bean = gson.fromJson(jsonObject.toString(), ChuZhiBean.class);
                        kefu_intro_txt.setText(bean.getData().getTop());
                        // This appends rather than replaces. Only the pull-down handler clears the
                        // list before reloading.
                        myList.addAll(bean.getData().getKefu());
                        // An empty kefu array attaches llNoData as the list's empty view instead
                        // of notifying.
                        if (myList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            //空白页
                            kefuListview.setEmptyView(llNoData);
                        }
                        // The pull indicator is stopped here and on the error paths.
                        kefuListview.onRefreshComplete();

                        // The working hours are set after the list has been updated.
                        kefuTxt.setText(bean.getData().getWorkingHours());

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        kefuListview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The exception is not shown; a fixed network-error text is shown instead.
            AppTools.toast("网络异常");
            kefuListview.onRefreshComplete();
        }
    };

    /**
     * 初始化
     */
    private void initView() {
        mAdapter = new KefuZhongxinAdapter(ChuZhiAct.this, myList);
        kefuListview.setAdapter(mAdapter);
        //下拉刷新
        kefuListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        kefuListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新逻辑
                myList.clear();
                mAdapter.notifyDataSetChanged();
                // Later loads pass false as the last request argument.
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    /**
     * Only ic_back is bound, so the switch has a single case.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
