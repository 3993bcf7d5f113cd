/*
 * Drives a two-level category list in one RecyclerView. onCreate shows an empty level one and
 * requests the top categories; a tap on one loads its children and switches the same list to level
 * two; a tap there forwards both picks to the next screen. Which level is on screen is held only
 * in first, and each show method builds a new adapter over its list and toggles the no-data view.
 * Both requests share objectListener and are told apart by the what id: 0 for level one, 1 for
 * level two.
 */
package com.ixtetor.app.storeenter;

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

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.storeenter.adapter.SelectStoreGcArea2Adapter;
import com.ixtetor.app.storeenter.adapter.SelectStoreGcAreaAdapter;
import com.ixtetor.app.storeenter.bean.SelectStoreAreaChildFlBean;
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

/*选择店铺经营类目（一级、二级分类）*/

/**
 * Business scope picker, levels one and two. CompanyEntryStep3Activity opens it for result 102
 * with the int extra type (1 = personal store). Level one lists gc_list of the store-entry choices
 * (sellerjoinin/step3, or Sellerjoininc2c/step3 for a personal store); a tap loads that category's
 * children (Mlselection/index, type goodsclass) as level two in this same screen; a tap there
 * opens SelectStoreGCAreactivity3 with pid1, pid2, name1, name2 for the third level, which stores
 * the pick and reopens the business info form. Back from level two returns to level one.
 */
public class SelectStoreGCAreactivity extends BaseActivity {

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
     * Defaults to 0, which makes callFirstHttp use API_Seller_Join_Select_Info; only 1 selects the
     * personal path. It is also forwarded to the third level.
     */
    private int type;
    /** First-level categories. */
    List<StoreSelectInfo.ResultBean.GcListBean> firstList = new ArrayList<>();
    /** Children of the picked first-level category. */
    List<SelectStoreAreaChildFlBean.ResultBean> secondList = new ArrayList<>();
    /** The picked first level, while level two shows; null on level one. */
    private StoreSelectInfo.ResultBean.GcListBean first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_grade);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        finishBtn.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are off because each level arrives in a single request with no
        // page parameter.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        // With firstList still empty, this sets first to null and shows the no-data view until
        // case 0 of onSucceed fills the list.
        showFirst();
        callFirstHttp();
    }

    private void callFirstHttp() {
        String path = type == 1 ? Constants.API_Seller_Join_Select_Info_Personal : Constants.API_Seller_Join_Select_Info;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.URL_SERVER_SHOP + path, RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callSecondHttp(String pid) {
        // Children are fetched by parent id with type goodsclass; what id 1 sends the reply to the
        // level-two branch of onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.URL_SERVER_SHOP + "Mlselection/index", RequestMethod.GET);
        request.add("type", "goodsclass");
        request.add("pid", pid);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("选择经营类目", jsonObject.toString());
            // A code other than 10000 stops here with the server's message, leaving the lists and
            // the screen as they were.
            if (jsonObject.optInt("code") != 10000) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    StoreSelectInfo info = gson.fromJson(jsonObject.toString(), StoreSelectInfo.class);
                    // A missing result or gc_list leaves the list empty, which showFirst turns
                    // into the no-data view.
                    firstList.clear();
                    if (info.getResult() != null && info.getResult().getGc_list() != null) {
                        firstList.addAll(info.getResult().getGc_list());
                    }
                    // Redraws only while level one is still current; if a category was tapped
                    // before this reply came back, the list is filled silently and shown on the
                    // next return to level one.
                    if (first == null) {
                        showFirst();
                    }
                    break;
                case 1:
                    SelectStoreAreaChildFlBean child = gson.fromJson(jsonObject.toString(), SelectStoreAreaChildFlBean.class);
                    secondList.clear();
                    if (child.getResult() != null) {
                        secondList.addAll(child.getResult());
                    }
                    // If back was pressed before the children arrived, first is null and level one
                    // stays on screen; the children sit in secondList until the next tap clears
                    // them.
                    if (first != null) {
                        showSecond();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Resetting first to null marks level one as current, for both the back button and the guards
     * in onSucceed.
     */
    private void showFirst() {
        first = null;
        titleName.setText("选择一级分类");
        SelectStoreGcAreaAdapter adapter = new SelectStoreGcAreaAdapter(this, firstList);
        adapter.setOnItemClickListener(new SelectStoreGcAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Example: a tap on the third row sets first to firstList.get(2), empties
                // secondList and shows level two at once as empty, then requests that category's
                // children, which replace the empty view when case 1 arrives.
                first = firstList.get(i);
                secondList.clear();
                showSecond();
                callSecondHttp(first.getGc_id());
            }
        });
        rcyview.setAdapter(adapter);
        showNoData(firstList.isEmpty());
    }

    private void showSecond() {
        titleName.setText("选择二级分类");
        SelectStoreGcArea2Adapter adapter = new SelectStoreGcArea2Adapter(this, secondList);
        adapter.setOnItemClickListener(new SelectStoreGcArea2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                SelectStoreAreaChildFlBean.ResultBean second = secondList.get(i);
                Intent intent = new Intent();
                // Appending "" makes both id extras Strings, whatever type getGc_id returns.
                intent.putExtra("pid1", first.getGc_id() + "");
                intent.putExtra("pid2", second.getGc_id() + "");
                intent.putExtra("name1", first.getGc_name());
                intent.putExtra("name2", second.getGc_name());
                intent.putExtra("type", type);
                ActivityUtils.push(SelectStoreGCAreactivity.this, SelectStoreGCAreactivity3.class, intent);
            }
        });
        rcyview.setAdapter(adapter);
        showNoData(secondList.isEmpty());
    }

    private void showNoData(boolean empty) {
        // Exactly one of the list and the empty-state layout is visible at a time.
        llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        rcyview.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** ic_back: from level two back to level one, else close. finish_btn (hidden): close. */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // With first set, back rebuilds level one from firstList without a new request.
                if (first != null) {
                    showFirst();
                } else {
                    finish();
                }
                break;
            case R.id.finish_btn:
                finish();
                break;
        }
    }
}
