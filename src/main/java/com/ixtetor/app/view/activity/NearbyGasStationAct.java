/*
 * Shows gas stations near the device's location in a pull-to-refresh list and lets the user sort
 * them, pick a fuel grade and start navigation in an installed map app. onCreate binds the views,
 * builds the list with its header, then starts locating. Each location callback stores the
 * coordinates and fires callHttp, which posts them with the current sort status and fuel type.
 * objectListener refills the shared mList from the response, so a refresh, sort tap or fuel choice
 * just changes a field and calls callHttp again. A station's map button opens a bottom popup whose
 * buttons pass that station's address and coordinates to MapUtil.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.NearByGasStationBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LocationUtil;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.MapUtil;
import com.ixtetor.app.view.adapter.NearGasStationAdapter;
import com.ixtetor.app.view.customview.PopWindowUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NearbyGasStationAct extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * Filled only by the location callback; until the first fix they keep their default of 0.0.
     */
    double longitude;
    double latitude;
    private int page = 1;
    /**
     * Passed as the last argument to CallServer with each request. Button taps set it true, pull
     * gestures set it false, and a fuel choice keeps whatever value it last had.
     */
    boolean isLoading = true;
    /**
     * The adapter is given this same list object, so the list must be cleared and refilled in
     * place, never reassigned, for the adapter to see new data.
     */
    List<NearByGasStationBean.DataBean> mList = new ArrayList<>();
    private NearByGasStationBean bean;
    private NearGasStationAdapter adapter;
    private LocationUtil locationUtil;
    String city = "杭州";

    // 1 距离最近，2 价格优先
    int status = 1;
    /**
     * Fuel code sent with each request; it starts as E93 and showOilPop sets it to E90, E93, E97
     * or E0.
     */
    String type = "E93";
    /**
     * The header views are held as fields because the location callback writes the address text,
     * and the sort and fuel handlers recolor or relabel them.
     */
    private TextView location_txt;
    private TextView shortest_filter_btn;
    private TextView price_filter_btn;
    private TextView oil_filter_btn;
    /**
     * Shared callback for every request that callHttp sends; it branches on the request's what
     * value.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("附近加油站", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 counts as success. Any other code leaves the old list on
                    // screen and toasts the server's message.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), NearByGasStationBean.class);
                        // Clearing and then refilling keeps mList the adapter's list.
                        // completeRefresh runs on both branches to stop the pull-to-refresh
                        // spinner.
                        mList.clear();
                        mList.addAll(bean.getData());
                        rcyview.completeRefresh();
                        adapter.notifyDataSetChanged();
                    } else {
                        rcyview.completeRefresh();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            rcyview.completeRefresh();
            // An exception without a message falls back to its string form, so the toast still
            // names the exception.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_gas_station);
        // Binding must come before the title calls below, since titleName and titleRightBtn are
        // null until then.
        ButterKnife.bind(this);
        titleName.setText("附近加油站");
        titleRightBtn.setVisibility(View.VISIBLE);
        // The right-hand title image becomes the refresh button that onViewClicked handles.
        titleRightBtn.setImageResource(R.mipmap.shuaxin);
        // The list is built before any fix, so a refresh tap before one has an adapter to fill.
        initRecycler();
        initLocation();

    }


    /**
     * The first request only happens in the location callback.
     */
    private void initLocation() {
        locationUtil = new LocationUtil();
        locationUtil.startLocate(this);
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double mLatitude, double mLontitude, AMapLocation mLocation) {
                // Each time the callback runs, it overwrites the coordinates and refetches, so
                // later sort and fuel changes use the latest fix.
                longitude = mLontitude;
                latitude = mLatitude;
                // city is set from the fix's street, and that is what the header shows.
                city = mLocation.getStreet();
                LogUtils.e("=====","city："+city );
                LogUtils.e("=====","精度：longitude："+longitude );
                LogUtils.e("=====","维度：latitude："+latitude );
                callHttp();
                location_txt.setText(city);
            }
        });

    }

    private void callHttp() {
        // All four parameters are read from fields at call time, so callers change status or type
        // first and then call this. For example, a price-sort tap sets status to 2, and the next
        // post carries status 2 with the current fuel type.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/find/oil_local", RequestMethod.POST);
        request.add("lon", longitude);
        request.add("lat", latitude);
        request.add("status", status);
        request.add("type", type);
        // Request id 0 is the value objectListener's onSucceed switches on to treat the reply as a
        // station list.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);

    }

    private void initRecycler() {
        adapter = new NearGasStationAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Pull-down refresh is on and load-more is off. Both listener callbacks clear isLoading
        // and resend the same request.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                callHttp();
            }
        });
        // The header holds the location, recharge, sort and fuel buttons. It is added to the
        // adapter rather than the layout, so it scrolls with the list, and its buttons report to
        // this activity's onClick.
        View headview = LayoutInflater.from(NearbyGasStationAct.this).inflate(R.layout.near_gas_station_headview, null, false);
        location_txt = headview.findViewById(R.id.location_txt);
        TextView recharge_oilfees_btn = headview.findViewById(R.id.recharge_oilfees_btn);
        shortest_filter_btn = headview.findViewById(R.id.shortest_filter_btn);
        price_filter_btn = headview.findViewById(R.id.price_filter_btn);
        oil_filter_btn = headview.findViewById(R.id.oil_filter_btn);
        adapter.addHeaderView(headview);
        recharge_oilfees_btn.setOnClickListener(this);
        shortest_filter_btn.setOnClickListener(this);
        price_filter_btn.setOnClickListener(this);
        oil_filter_btn.setOnClickListener(this);
        // A station's map tap passes its position, which showMapPop uses as an index into mList.
        adapter.setOnItemMapClickListener(new NearGasStationAdapter.OnItemMapClickListener() {
            @Override
            public void onMapClick(int position) {
                showMapPop(position);

            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * The back view pops this activity. The refresh image resets page to 1 and refetches with
     * isLoading set.
     */
    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(NearbyGasStationAct.this);
                break;
            case R.id.title_right_btn:
                isLoading = true;
                page = 1;
                callHttp();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_oilfees_btn:
                ActivityUtils.push(NearbyGasStationAct.this, OilCardStraightAct.class);
                break;
            case R.id.shortest_filter_btn:
                // The two sort buttons swap colors so the chosen one shows color_4d4d4d and the
                // other color_999999. The list is then refetched with the new status.
                shortest_filter_btn.setTextColor(getResources().getColor(R.color.color_4d4d4d));
                price_filter_btn.setTextColor(getResources().getColor(R.color.color_999999));
                isLoading = true;
                status = 1;
                callHttp();
                break;
            case R.id.price_filter_btn:
                shortest_filter_btn.setTextColor(getResources().getColor(R.color.color_999999));
                price_filter_btn.setTextColor(getResources().getColor(R.color.color_4d4d4d));
                isLoading = true;
                status = 2;
                callHttp();
                break;
            case R.id.oil_filter_btn:
                showOilPop();
                break;
            default:
                break;
        }
    }

    /**
     * Held in a field so that the row click, which runs after showOilPop returns, can dismiss the
     * popup.
     */
    PopWindowUtil menuPop;

    private void showOilPop() {
        // A new popup is built on every tap of the fuel button and dropped down beneath it.
        menuPop = new PopWindowUtil(this);
        menuPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentview, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(250);
                final List<String> stringList = new ArrayList<>();
                stringList.add("90#汽油");
                stringList.add("93#汽油");
                stringList.add("97#汽油");
                stringList.add("0#柴油");
                ListView listview = contentview.findViewById(R.id.listview);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(NearbyGasStationAct.this, R.layout.item_text_view, stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The row index picks the fuel code, so the labels above and this chain
                        // must stay in the same order. For example, tapping the third row (i = 2)
                        // puts its label on the button, sets type to E97 and refetches. An index
                        // outside 0 to 3 would leave type unchanged.
                        oil_filter_btn.setText("" + stringList.get(i));
                        if (i == 0) {
                            type = "E90";
                        } else if (i == 1) {
                            type = "E93";
                        } else if (i == 2) {
                            type = "E97";
                        } else if (i == 3) {
                            type = "E0";

                        }
                        callHttp();
                        menuPop.dismiss();
                    }
                });

            }
        }).setConView(R.layout.pop_oil_type_view).showDropDown(oil_filter_btn);
    }

    /**
     * Kept so that the map launch methods can dismiss the popup once navigation starts.
     */
    PopWindowUtil mapPop;

    private void showMapPop(final int position) {

        mapPop = new PopWindowUtil(this);
        mapPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentview, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                final TextView map_baidu = contentview.findViewById(R.id.map_baidu);
                final TextView map_gaode = contentview.findViewById(R.id.map_gaode);
                TextView map_tengxun = contentview.findViewById(R.id.map_tengxun);
                TextView cancel_btn = contentview.findViewById(R.id.cancel_btn);
                // The station's address and coordinates are read once, when the popup is built.
                // lat and lon arrive as strings and are parsed to doubles here, so a non-numeric
                // value throws before the popup shows.
                final String mAddressStr = mList.get(position).getAddress();//目的地址
                final double lat = Double.parseDouble(mList.get(position).getLat());
                final double lon = Double.parseDouble(mList.get(position).getLon());

                map_baidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBaiduMap(mAddressStr, lat, lon);
                    }
                });
                map_gaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goGaodeMap(mAddressStr, lat, lon);
                    }
                });
                map_tengxun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goTengxunMap(mAddressStr, lat, lon);
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mapPop.dismiss();
                    }
                });


            }
        }).setConView(R.layout.pop_map_select_view).showInBottom(rcyview);
    }


    //开始进行真实的导航
    private void goBaiduMap(String address, double lat, double lon) {
        // When the app is missing, a toast appears and the popup stays open so another map can be
        // chosen. Otherwise the popup closes before MapUtil opens navigation to the destination
        // coordinates and address, with 0, 0 and null passed ahead of them.
        if (!MapUtil.isBaiduMapInstalled()) {
            Toast.makeText(NearbyGasStationAct.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openBaiDuNavi(NearbyGasStationAct.this, 0, 0, null, lat, lon, address);
        }

    }

    /**
     * Same check, dismiss and launch order as goBaiduMap, using MapUtil's Gaode helpers.
     */
    private void goGaodeMap(String address, double lat, double lon) {
        if (!MapUtil.isGdMapInstalled()) {
            Toast.makeText(NearbyGasStationAct.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openGaoDeNavi(NearbyGasStationAct.this, 0, 0, null, lat, lon, address);
        }

    }

    /**
     * Same pattern again, using MapUtil's Tencent helpers.
     */
    private void goTengxunMap(String address, double lat, double lon) {
        if (!MapUtil.isTencentMapInstalled()) {
            Toast.makeText(NearbyGasStationAct.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openTencentMap(NearbyGasStationAct.this, 0, 0, null, lat, lon, address);
        }
    }

}
