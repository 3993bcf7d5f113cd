/*
 * Fetches the list of store types from the server and returns the one the user taps to the
 * activity that started this one. onCreate binds the views, sets the title and calls callhttp,
 * which queues a GET request whose JSON reply reaches objectListener. On success the parsed store
 * classes are copied into typeList, and initRecycler attaches an adapter over that same list.
 * Tapping a row puts that row's id and name into a result Intent with result code 101 and
 * finishes; the back button finishes without setting a result.
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.storeenter.adapter.SelectStoreTypeAdapter;
import com.ixtetor.app.storeenter.bean.StoreSelectInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectStoreTypeEntryActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private SelectStoreTypeAdapter adapter;
    /**
     * Backing list shared by reference with the adapter built in initRecycler. It must be filled
     * before the adapter reads it, and the row click handler indexes into it by the tapped
     * position.
     */
    List<StoreSelectInfo.ResultBean.StoreClassBean> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_grade);
        // Binding must come after setContentView because it looks up views in the layout just
        // inflated; the title text set below depends on it.
        ButterKnife.bind(this);
        titleName.setText("选择店铺类型");
        callhttp();
    }

    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/sellerjoinin/step3", RequestMethod.GET);
        // The request is tagged with what = 0, which is the only case onSucceed handles, so a
        // reply under any other tag would be ignored.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("选择等级", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a code of 10000 is parsed into the list; any other code shows the
                    // server's message field as a toast and leaves the list unchanged.
                    if (jsonObject.optInt("code") == 10000) {
                        StoreSelectInfo info = gson.fromJson(jsonObject.toString(), StoreSelectInfo.class);
                        // Clearing before adding keeps the list from collecting duplicates if a
                        // reply arrives more than once.
                        typeList.clear();
                        typeList.addAll(info.getResult().getStore_class());
                        initRecycler();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message, so the toast never shows
            // null text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void initRecycler() {
        adapter = new SelectStoreTypeAdapter(SelectStoreTypeEntryActivity.this, typeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off, so the whole list comes only from the
        // single request in callhttp.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectStoreTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // Appending an empty string turns the id into a String extra whatever its declared
                // type, so the receiver has to read it as a String.
                intent.putExtra("storeclass_id", typeList.get(i).getStoreclass_id() + "");
                intent.putExtra("storeclass_name", typeList.get(i).getStoreclass_name());
                setResult(101, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        // Finishing here sets no result, so the caller gets the default canceled result rather
        // than 101.
        finish();
    }
}
