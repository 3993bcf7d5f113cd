/*
 * Lists ad categories fetched once when the screen is created and opens AdsetActivity for the
 * tapped category, passing its id as "AdID". A "fromType" extra of 1 changes the title and keeps
 * only categories whose name contains "首页banner". Any other value, including the default -1 when
 * the extra is missing, shows every category. The adapter and the response handler share the data
 * list, which collects filtered rows before it is handed to the adapter.
 */
package com.ixtetor.app.ad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdClassifyBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.AdClassifyAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * des:推广分类
 */
public class AdClassifyActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;

    AdClassifyAdapter adClassifyAdapter;
    List<AdClassifyBean.ResultBean> data = new ArrayList<>();

    private int mFromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adclassify);
        ButterKnife.bind(this);
        // Kept in a field because the response handler reads it later to decide which categories
        // to keep.
        mFromType = getIntent().getIntExtra("fromType", -1);
        if (mFromType == 1) {
            titleName.setText("推荐推广");
        } else {
            titleName.setText("广告分类");
        }
        // The adapter is built on the same data list that onSucceed later fills.
        adClassifyAdapter = new AdClassifyAdapter(this, data);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(adClassifyAdapter);
        adClassifyAdapter.setOnItemClickListener(new AdClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdClassifyBean.ResultBean item, int position) {
                Intent intent = new Intent();
                intent.putExtra("AdID", item.getId());
                ActivityUtils.push(AdClassifyActivity.this, AdsetActivity.class, intent);
            }
        });
        // Loaded only once here, not on resume, so returning to this screen does not refetch.
        getData();

    }

    public void getData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/promote/ad_list", RequestMethod.POST);
        // Only one request is sent from this screen, so the listener does not look at the request
        // code.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The reply is parsed the same way for every request code.
            AdClassifyBean bean = parseJSON(response, AdClassifyBean.class);
            if (bean.getCode() == 10000) {
                // An empty result leaves the list as it was and does not call the adapter.
                if (bean.getResult().size() > 0) {
                    for (AdClassifyBean.ResultBean resultBean : bean.getResult()) {
                        // These log calls only trace the name, the fromType value and two name
                        // checks; they do not affect which rows are kept.
                        LogUtils.e("aa", resultBean.getName());
                        LogUtils.e("aa", "" + mFromType);
                        LogUtils.e("aa", (!resultBean.getName().equals("商城广告")) + "");
                        LogUtils.e("aa", (!resultBean.getName().equals("商城活动专区")) + "");
                        // Example: with fromType 1 and categories "首页banner1" and "商城广告", only the
                        // first is added; with fromType -1 both are added.
                        if (mFromType == 1) {
                            // only the home banner categories are offered for recommendation
                            if (resultBean.getName().contains("首页banner")) {
                                data.add(resultBean);
                            }
                        } else {
                            data.add(resultBean);
                        }
                    }
                    // data is not cleared first, so every reply handled here adds its rows to
                    // those added by earlier replies.
                    adClassifyAdapter.setNewData(data);
                }
            } else {
                AppTools.toast(bean.getMessage());
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
