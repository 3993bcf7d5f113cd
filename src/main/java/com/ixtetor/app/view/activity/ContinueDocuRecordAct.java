/*
 * Shows a paged, pull-to-refresh list of plan records fetched from the server, and lets the user
 * cancel a record. onCreate binds the views, sends the first page request and wires the adapter.
 * Pulling down resets to page 1 and clears the list; pulling up asks for the next page. Every
 * reply goes to the one objectListener, which uses the request code to tell a list load (0) from a
 * cancel (1). A successful cancel restarts loading from page 1. The fields page, isLoading and
 * myList are shared by the refresh callbacks, callHttp and the listener, and myList is the same
 * list the adapter renders.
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
import com.ixtetor.app.bean.ContinueDocuRecordBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.ContinuDocuRecordAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContinueDocuRecordAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;

    @BindView(R.id.title_name)
    TextView titleName;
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

    /**
     * The next page number, sent as p. It starts at 1, goes up on pull-up, returns to 1 on
     * pull-down or a successful cancel, and goes back down by one when a later page fails to load.
     */
    int page=1;
    /**
     * Passed as the last flag of each list request. It is true only for the load from onCreate and
     * becomes false once the user pulls in either direction; nothing sets it back to true.
     */
    boolean isLoading=true;
    /**
     * Holds every page received so far. The adapter renders this same instance, so it is changed
     * in place and never replaced.
     */
    List<ContinueDocuRecordBean.DataBean.ListBean> myList=new ArrayList<>();
    private ContinuDocuRecordAdapter mAdapter;
    private ContinueDocuRecordBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_docu_record);
        ButterKnife.bind(this);
        titleName.setText("跟单记录");
        callHttp();
        initView();
    }

    private void initView() {
        mAdapter=new ContinuDocuRecordAdapter(ContinueDocuRecordAct.this,myList);
        cdRecordListview.setAdapter(mAdapter);
        cdRecordListview.setMode(PullToRefreshBase.Mode.BOTH);
        cdRecordListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clear before requesting, because the list branch appends and would otherwise add
                // page 1 after stale rows. Notify at once so the adapter stops drawing rows that
                // are gone.
                page=1;
                myList.clear();
                mAdapter.notifyDataSetChanged();
                isLoading=false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; onFailed steps it back. For example, if page 3
                // fails, page drops to 2 and the next pull-up asks for 3 again.
                page++;
                isLoading=false;
                callHttp();
            }
        });

        mAdapter.setClickListener(new ContinuDocuRecordAdapter.CancelPlanClickListener() {
            @Override
            public void cancelPlanWith(int position) {
                AppTools.toast("点击了： "+position);
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/plan/cancelPlanWith", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                // position indexes myList directly, so it has to match the adapter's row order.
                request.add("id",myList.get(position).getId());
                // Request code 1 sends the reply to the cancel branch of objectListener.
                CallServer.getRequestInstance().add(ContinueDocuRecordAct.this, 1, request, objectListener, true, true);

            }
        });

    }

    private void callHttp() {
        // Builds the list request for the current page using the stored token. The reply is
        // appended, so callers reset page and myList first when they want a fresh list.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/plan/planWith", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p",page);
        CallServer.getRequestInstance().add(ContinueDocuRecordAct.this, 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("跟单记录"+page,jsonObject.toString());
            switch (what){
                case 0:
                    // For these endpoints, code 1 means success; any other code shows the server's
                    // str message instead.
                    if (jsonObject.optInt("code")==1){
                        Gson gson = new Gson();
                        bean = gson.fromJson(jsonObject.toString(), ContinueDocuRecordBean.class);
                        // Appends this page's records. An empty page adds nothing, so a pull-up
                        // past the end leaves myList at its previous size.
                        myList.addAll(bean.getData().getList());
                        if (myList.size()>0){
                         mAdapter.notifyDataSetChanged();
                        }else {
                            // The no-data layout is attached as the list's empty view only when no
                            // records have arrived at all.
                            cdRecordListview.setEmptyView(llNoData);
                        }
                        // Both branches call onRefreshComplete so the pull indicator stops
                        // whatever the result.
                        cdRecordListview.onRefreshComplete();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                        cdRecordListview.onRefreshComplete();
                    }
                    break;

                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast(jsonObject.optString("str"));
                        // After a cancel the list reloads from page 1, so row positions match the
                        // server again.
                        page=1;
                        myList.clear();
                        mAdapter.notifyDataSetChanged();
                        callHttp();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only failed list loads past the first page roll page back; a failed cancel or
            // first-page load leaves it unchanged.
            if (what == 0 && page > 1) {
                page--;
            }
            cdRecordListview.onRefreshComplete();
            AppTools.toast("网络请求失败");
        }
    };


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

}
