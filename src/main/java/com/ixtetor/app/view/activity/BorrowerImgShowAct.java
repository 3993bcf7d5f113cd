/*
 * Shows a project's images in a two-column grid, loaded by the project id from the intent.
 * onCreate shows the refresh spinner and calls callHttp. On a successful reply the JSON is parsed
 * into ProductDetailInfo, imgList is replaced, the grid or the empty view is shown, and initView
 * builds a fresh adapter. A pull to refresh clears the list and calls callHttp again, and tapping
 * an image opens ImgAct with the whole list and the tapped position.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ProductDetailInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.BorrowerImgAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BorrowerImgShowAct extends AppCompatActivity {
    Unbinder unbinder;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.rcyview)
    RecyclerView rcyview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String id;
    private BorrowerImgAdapter mAdapter;
    private ProductDetailInfo info;
    /**
     * Starts empty and is replaced by the parsed list on each successful load, so it never holds
     * items from two replies.
     */
    private List<ProductDetailInfo.DataBean.ImgListBean> imgList = new ArrayList<>();
    private ImageView head_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borrower_img_view);
        unbinder = ButterKnife.bind(this);
        titleName.setText("相关资料");
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner stays visible until the first reply; both success and failure paths turn it
        // off.
        swipeLayout.setRefreshing(true);

        // A missing extra gives null, which is then sent as the id parameter.
        id = getIntent().getStringExtra("id");

        callHttp();
        refreshLayout();
    }

    /**
     * Runs after every successful load, building a new adapter and layout manager each time and
     * discarding the previous ones.
     */
    private void initView() {

        mAdapter = new BorrowerImgAdapter(imgList);
        mAdapter.openLoadAnimation(2);
        rcyview.setLayoutManager(new GridLayoutManager(this, 2));
        initAdapter();

    }

    private void initAdapter() {
        rcyview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // info is assigned before initView ever runs, so by the time an item can be tapped
                // it is non-null; the check covers a reply without a data object.
                if (info.getData() != null) {
                    Intent intent = new Intent();
                    // Sends the full image list and the tapped index so ImgAct can open at that
                    // image.
                    intent.putExtra("imgData", (Serializable) info.getData().getImgList());
                    intent.putExtra("position", position);
                    ActivityUtils.push(BorrowerImgShowAct.this, ImgAct.class, intent);
                }
            }
        });
    }

    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/project_details", RequestMethod.POST);

        // The session token comes from SharedInfo and is sent with the project id.
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", id);
        // what = 0 matches the single case in objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);

    }

    private void refreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the grid while the reload runs; mAdapter is still null until the first
                // successful load.
                imgList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                callHttp();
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
            LogUtils.e("图文说明", jsonObject.toString());
            // In this listener code 1 means success; otherwise the server's "str" field is
            // toasted.
            if (jsonObject.optInt("code") == 1) {
                swipeLayout.setRefreshing(false);
                Gson gson = new Gson();
                switch (what) {

                    case 0:

                        info = gson.fromJson(jsonObject.toString(), ProductDetailInfo.class);
                        // imgList now points at the parsed list, which initView passes to the new
                        // adapter.
                        imgList = info.getData().getImgList();
                        // An empty list hides the grid and shows ll_no_data; for example, a reply
                        // with zero images shows only the empty view.
                        if (imgList.size() > 0) {
                            rcyview.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            rcyview.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        initView();

                        break;

                }
            } else {
                swipeLayout.setRefreshing(false);
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure only stops the spinner; no message is shown and the previous grid
            // stays as it was.
            swipeLayout.setRefreshing(false);
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(BorrowerImgShowAct.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }
}
