/*
 * Shows a list of entries fetched from the server in a plain, non-refreshing list, and opens the
 * classify screen when any row is tapped. onCreate binds the views, sets up the list with its
 * adapter and starts getData. The GET response comes back through objectListener. On code 10000 it
 * parses the response and hands the data list to the adapter; on any other code it toasts the
 * server message. The back control closes the screen.
 */
package com.ixtetor.app.ad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdReleaseBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.adapter.AdReleaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

/**
 * 发布广告
 */
public class AdReleaseActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;

    /**
     * Created in onCreate before it is attached to the list; onSucceed later replaces its contents
     * through setNewData.
     */
    AdReleaseAdapter adReleaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adrelease);
        ButterKnife.bind(this);
        titleName.setText("发布广告");
        adReleaseAdapter = new AdReleaseAdapter(this);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the getData call in onCreate is the only
        // request this screen makes.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(adReleaseAdapter);
        getData();
        adReleaseAdapter.setOnItemClickListener(new AdReleaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                // The tapped position i is not used; every row opens the same screen with an empty
                // Intent.
                ActivityUtils.push(AdReleaseActivity.this, AdClassifyActivity.class, new Intent());
            }
        });
    }

    public void getData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-api.example/api/user/all_job", RequestMethod.GET);
        // Request id 0 is the value onSucceed switches on; a response under any other id falls
        // through the switch and does nothing.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    AdReleaseBean bean = parseJSON(response, AdReleaseBean.class);
                    // 10000 is the only code treated as success; in that case the whole data list
                    // replaces whatever the adapter held before.
                    if (bean.getCode() == 10000) {
                        List<AdReleaseBean.ResultBean.DataBean> data = bean.getResult().getData();
                        adReleaseAdapter.setNewData(data);
                    } else {
                        AppTools.toast(bean.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

}
