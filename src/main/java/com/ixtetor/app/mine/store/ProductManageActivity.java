/*
 * Shows a tabbed, pull-to-refresh screen for store items, backed by a paged order-list request
 * whose parsed results are kept in mList. Tab selection and the recycler's refresh and load-more
 * callbacks change the shared page counter p, the category status and the isLoading flag, and
 * callHttp sends all three with each list request. Every network reply comes back through
 * objectListener, which branches on the request code. Code 0 fills or extends mList and toggles
 * the empty-state panel. Codes 1 to 3 are order actions started from a confirm dialog, and on
 * success they reset p to 1 and reload the list.
 */
package com.ixtetor.app.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyOrderBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.MyOrderFilterAct;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductManageActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    /**
     * Page number sent as "p". The value 1 makes onSucceed replace mList; any higher page is
     * appended to it.
     */
    private int p = 1;
    /**
     * Category index sent as "orderType". It mirrors the selected tab position and starts from the
     * "intentType" extra.
     */
    private int status = 0;
    /**
     * Forwarded as the final flag of CallServer's add for list requests. It is set true on a tab
     * change and false on refresh or load-more.
     */
    boolean isLoading = true;
    ProductManegeAdapter adapter;
    /**
     * Parsed order entries from the list request. The adapter is built on its own string list, so
     * positions coming from adapter callbacks are checked against mList's size before use.
     */
    List<MyOrderBean.DataBean.ListsBean> mList = new ArrayList<>();
    private int intentType = 0;
    /**
     * Shared by every request on this screen. The `what` code says which request answered: 0 is
     * the list, 1 is cancel, 2 is confirm receipt and 3 is delete.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // Gson maps the whole reply into MyOrderBean, and the rows are read from
                        // data.lists.
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        // Page 1 rebuilds the list from scratch. For example, after a cancel
                        // succeeds, p is set to 1 and the reload replaces the old rows instead of
                        // adding duplicates beneath them.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getData().getLists());
                            rcyview.completeRefresh();
                        } else {
                            // A later page is appended only when it has rows, but completeLoadMore
                            // runs either way so the footer spinner stops.
                            if (bean.getData().getLists().size() > 0) {
                                mList.addAll(bean.getData().getLists());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The check runs on the merged list. An empty first page hides the
                        // recycler and shows the no-data panel with its message.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("您还没有相关的订单");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // mList and the adapter's data are separate lists, so this call only
                        // triggers a rebind of the rows the adapter already holds.
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a non-200 code, only the server message is shown, and mList and the
                        // views are left as they were.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                // On success the list is reloaded from page 1 so that it shows the updated status,
                // and the server message is shown in both branches.
                case 1://取消订单
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 2://确认收货
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                // Code 3 is the delete request sent from initDialog for orders with status 3. Its
                // reply is handled the same way as cancel and confirm.
                case 3:
                    if (jsonObject.optInt("code") == 200) {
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
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null", so the toast
            // still gets a string.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        titleName.setText("商品管理");
        // The extra "intentType" sets the first category. It must be a tab index from 0 to 3,
        // because initTablayout selects the tab at this index.
        status = getIntent().getIntExtra("intentType", 0);
        // Both setup steps run after ButterKnife.bind because they use the bound views. The tabs
        // are built first so the initial status is already applied.
        initTablayout();
        initRecycler();
    }

    /**
     * The request is sent only when user info is stored, because uid is read from it. Request code
     * 0 routes the reply to the list branch of objectListener.
     */
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberorder/order_list", RequestMethod.GET);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("orderType", status);
            request.add("p", p);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("出售中"));
        xtablayout.addTab(xtablayout.newTab().setText("仓库中"));
        xtablayout.addTab(xtablayout.newTab().setText("待审核"));
        xtablayout.addTab(xtablayout.newTab().setText("违规产品"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The initial tab is selected before the listener is attached, so this selection does not
        // run the listener's reset of p and isLoading.
        xtablayout.getTabAt(status).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position maps one-to-one onto status. Resetting p to 1 and isLoading to
                // true makes the next list request start again at the first page.
                int position = tab.getPosition();
                p = 1;
                isLoading = true;
                if (position == 0) {
                    status = 0;
                } else if (position == 1) {
                    status = 1;
                } else if (position == 2) {
                    status = 2;
                } else if (position == 3) {
                    status = 3;
                } else if (position == 4) {
                    status = 4;
                }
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
        // The adapter gets its own five-entry string list, so it shows five rows whatever mList
        // holds.
        List<String> list = new ArrayList<>();
        for (int x = 0; x < 5; x++) {
            list.add("1");
        }
        adapter = new ProductManegeAdapter(this, list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        // A refresh resets p to 1 and clears isLoading, then ends its indicator at once. Load-more
        // ends its indicator without changing p.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                p = 1;
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                rcyview.completeLoadMore();
            }
        });
        adapter.setItemCancelClickListener(new ProductManegeAdapter.OnItemCancelClickListener() {

            @Override
            public void onCancle(int position) {
                // A tap is ignored when the position is outside mList or the order status is 2.
                // For example, with mList empty, every tap does nothing.
                if (position < mList.size() && mList.get(position).getOrder_status() != 2)
                    initDialog(1, "确定取消该订单吗", "确定", position);
            }
        });

        adapter.setItemPayClickListener(new ProductManegeAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                //支付
                MyOrderBean.DataBean.ListsBean info = position < mList.size() ? mList.get(position) : null;
                // A position outside mList yields null, and the user then sees an error toast
                // instead of the payment screen.
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getOrder_sn());
                    // PayAct receives the order number and the amount converted to a string
                    // through concatenation.
                    intent.putExtra("price", "" + info.getOrder_amount());
                    ActivityUtils.push(ProductManageActivity.this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
            }
        });

        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        // The back view pops this screen, and finish_btn opens the order filter screen.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;
        }
    }

    /**
     * Replaced on each initDialog call. Its button listeners dismiss whichever dialog this field
     * holds at the time of the click.
     */
    private AppDialog hintDialog;

    /**
     * @param type     哪个按钮触发的dialog事件
     * @param hint     提示
     * @param ensuere  确定按钮
     * @param position 点击的是哪个item
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, final int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);

        String title = "";
        // The order's status at this position picks the dialog title and hint, so the caller must
        // pass a position inside mList. The passed-in hint is replaced for statuses 0 to 3. Status
        // 1 with shipping_status 1 gives the confirm-receipt text, and any other shipping value
        // gives the remind-shipment text. Any other status leaves the title empty and keeps the
        // passed-in hint.
        final int states = mList.get(position).getOrder_status();
        hint.toString();
        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗";
        } else if (states == 1) {
            if (mList.get(position).getShipping_status() == 1) {
                title = "确认收货";
                hint = "是否要确认收货?";
            } else {
                title = "提醒发货";
                hint = "是否要提醒发货？";
            }
        } else if (states == 2) {
            title = "去评价";
            hint = "是否要去评价";
        } else if (states == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        //确定键
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before any request starts. Only type 1 is handled in the
                // switch.
                hintDialog.dismiss();
                switch (type) {
                    case 1://取消订单
                        // states was captured when the dialog opened, so the chosen action matches
                        // the text the user saw. The order id is still read from mList at click
                        // time.
                        if (states == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberorder/order_cancel", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("id", mList.get(position).getOrder_id());
                            // Request code 1 routes the reply to the cancel branch, which reloads
                            // page 1 on success.
                            CallServer.getRequestInstance().add(ProductManageActivity.this, 1, request, objectListener, true, true);
                        } else if (states == 1) {
                            if (mList.get(position).getShipping_status() == 1) {
                                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/queren_order", RequestMethod.POST);
                                request.add("token", SharedInfo.getInstance().gettToken());
                                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                                request.add("id", mList.get(position).getOrder_id());
                                CallServer.getRequestInstance().add(ProductManageActivity.this, 2, request, objectListener, true, true);
                            } else {
                                // The remind-shipment choice only shows a local toast and sends no
                                // request.
                                AppTools.toast("提醒成功");
                            }
                        } else if (states == 3) {
                            // The delete request sends a fixed type of 4 with the order id, and
                            // code 3 routes its reply.
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/train/del", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("type", 4);
                            request.add("id", mList.get(position).getOrder_id());
                            CallServer.getRequestInstance().add(ProductManageActivity.this, 3, request, objectListener, true, true);
                        }
                        break;
                }
            }
        }, ensuere);
        // The cancel button only dismisses the dialog, and its label comes from string resources.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

}
