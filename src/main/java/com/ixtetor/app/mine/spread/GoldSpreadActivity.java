/*
 * Shows a paged list of items fetched from the server, and lets the user either pay to promote an
 * item or change its per-use price. The `page` field is shared by the list request and the
 * response listener. Refresh sets it to 1, load-more raises it, and the listener reads it when a
 * reply arrives to choose between replacing the list and appending to it. One listener handles
 * both requests, told apart by `what`: 0 for the list and 1 for the price save. A successful price
 * save resets `page` to 1 and reloads the list.
 */
package com.ixtetor.app.mine.spread;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.HomeStoreListBean;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.adapter.GoldSpreadAdapter;
import com.ixtetor.app.view.customview.PopWindowUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldSpreadActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    GoldSpreadAdapter mGoldSpreadAdapter;

    /**
     * The same list instance is handed to the adapter at construction.
     */
    List<HomeStoreListBean.ResultBean.DataBean> data = new ArrayList<>();
    /**
     * One-based page number. It is sent with each list request and read again when the response
     * arrives, so it must be set before `getData()` is called.
     */
    int page = 1;
    /**
     * Sent as `page_size` with every list request; load-more asks for the next block of this size.
     */
    int page_size = 20;
    /**
     * Holds the most recently built popup. The cancel and confirm handlers dismiss through this
     * field rather than through their own popup argument.
     */
    PopWindowUtil editPop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldspread);
        ButterKnife.bind(this);
        titleName.setText("点金推广");
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mGoldSpreadAdapter = new GoldSpreadAdapter(this, data);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both pull-to-refresh and load-more are enabled, and their callbacks below drive `page`.
        rcyview.setAdapter(mGoldSpreadAdapter);

        mGoldSpreadAdapter.setOnSpreadClickListener(new GoldSpreadAdapter.OnSpreadClickListener() {
            @Override
            public void onSpreadClick(HomeStoreListBean.ResultBean.DataBean item, int i) {
                // `fromType` 1 and the item id are the only promotion details set here before the
                // payment screen opens.
                PayActBean payActBean = new PayActBean();
                payActBean.setFromType(1);
                payActBean.setTitle("立即推广");
                payActBean.setGole_tz_id(item.getId());
                SelectPayActivity.start(GoldSpreadActivity.this, payActBean);
            }
        });
        mGoldSpreadAdapter.setOnEditClickListener(new GoldSpreadAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(HomeStoreListBean.ResultBean.DataBean item, int i) {
                // Passing `ispay` false hides the budget row, so only the price field is shown.
                showEdit(false, item);
            }
        });
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list rather than append to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the listener sees a value above 1 and
                // appends the results.
                page++;
                getData();
            }
        });
        // First load. `page` is still 1 here, so the result fills the empty list.
        getData();
    }

    /**
     * Builds a new popup from `pop_goldspread`, centred over `llContent`. The hints show the
     * item's current budget and per-use price. `ispay` decides whether the budget row is visible.
     * Confirm only acts when `ispay` is false.
     */
    public void showEdit(final boolean ispay, final HomeStoreListBean.ResultBean.DataBean item) {
        editPop = new PopWindowUtil(GoldSpreadActivity.this);
        editPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View mContentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                LinearLayout llAllprice = mContentView.findViewById(R.id.ll_allprice);
                final EditText edAllprice = mContentView.findViewById(R.id.ed_allprice);
                final EditText edPrice = mContentView.findViewById(R.id.ed_price);
                TextView tvCancel = mContentView.findViewById(R.id.iv_cancel);
                TextView tvConfirm = mContentView.findViewById(R.id.tv_confirm);
                edAllprice.setHint("当前预算" + item.getPrestore());
                edPrice.setHint("当前价格¥" + item.getPrestore_price() + "/次");
                if (ispay) {
                    llAllprice.setVisibility(View.VISIBLE);
                } else {
                    llAllprice.setVisibility(View.GONE);
                }
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editPop.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ispay) {
                            // An empty price, or text that is not a number such as a lone
                            // decimal point, stops here with a toast and the popup stays open.
                            if (TextUtils.isEmpty(edPrice.getText())) {
                                AppTools.toast("请输入价格");
                            } else {
                                float price;
                                try {
                                    // For example, "2.5" parses to 2.5f and is sent as the new
                                    // price. The popup is dismissed only after parsing succeeds.
                                    price = Float.parseFloat(edPrice.getText().toString());
                                } catch (NumberFormatException e) {
                                    AppTools.toast("请输入价格");
                                    return;
                                }
                                editPop.dismiss();
                                changePrice(item.getId(), price);
                            }
                        }
                    }
                });
            }
        }).setConView(R.layout.pop_goldspread).showInCenter(llContent);
    }


    /**
     * Shared by `getData` (`what` 0) and `changePrice` (`what` 1). Each case ends its own loading
     * state.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    // Parses the reply into `HomeStoreListBean`, then acts on its `code`.
                    HomeStoreListBean bean = parseJSON(response, HomeStoreListBean.class);
                    // Only code 10000 changes the list; any other code still ends the spinner.
                    if (bean.getCode() == 10000) {
                        // Page 1 replaces the list, and any later page is appended. For example,
                        // after two load-mores `page` is 3, so the reply goes through `addAllData`
                        // and `completeLoadMore`.
                        if (page == 1) {
                            rcyview.completeRefresh();
                            mGoldSpreadAdapter.setNewData(bean.getResult().getData());
                        } else {
                            rcyview.completeLoadMore();
                            mGoldSpreadAdapter.addAllData(bean.getResult().getData());
                        }
                    } else if (page == 1) {
                        rcyview.completeRefresh();
                    } else {
                        rcyview.completeLoadMore();
                    }

                    break;
                case 1:
                    // Reads `code` and `message` from the raw JSON. If either key is missing, a
                    // `JSONException` is thrown and no dialog appears.
                    JSONObject jsonObject = response.get();
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        // On 10000 the list is reloaded from page 1 so the new price shows. The
                        // message dialog is shown whatever the code.
                        if (code == 10000) {
                            page = 1;
                            getData();
                        }
                        new AlertDialog.Builder(GoldSpreadActivity.this)
                                .setMessage(msg)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag,
                             Exception exception, int responseCode, long networkMillis) {
            switch (what) {
                case 0:
                    // A failed list request still ends whichever spinner `page` points to. A
                    // failed price save does nothing here.
                    if (page == 1) {
                        rcyview.completeRefresh();
                    } else {
                        rcyview.completeLoadMore();
                    }
                    break;
                case 1:
                    break;
            }
        }

        @Override
        public void onStart(int what) {
        }
    };

    /**
     * GET request sent with the current `page` and `page_size` under `what` 0, so `objectListener`
     * treats the reply as list data.
     */
    public void getData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/all_job", RequestMethod.GET);
        request.add("page", page);
        request.add("page_size", page_size);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);

    }

    /**
     * POST request carrying the item id as `job_id` and the new price as `prestore_price`, under
     * `what` 0 1, which routes the reply to the dialog branch.
     */
    public void changePrice(int tz_id, float price) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/price/save_prestore_price", RequestMethod.POST);
        request.add("job_id", tz_id);
        request.add("prestore_price", price);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }
}
