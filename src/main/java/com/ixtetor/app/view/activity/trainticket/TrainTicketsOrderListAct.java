/*
 * Shows the user's transport orders in a paged, pull-to-refresh list filtered by six status tabs,
 * and lets the user pay for, cancel or delete an order. The tab listener and the recycler's
 * refresh and load-more callbacks set the shared filter fields state and status, the page number p
 * and the isLoading flag, then call callHttp. callHttp posts these values together with the
 * order_type taken from the starting intent. All requests share one listener, which tells them
 * apart by request code: 0 for the list, 1 for cancel and 3 for delete. A successful cancel or
 * delete resets p to 1 and reloads the list, while a failed list request rolls the page back
 * through finishLoading.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.TrainTicketOrderListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.MyOrderFilterAct;
import com.ixtetor.app.view.adapter.TrainTicketsOrderListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainTicketsOrderListAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private String title;

    /**
     * Page number sent to the server, starting at 1. When a response arrives while this is 1, the
     * list is replaced rather than appended.
     */
    private int p = 1;
    /**
     * status and state together encode the tab filter; -1 for both means the All tab and the
     * initial load.
     */
    private int status = -1;

    /**
     * Passed as the last flag to CallServer. It is true for the first load and for tab switches,
     * and false for swipe refresh and load more.
     */
    boolean isLoading = true;
    TrainTicketsOrderListAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified,
     * never replaced, so the adapter keeps seeing the same list.
     */
    List<TrainTicketOrderListBean.DataBean> mList = new ArrayList<>();
    private int state = -1;

    private AppDialog hintDialog;

    /**
     * onCreate overwrites this with the intent's order_type, which becomes -1 when the extra is
     * absent.
     */
    private int order_type = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding must come before setText on titleName and before the tab setup, because both use
        // bound views.
        ButterKnife.bind(this);
        if (getIntent()!=null){
            title = getIntent().getStringExtra("title");
            order_type = getIntent().getIntExtra("order_type",-1);
            titleName.setText(title);
        }
        initTablayout();
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Without stored user info, only a login prompt is shown and no request is sent. The token
        // and uid both come from the same SharedInfo singleton.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/user/transport_order_lists", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("status", status);
            request.add("page", p);
            // The page size is fixed at 15, so load more just asks for the next p with the same
            // filters.
            request.add("page_size", 15);
            request.add("state", state);
            request.add("order_type", order_type);
            // Request code 0 routes the response to the list branch of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("请先登录");
        }
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        xtablayout.addTab(xtablayout.newTab().setText("处理中"));
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        xtablayout.addTab(xtablayout.newTab().setText("退款"));

        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is attached, so this triggers no request; the
        // first fetch is the callHttp in onCreate, with both filters at -1.
        xtablayout.getTabAt(0).select();

        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Each tab sets a state/status pair and restarts at page 1. For example, tab 3
                // sends state 1 and status 1, while tab 5 sends state 1 and status 2, so it is the
                // pair, not either value alone, that picks the filter. An index above 5 leaves the
                // previous pair unchanged.
                int i = tab.getPosition();
                isLoading = true;
                p = 1;
                if (i == 0) {
                    state = -1;
                    status = -1;
                } else if(i == 1){//待支付
                    state = 2;
                    status = 0;
                }else if( i == 2){//处理中
                    state = 2;
                    status = 1;
                }else if( i == 3){//已完成
                    state = 1;
                    status = 1;
                }else if( i == 4){//已取消
                    state = 9;
                    status = 0;
                }else if( i == 5){//退款
                    state = 1;
                    status = 2;
                }
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    private void initRecycler() {
        adapter = new TrainTicketsOrderListAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                // Refresh goes back to page 1 and keeps the current tab filters, so the response
                // replaces mList.
                p = 1;
                //刷新
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p is advanced before the request. If the request fails, finishLoading steps it
                // back, so the next load more asks for the same page again; for example p goes
                // from 2 to 3, the request fails, and p returns to 2.
                p++;
                //加载更多
                callHttp();

            }
        });
        adapter.setType(order_type);
        adapter.setItemCancelClickListener(new TrainTicketsOrderListAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                //取消订单
                initDialog(1,"确定取消该订单吗？","确定",position);
            }
        });
        //去支付  --立即付款
        adapter.setItemPayClickListener(new TrainTicketsOrderListAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                // position indexes mList directly, so it must match the adapter's item position.
                // The price is sent as a String built from the total pay cash.
                TrainTicketOrderListBean.DataBean info = mList.get(position);
                if (info!=null){
                    Intent intent = new Intent();
                    intent.putExtra("orderno",info.getOrderno());
                    intent.putExtra("price",""+info.getTotal_pay_cash());
                    ActivityUtils.push(TrainTicketsOrderListAct.this, PayAct.class,intent);
                }else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        // Back pops this activity; the finish button opens the order filter screen.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this,MyOrderFilterAct.class);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("火车票订单列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is treated as data. Any other code ends the refresh or
                    // load-more spinner and shows the server's message.
                    if (jsonObject.optInt("code") == 200) {

                        TrainTicketOrderListBean bean = gson.fromJson(jsonObject.toString(), TrainTicketOrderListBean.class);
                        // Page 1 clears and refills the list. Later pages append only when they
                        // are non-empty, so an empty page leaves the list as it was.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            //刷新完成
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getData().size() > 0) {
                                mList.addAll(bean.getData());
                            }
                            //加载更多完成
                            rcyview.completeLoadMore();
                        }

                        // The empty view replaces the recycler whenever the merged list is empty,
                        // including after switching to a tab that has no orders.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.setType(order_type);
                        adapter.notifyDataSetChanged();
                    } else {
                        finishLoading();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // Cancel succeeded, so the list is reloaded from page 1 under the current tab
                    // to show the order's new state.
                    if (jsonObject.optInt("code") == 200) {
                        //刷新列表
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Delete result, handled the same way as a cancel.
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        //刷新列表
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int i, String s, Object o, Exception e, int i1, long l) {
            // Only a failed list request needs its spinner stopped and its page rolled back.
            // Failed cancel or delete requests just show the exception message, which
            // String.valueOf turns into the text null when the message is absent.
            if (i == 0) {
                finishLoading();
            }
            AppTools.toast(String.valueOf(e.getMessage()));
        }
    };

    private void finishLoading() {
        // On page 1 only the refresh indicator is closed. On a later page, p is decremented to
        // undo the increment made in onLoadMore.
        if (p == 1) {
            rcyview.completeRefresh();
        } else {
            p--;
            rcyview.completeLoadMore();
        }
    }


    //弹出对话框
    private void initDialog( int type,CharSequence hint, CharSequence ensuere, int position) {
        // A new dialog is built on every call and replaces hintDialog, which the button listeners
        // dismiss.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String btnName = "";
        // These state and status are locals read from the tapped order and shadow the tab filter
        // fields. They decide the dialog title, the hint and which request the confirm button
        // sends. Any other pair leaves the title empty and keeps the passed hint, and the confirm
        // button then only dismisses the dialog.
        int state = mList.get(position).getState();
        int status = mList.get(position).getStatus();
        if (state == 2 && status == 0){//待支付
            btnName = "取消订单";
            hint = "确定取消该订单吗？";
        }else if (state == 2 && status == 1){//处理中
            btnName = "取消订单";
            hint = "确定取消该订单吗？";
        }else if (state == 9 && status == 0){//已取消
            btnName = "删除订单";
            hint = "确定删除该订单吗？";
        }
        hintDialog.setDialogTitle(btnName);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                switch (type){
                    case 1://取消订单
                        // Both cancelable states send the same cancel request under code 1,
                        // identifying the order by its order number.
                        if (state == 2 && status == 0){ //待支付--取消订单
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/order/transport_order_cancel", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("orderno",mList.get(position).getOrderno());
                            CallServer.getRequestInstance().add(TrainTicketsOrderListAct.this, 1, request, objectListener, true, true);
                        }else if(state == 2 && status == 1){//处理中 -- 取消订单
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/order/transport_order_cancel", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("orderno",mList.get(position).getOrderno());
                            CallServer.getRequestInstance().add(TrainTicketsOrderListAct.this, 1, request, objectListener, true, true);
                        }else if(state == 9 && status == 0){//已取消--删除订单
                            // Cancelled orders are deleted instead, through request code 3.
                            deleteOrderHttp(position);
                        }
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }


    /**
     * 删除订单
     */
    private void deleteOrderHttp(int position) {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/order/delete_order", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("type", 7);
        // Unlike cancel, delete identifies the order by its id rather than its order number.
        request.add("id", mList.get(position).getId());
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }
}
