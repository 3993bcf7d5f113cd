/*
 * Loads the list of store grades from the server, shows it, and returns the tapped grade to the
 * calling screen. onCreate binds the views and sends one GET request. A response with code 10000
 * fills gradeList and builds the recycler. The item click listener puts the chosen grade's id and
 * name into a result Intent with result code 100 and finishes. Pressing back finishes without
 * setting a result.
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
import com.ixtetor.app.storeenter.adapter.SelectStoreGradeAdapter;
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

/*选择店铺等级*/
public class SelectStoreGradeEntryActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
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
    /**
     * Shared with the adapter. The position reported by an item click is used as an index into
     * this same list.
     */
    List<StoreSelectInfo.ResultBean.GradeListBean> gradeList = new ArrayList<>();
    private SelectStoreGradeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_grade);
        ButterKnife.bind(this);
        titleName.setText("选择店铺等级");
        // The request is sent once per creation. Nothing here retries it after a failure.
        callhttp();
    }

    /**
     * Sends a GET with no parameters. Request id 0 selects the only case handled in onSucceed.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/sellerjoinin/step3", RequestMethod.GET);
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
                    // Only code 10000 is parsed. Other codes show the server's "message" field as
                    // a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        // Any exception while parsing or reading the grade list is caught and
                        // ignored. In that case the list and recycler stay as they were and no
                        // message is shown.
                        try {
                            StoreSelectInfo info = gson.fromJson(jsonObject.toString(), StoreSelectInfo.class);
                            // Clear-then-add replaces the rows on a repeated response instead of
                            // doubling them.
                            gradeList.clear();
                            gradeList.addAll(info.getResult().getGrade_list());
                            initRecycler();
                        } catch (Exception e) {
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception message, or its toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Creates the adapter and attaches a click listener that ends this screen with the chosen
     * grade. Refresh and load-more are off because all grades arrive in one response.
     */
    private void initRecycler() {
        adapter = new SelectStoreGradeAdapter(this, gradeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(linearLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectStoreGradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

                Intent intent = new Intent();
                // Both values are turned into Strings with + "", so a null name arrives at the
                // caller as the text "null".
                intent.putExtra("storegrade_id", gradeList.get(i).getStoregrade_id() + "");
                intent.putExtra("storegrade_name", gradeList.get(i).getStoregrade_name() + "");
                // The caller receives result code 100 with the extras "storegrade_id" and
                // "storegrade_name" in onActivityResult.
                setResult(100, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
        finish();
    }
}
