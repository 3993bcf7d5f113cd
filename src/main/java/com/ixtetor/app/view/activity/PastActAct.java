/*
 * Shows a pull-to-refresh list of activities loaded by one POST request, and opens a web page when
 * an item is tapped. onCreate binds the views, starts the spinner, installs the touch and refresh
 * listeners, then calls callHttp. The reply reaches objectListener under request code 0. If the
 * data array is not empty, the list field is replaced with it and initView wraps a new adapter
 * around it; if the array is empty, the no-data panel is shown. mIsRefreshing is shared by the
 * refresh listener, the touch listener and both response callbacks.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HotActBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.adapter.HotActAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PastActAct extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rcyview)
    RecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Backing data for the adapter. onSucceed replaces this reference with the parsed array, so
     * the adapter has to be rebuilt in initView before it sees new data; the click listener always
     * reads whichever list is current.
     */
    List<HotActBean.DataBean> list = new ArrayList<>();
    /**
     * 适配器
     */
    private HotActAdapter mAdapter;

    /**
     * Set by a pull gesture and cleared by onSucceed or onFailed. While it is true, the touch
     * listener consumes every touch on the RecyclerView.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_act);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("往期活动");
        swipeLayout.setColorSchemeColors(Color.rgb(223, 37, 189));
        // Shows the spinner for the first load. onSucceed or onFailed turns it off.
        swipeLayout.setRefreshing(true);
        initRefreshLayout();
        callHttp();
    }

    /**
     * Runs after every non-empty successful load and builds a fresh adapter over the current list
     * each time. The decoration-count check stops repeated calls from stacking extra dividers.
     */
    private void initView() {

        mAdapter = new HotActAdapter(list);
        mAdapter.openLoadAnimation(null);
        DividerItemDecoration divider = new DividerItemDecoration(PastActAct.this,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(PastActAct.this, R.drawable.custom_divider));
        if (rcyview.getItemDecorationCount() == 0) rcyview.addItemDecoration(divider);
        rcyview.setLayoutManager(new LinearLayoutManager(PastActAct.this));
        initAdapter();
    }

    private void initRefreshLayout() {

        // Returning true consumes the event, so scrolling and item taps are blocked while a pull
        // refresh is in flight.
        rcyview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Empties the old data before the request goes out. On success the field is
                // pointed at the new array rather than refilled.
                list.clear();
                callHttp();
            }
        });
    }

    private void initAdapter() {

        rcyview.setAdapter(mAdapter);
        //设置监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Skips the tap when the list is empty. An item whose ext is an empty string opens
                // nothing; any other value is passed to WebViewMarkAct as the url, with the app
                // name as the title.
                if (list.size() > 0) {
                    String url = list.get(position).getExt();
                    if (!url.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("title", getString(R.string.app_name));
                        ActivityUtils.push(PastActAct.this, WebViewMarkAct.class, intent);
                    }

                }
            }
        });
    }

    private void callHttp() {
        String url = "https://app.example/api/index/carousel2";
        Request<JSONObject> request;
        request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        // Request code 0 routes the reply to the case 0 branch of objectListener.onSucceed.
        CallServer.getRequestInstance().add(PastActAct.this, 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<org.json.JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0:
                    // Only code 1 counts as success. For any other code, the spinner stops, the
                    // server's "str" message is shown as a toast, and the list on screen is left
                    // as it was.
                    if (jsonObject.optInt("code") == 1) {
                        mIsRefreshing = false;
                        swipeLayout.setRefreshing(false);
                        Gson gson = new Gson();
                        HotActBean newsBean = gson.fromJson(jsonObject.toString(), HotActBean.class);

                        // Example: three parsed items make list point to those three, initView
                        // wraps them in a new adapter, and notifyDataSetChanged redraws.
                        if (newsBean.getData().size() > 0) {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            list = newsBean.getData();
                            initView();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂时还没有活动哦");
                        }

                    } else {
                        mIsRefreshing = false;
                        swipeLayout.setRefreshing(false);
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure only stops the spinner and re-enables touches. No message is
            // shown, and the previous list stays visible.
            mIsRefreshing = false;
            swipeLayout.setRefreshing(false);
        }
    };

    @OnClick(R.id.actionbar_ll_left)
    public void onViewClicked() {
        ActivityUtils.pop(PastActAct.this);
    }
}
