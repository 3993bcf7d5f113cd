/*
 * Shows one reward list, without category tabs, for the mode in the "fromType" extra. onCreate
 * sets up the list with a single adapter over an empty list and requests the rewards by POST,
 * sending only the type, on what code 1. On success the listener replaces the adapter's rows with
 * result.data; any other code shows the server message. Clicking a row opens InviteRecordActivity
 * with the mode and the reward id.
 */
package com.ixtetor.app.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeClassifyBean;
import com.ixtetor.app.bean.RewardBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.adapter.ReleaseRewardAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReleaseRewardNewActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recy_rele)
    RecyclerView recyclerView;

    public static int fromType = 1;
    /**
     * Mode from the intent, or -1 when the extra is missing. It is copied into the static
     * fromType, which every instance shares, while requests and clicks read this copy.
     */
    private int mFromType = 1;
    private ReleaseRewardAdapter mReleaseRewardAdapter;
    List<HomeClassifyBean.ResultBean.CateBean> cateData;
    List<RewardBean.ResultBean.DataBean> data = new ArrayList<>();
    SparseArray<List<RewardBean.ResultBean.DataBean>> allDataAS = new SparseArray<>();
    SparseArray<ReleaseRewardAdapter> adapterList = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releasereward_new);
        ButterKnife.bind(this);
        mFromType = getIntent().getIntExtra("fromType", -1);
        fromType = mFromType;
        // Only 0 gets the first title. Every other value, -1 included, shows the second.
        if (ReleaseRewardNewActivity.fromType == 0) {
            titleName.setText("已发布悬赏");
        } else {
            titleName.setText("已接悬赏");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty data list, and rows arrive only through setData in the
        // listener.
        mReleaseRewardAdapter = new ReleaseRewardAdapter(this, data);
        mReleaseRewardAdapter.setOnRCClickListener(new OnRCClick());
        // No category applies on this screen, so the adapter is given null instead of a tab.
        mReleaseRewardAdapter.setCateData(null);
        recyclerView.setAdapter(mReleaseRewardAdapter);
        getData();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取数据的接口
     */
    public void getTabData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://reward.example/api/job/index", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /*
        获取数据……
     */
    public void getData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://reward.example/api/user/user_share_reward_log", RequestMethod.POST);
        // Only the mode is sent. No category id is added, so nothing is read back from the
        // response url here.
        request.add("type", mFromType);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                // Only what code 1 is handled. Replies with any other code fall through the switch
                // unprocessed.
                case 1:
                    String url = response.url();
                    RewardBean rewardBean = parseJSON(response, RewardBean.class);
                    if (rewardBean.getCode() == 10000) {
                        // Rewards sit one level deeper here, under result.data, unlike the flat
                        // result list that the tabbed screen reads.
                        List<RewardBean.ResultBean.DataBean> rewardList = rewardBean.getResult().getData();

                        mReleaseRewardAdapter.setData(rewardList);
                    } else {
                        AppTools.toast(rewardBean.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    class OnRCClick implements ReleaseRewardAdapter.OnRCClickListener {

        @Override
        public void onRCClick(int i, RewardBean.ResultBean.DataBean item, HomeClassifyBean.ResultBean.CateBean tab) {
            Intent intent = new Intent();
            // Passes this screen's mode and the clicked reward's id to InviteRecordActivity.
            intent.putExtra("fromType", mFromType);
            intent.putExtra("jobId", item.getId());
            ActivityUtils.push(ReleaseRewardNewActivity.this, InviteRecordActivity.class, intent);
        }
    }
}
