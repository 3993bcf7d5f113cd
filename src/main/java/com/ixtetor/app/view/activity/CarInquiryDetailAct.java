/*
 * Shows the traffic-violation records of one vehicle, whose id arrives as the "carId" intent
 * extra, and lets the user pick one to pay for. onCreate binds the views, queues the request in
 * callHttp and then builds the list in initRecycler. objectListener parses a successful reply into
 * bean, refills mList in place and switches between the list and the empty view; every reply path
 * ends the refresh indicator. The adapter records the ticked row under the shared-preference key
 * "selectPosition", and the pay button reads that key to choose which record to pass to
 * MyTrafficVQApplyOrderAct.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CarInquiryDeailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.adapter.CarQdetailListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @描述： 查询详情页面
 */

public class CarInquiryDetailAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    /**
     * 标题栏布局
     */
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Built in initRecycler over mList. The listener calls notifyDataSetChanged on it, so it must
     * exist before any reply is handled.
     */
    private CarQdetailListAdapter adapter;
    /**
     * UID值
     */
    private String uid;
    /**
     * 车辆ID
     */
    private int carId ;
    /**
     * 实体类
     */
    private CarInquiryDeailBean bean;
    /**
     * The one list object handed to the adapter. It is cleared and refilled rather than replaced,
     * so the adapter keeps seeing the current rows.
     */
    List<CarInquiryDeailBean.DataBean> mList = new ArrayList<>();
    /**
     * Passed as the last argument of each request. It starts true for the first request, and a
     * pull-to-refresh sets it to false for every later one.
     */
    boolean isLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_detail);
        ButterKnife.bind(this);
        titleName.setText("车辆查询");
        // Without the extra, carId stays 0, and 0 is sent as the id.
        if (getIntent() != null){
            //获取车辆ID
            carId = getIntent().getIntExtra("carId", 0);
        }
        // The request is queued before initRecycler builds the adapter that its reply will notify.
        callHttp();
        initRecycler();
    }

    /**
     * Handles every reply to requests this screen queues. Only `what` 0 is acted on.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("查询违规车辆", jsonObject.toString());
            Gson gson = new Gson();
            // 0 is the `what` passed with the request in callHttp.
            switch (what){
                case 0:
                    // Only code 200 is treated as success. Any other code shows the server's
                    // "message" and leaves the current rows as they are.
                    if (jsonObject.optInt("code") == 200){
                        try {
                            // If parsing fails, the rest of this block is skipped; the catch below
                            // ends the refresh and redraws the list.
                            bean = gson.fromJson(jsonObject.toString(), CarInquiryDeailBean.class);
                            //完成刷新
                            rcyview.completeRefresh();
                            // Clearing first makes a refresh replace the rows instead of appending
                            // to them.
                            mList.clear();
                            // The reloaded rows are all unticked, so the stored pick is dropped too.
                            SPUtil.putAndApply(CarInquiryDetailAct.this, "selectPosition", -1);
                            mList.addAll(bean.getData());
                            // If data comes back as an empty array, the list is hidden and the
                            // no-data layout appears with its text. One or more records show the
                            // list again.
                            if (mList.size() == 0){
                                rcyview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                nodataTxt.setText("该车辆暂无违规信息");
                            }else {
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }
                            // Runs on both branches, so rows from an earlier load disappear when
                            // the new result is empty.
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                            rcyview.completeRefresh();
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        rcyview.completeRefresh();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Ends the pull indicator so the list can be pulled again. The toast falls back to
            // toString when the exception carries no message.
            rcyview.completeRefresh();
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    /**
     * 查询车辆违章记录
     */
    private void callHttp() {
        // Without stored user info, no request is sent and the login screen opens instead.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            Request<JSONObject> getRequest = NoHttp.createJsonObjectRequest("https://app-server.example/api/user/wz_lists", RequestMethod.POST);
            getRequest.add("uid", uid);
            getRequest.add("token", SharedInfo.getInstance().gettToken());
            getRequest.add("id",carId);
            // Request code 0 selects the matching case in objectListener.
            CallServer.getRequestInstance().add(this, 0, getRequest, objectListener, true, isLoading);
        } else {
            ActivityUtils.push(this, LoginAct.class);
        }
    }


    /**
     * 初始化RecycleView,设置样式
     */
    private void initRecycler() {
        adapter = new CarQdetailListAdapter(this,mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        //设置上拉、下拉刷新
        rcyview.setRefreshEnabled(true);
        // Only pull-down refresh is used, and onLoadMore below is left empty.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);


        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Later requests go out with isLoading false.
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }


    /**
     * Both the back button and the pay button come here, told apart by view id.
     */
    @OnClick({R.id.ic_back, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.pay_btn:
                // The adapter stores the picked row; each load resets it to -1 (nothing picked).
                int selectPosition = (int) SPUtil.get(CarInquiryDetailAct.this, "selectPosition", -1);
                // bean stays null until one reply parses, so before that the pay button does
                // nothing.
                if (bean != null){
                    if (mList.size() == 0){
                        AppTools.toast("暂无订单支付");
                        return;
                    }
                    if (selectPosition == -1){
                        AppTools.toast("请选择违章记录");
                        return;
                    }
                    // The pick is cleared before leaving, so coming back needs a fresh selection.
                    SPUtil.putAndApply(CarInquiryDetailAct.this,"selectPosition",-1);
                    // The stored value is used as a row index into mList. For example, 2 sends the
                    // third record.
                    CarInquiryDeailBean.DataBean dataBean = mList.get(selectPosition);
                    Intent intent = new Intent();
                    intent.putExtra("wzInfo",dataBean);
                    ActivityUtils.push(this, MyTrafficVQApplyOrderAct.class, intent);
                }
                break;
            default:
                break;
        }
    }
}
