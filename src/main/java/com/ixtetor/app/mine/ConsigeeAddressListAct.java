/*
 * Shows the user's saved shipping addresses in a pull-to-refresh list and lets the user add, edit,
 * delete or mark one as default; when opened with is_order set, tapping a row returns that address
 * to the caller. Every server call goes through objectListener, which tells the replies apart by
 * their what code: 0 is a list load, 1 follows a set-default request and 2 follows a delete. Codes
 * 1 and 2 both trigger a fresh list load from page 1. The list field holds the rows the adapter
 * shows, and the adapter's row callbacks index into it by position. Each onResume rebuilds the
 * adapter and the listeners and reloads the list.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ConsigeeAddressListInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.ConsigeeAddressAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The three adapter interfaces bring taps on a row's default, edit and delete controls back here,
 * together with the row position.
 */
public class ConsigeeAddressListAct extends BaseActivity implements ConsigeeAddressAdapter.SetDefaultInte, ConsigeeAddressAdapter.EditInte, ConsigeeAddressAdapter.DeleteInte {

    Unbinder unbinder;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    private ConsigeeAddressAdapter adapter;
    /**
     * When true, a row tap ends this screen with the chosen address as the result; otherwise row
     * taps do nothing.
     */
    private boolean is_order = false;
    SharedInfo sharedInfo = SharedInfo.getInstance();
    private ConsigeeAddressListInfo info = new ConsigeeAddressListInfo();
    /**
     * Rows shown by the adapter: replaced by a page-1 reply and appended to otherwise, and indexed
     * directly by every row callback.
     */
    List<ConsigeeAddressListInfo.ResultBean.AddressListBean> list = new ArrayList<>();
    int what;
    /**
     * Every path shown here sets this to 1 before loading, so each list reply replaces the rows.
     */
    int page = 1;
    /**
     * Passed with each list request: true for the first load, then false once the user pulls, and
     * it stays false for later loads on this instance.
     */
    boolean isLoading = true;
    /**
     * Request code for the edit screen, matched in onActivityResult.
     */
    public static final int ADDRESS_CODE = 0x64;
    private int callhttp_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consigee_address_list);
        unbinder = ButterKnife.bind(this);
        titleName.setText("收货地址管理");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("添加");
    }

    @Override
    protected void onResume() {
        super.onResume();
        is_order = getIntent().getBooleanExtra("is_order", false);
        callHttp();
        // Runs on every resume, so each return from the add or edit screen creates a new adapter
        // and reloads the list.
        initData();
        initEvent();
    }

    private void initData() {
        adapter = new ConsigeeAddressAdapter(ConsigeeAddressListAct.this);
        plListview.setAdapter(adapter);
        // Mode BOTH allows a pull from either end of the list; both handlers below do the same
        // full reload from page 1.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        // Set a listener to be invoked when the list should be refreshed.
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoading = false;
                page = 1;
                callHttp();
            }
        });
    }

    private void callHttp() {
        // A what of 0 sends the reply to the list-load branch of objectListener's switch.
        what = 0;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/memberaddress/address_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, what, request, objectListener, true, isLoading);

    }

    private void initEvent() {
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ConsigeeAddressListAct.this);
            }
        });
        adapter.setSetDefaultInte(this);
        adapter.setEditInte(this);
        adapter.setDeleteInte(this);

        plListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (is_order) {
                    Intent intent = new Intent();
                    // The click position is one above the index into list: a click at position 1
                    // returns list.get(0). Both county_name and county_address carry area_info.
                    intent.putExtra("county_name", list.get(position - 1).getArea_info());
                    intent.putExtra("county_address", list.get(position - 1).getArea_info());
                    intent.putExtra("county_address_detail", list.get(position - 1).getAddress_detail());
                    intent.putExtra("user_name", list.get(position - 1).getAddress_realname());
                    intent.putExtra("user_phone", list.get(position - 1).getAddress_mob_phone());
                    intent.putExtra("address_id", list.get(position - 1).getAddress_id() + "");
                    setResult(RESULT_OK, intent);
                    ConsigeeAddressListAct.this.finish();
                }

            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("add_addr_flag", 1);
                // Add mode is flagged with add_addr_flag 1 and started without a result; the list
                // refreshes through onResume when this screen comes back.
                ActivityUtils.push(ConsigeeAddressListAct.this, AddAddressAct.class, intent);
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("收货地址列表", jsonObject.toString());
            // Only code 10000 counts as success. Any other code shows the server message and
            // completes the refresh indicator.
            if (jsonObject.optInt("code") == 10000) {
                Gson gson = new Gson();
                switch (what) {
                    case 0:
                        info = gson.fromJson(jsonObject.toString(), ConsigeeAddressListInfo.class);
                        // On page 1 the rows are replaced, so a reload after a delete drops the
                        // removed address.
                        if (page == 1) {
                            list.clear();
                            list.addAll(info.getResult().getAddress_list());
                        } else {
                            // Later pages are appended only when they bring at least one address.
                            if (info.getResult().getAddress_list().size() > 0) {
                                list.addAll(info.getResult().getAddress_list());
                            }
                        }
                        // The empty view is attached only when no rows remain.
                        if (list.size() == 0) {
                            plListview.setEmptyView(llNoData);
                        }
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();

                        // Stops the pull indicator, whether the load came from a resume or from a
                        // pull.
                        plListview.onRefreshComplete();

                        break;
                    case 1:
                        page = 1;
                        callHttp();
                        break;
                    case 2:
                        // Only the delete branch sets callhttp_flag.
                        callhttp_flag = 2;
                        AppTools.toast("删除成功");
                        page = 1;
                        callHttp();
                        break;
                }

            } else {
                // Any non-10000 code shows the server's message; the rows stay as they were.
                AppTools.toast(jsonObject.optString("message"));
                plListview.onRefreshComplete();
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Toasts only when the exception carries a message; the refresh indicator is stopped
            // either way.
            if (exception.getMessage() != null) {
                AppTools.toast(exception.getMessage());
            }
            plListview.onRefreshComplete();
        }

        @Override
        public void onStart(int what) {
        }
    };

    @Override
    public void setDefault(int position, ImageView default_icon) {
        // default_icon is not touched; the new default appears after the reload that reply code 1
        // triggers.
        callSetDefault(position);

    }

    private void callSetDefault(int position) {
        // Re-sends every field of the row with address_is_default set to 1, so the edit keeps its
        // other values. A null detail or landline becomes an empty string, and null coordinates
        // become 0.0.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/memberaddress/address_edit", RequestMethod.POST);
        request.add("address_id", list.get(position).getAddress_id());
        request.add("address_realname", list.get(position).getAddress_realname());
        request.add("city_id", list.get(position).getCity_id());
        request.add("area_id", list.get(position).getArea_id());
        request.add("area_info", list.get(position).getArea_info());
        request.add("address_detail", list.get(position).getAddress_detail() != null ? list.get(position).getAddress_detail() : "");
        request.add("address_tel_phone", list.get(position).getAddress_tel_phone() != null ? list.get(position).getAddress_tel_phone() : "");
        request.add("address_mob_phone", list.get(position).getAddress_mob_phone());
        request.add("address_is_default", 1 + "");
        request.add("address_longitude", list.get(position).getAddress_longitude() != null ? list.get(position).getAddress_longitude() : "0.0");
        request.add("address_latitude", list.get(position).getAddress_latitude() != null ? list.get(position).getAddress_latitude() : "0.0");
        // A what of 1 routes the reply to the reload branch. The last argument is true here, while
        // list loads after a pull pass false.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    @Override
    public void edit(int position) {

        LogUtils.e("========", "点击了:" + position);

        Intent intent = new Intent(this, AddAddressAct.class);
        // The row object itself goes in as an extra, so its type must be Serializable or
        // Parcelable; address_edit_flag 1 puts the next screen in edit mode.
        intent.putExtra("addressInfo", list.get(position));
        intent.putExtra("address_edit_flag", 1);
        startActivityForResult(intent, ADDRESS_CODE);
    }

    @Override
    public void delete(int position) {
        // Sends the same fields as callSetDefault, including address_is_default 1, but under what
        // 2, so a success toasts and reloads the list.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/memberaddress/address_del", RequestMethod.POST);
        request.add("address_id", list.get(position).getAddress_id());
        request.add("address_realname", list.get(position).getAddress_realname());
        request.add("city_id", list.get(position).getCity_id());
        request.add("area_id", list.get(position).getArea_id());
        request.add("area_info", list.get(position).getArea_info());
        request.add("address_detail", list.get(position).getAddress_detail() != null ? list.get(position).getAddress_detail() : "");
        request.add("address_tel_phone", list.get(position).getAddress_tel_phone() != null ? list.get(position).getAddress_tel_phone() : "");
        request.add("address_mob_phone", list.get(position).getAddress_mob_phone());
        request.add("address_is_default", 1 + "");
        request.add("address_longitude", list.get(position).getAddress_longitude() != null ? list.get(position).getAddress_longitude() : "0.0");
        request.add("address_latitude", list.get(position).getAddress_latitude() != null ? list.get(position).getAddress_latitude() : "0.0");
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDRESS_CODE:
                // Reloads only for result code 0x65; any other result leaves the list to the
                // reload that onResume already does.
                if (resultCode == 0x65) {
                    callHttp();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound view fields, so no view field may be
        // used after this point.
        unbinder.unbind();
    }
}
