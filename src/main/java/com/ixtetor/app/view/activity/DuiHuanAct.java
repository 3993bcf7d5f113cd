/*
 * Lets the user spend points on two things: coupons in a pull-to-refresh list and gold packages in
 * a three-column grid, each exchanged after a confirm dialog. onCreate requests the coupon list
 * (request code 0), sets up the list and the grid, then requests a rate (code 2); initData turns
 * that rate into the grid's three packages. Both kinds of exchange post with code 1, and every
 * reply goes through the one objectListener, which switches on the code and treats response code
 * 10000 as success. The coupon rows live in list, which DuihuanAdapter shares, and onDestroy
 * releases the views through the stored Unbinder.
 */
package com.ixtetor.app.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.GoldListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.DuihuanAdapter;
import com.ixtetor.app.view.adapter.JinBiAdapter;
import com.ixtetor.app.view.bean.JiFenList;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DuiHuanAct extends AppCompatActivity {
    @BindView(R.id.actionbar_tv_right)
    TextView actionbar_tv_right;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;

    @BindView(R.id.current_integral_txt)
    TextView currentIntegralTxt;
    @BindView(R.id.get_integeral_btn)
    TextView get_integeral_btn;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bound views.
     */
    private Unbinder bind;
    private int page = 1;
    /**
     * Coupon rows rendered by mAdapter; pull-down clears it and each successful load appends to
     * it.
     */
    private List<JiFenList.ResultBean.ListBean> list = new ArrayList<>();
    private DuihuanAdapter mAdapter;
    private JiFenList info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop);
        bind = ButterKnife.bind(this);
        actionbarTvTitle.setText("积分兑换");
        actionbar_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(DuiHuanAct.this,MyGoldAct.class);
            }
        });
        callHttp();
        initView();
        initRecycler();
        callHttp1();
    }

    @BindView(R.id.jinbi_list)
    RecyclerView jinbi_list;

    private JinBiAdapter mVipAdapter;

    private void initRecycler() {
        // Three columns, matching the three packages initData always builds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        jinbi_list.setLayoutManager(gridLayoutManager);
        mVipAdapter = new JinBiAdapter(this);
        mVipAdapter.setOnItemClickListener(new JinBiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final GoldListBean.ResultBean item) {
                // Confirming posts gold as the package's amount and point as its market price; the
                // negative button only closes the dialog.
                new AlertDialog.Builder(DuiHuanAct.this).setMessage("确定兑换" + item.getBuy_num() + "个金币吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/exchange_gold", RequestMethod.POST);
                        request.add("gold", item.getBuy_num());
                        LogUtils.e("gold", "" + item.getBuy_num());
                        LogUtils.e("point", "" + item.getMarket_price());
                        request.add("point", item.getMarket_price());
                        // Uses the same request code as a coupon exchange, so both get the same
                        // toast handling and neither reloads a list.
                        CallServer.getRequestInstance().add(DuiHuanAct.this, 1, request, objectListener, true, true);

                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        jinbi_list.setAdapter(mVipAdapter);
    }

    /**
     * Requests the coupon list with code 0 and sends no page, so each call returns the whole list;
     * the list must be cleared first or rows are duplicated.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/exchange_coupon_list", RequestMethod.GET);
        CallServer.getRequestInstance().add(DuiHuanAct.this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("积分商成:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Parses the reply with Gson and appends result.list. The empty view is set
                    // only when no coupons exist, and onRefreshComplete ends any pull in progress
                    // on both branches.
                    if (jsonObject.optInt("code") == 10000) {
                        info = gson.fromJson(jsonObject.toString(), JiFenList.class);
                        list.addAll(info.getResult().getList());
                        if (list.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            plListview.setEmptyView(llNoData);
                        }
                        plListview.onRefreshComplete();
                    } else {
                        plListview.onRefreshComplete();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("兑换成功!");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        // optInt returns 0 when result is absent, which makes every package price
                        // 0; a non-success code here is ignored without a toast.
                        int result = jsonObject.optInt("result");
                        initData(result);
                    }

                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the coupon list has a pull indicator to stop; other failures just show the
            // toast.
            if (what == 0) {
                plListview.onRefreshComplete();
            }
            AppTools.toast("网络请求失败");
        }
    };

    /**
     * Request code 2 sends the rate reply to the branch that calls initData.
     */
    private void callHttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/exchange_gold_conv", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }


    private void initView() {

        mAdapter = new DuihuanAdapter(DuiHuanAct.this, list);
        plListview.setAdapter(mAdapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                list.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        plListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check avoids indexing an empty list. position - 1 maps the tapped row
                // to list, so tapping row 1 picks list item 0.
                if (list.size() > 0) {
                    final JiFenList.ResultBean.ListBean bean = list.get(position - 1);
                    new AlertDialog.Builder(DuiHuanAct.this).setMessage("确定兑换优惠券吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/exchange_coupon", RequestMethod.POST);
                            // Sends the row's coupon and point values and replies on request code
                            // 1, like the gold exchange.
                            request.add("coupon", bean.getCoupon());
                            request.add("point", bean.getPoint());
                            CallServer.getRequestInstance().add(DuiHuanAct.this, 1, request, objectListener, true, true);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            }
        });
        get_integeral_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(DuiHuanAct.this, SignAct.class);

            }
        });
    }

    /**
     * Builds fixed packages of 1, 10 and 100 gold. Each market price is result times the amount
     * and each original price is twice that, stored as strings. For example, result 50 gives
     * 50/100, 500/1000 and 5000/10000. The packages are then handed to the grid adapter.
     */
    private void initData(int result) {
        List<GoldListBean.ResultBean> goldlist = new ArrayList<>();
        GoldListBean.ResultBean resultBean = new GoldListBean.ResultBean();
        resultBean.setTitle("1个金币");
        resultBean.setBuy_num(1);
        resultBean.setMarket_price(result * 1 + "");
        resultBean.setOriginal_price(result * 2 + "");
        GoldListBean.ResultBean resultBean1 = new GoldListBean.ResultBean();
        resultBean1.setTitle("10个金币");
        resultBean1.setMarket_price(result * 10 + "");
        resultBean1.setOriginal_price(result * 20 + "");
        resultBean1.setBuy_num(10);
        GoldListBean.ResultBean resultBean2 = new GoldListBean.ResultBean();
        resultBean2.setTitle("100个金币");
        resultBean2.setBuy_num(100);
        resultBean2.setMarket_price(result * 100 + "");
        resultBean2.setOriginal_price(result * 200 + "");
        goldlist.add(resultBean);
        goldlist.add(resultBean1);
        goldlist.add(resultBean2);
        mVipAdapter.addAllData(goldlist);

    }


    @OnClick(R.id.actionbar_ll_left)
    public void onViewClicked() {
        ActivityUtils.pop(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields and removes the left action bar listener once the activity
        // is destroyed.
        bind.unbind();
    }
}
