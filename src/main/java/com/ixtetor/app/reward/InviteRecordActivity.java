/*
 * Lists the invitation records for one job and lets the user approve or refuse each one. onCreate
 * reads fromType and jobId from the intent, requests the records (request 0), and sets up a list
 * with pull-to-refresh and load-more turned off. Tapping a record opens a bottom sheet. Agree or
 * refuse sends a review request (request 1), and a successful review reloads the records through
 * getData. A single listener handles both responses and tells them apart by the what value.
 */
package com.ixtetor.app.reward;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RequestRecordBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.adapter.InviteRecordAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteRecordActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;

    InviteRecordAdapter adClassifyAdapter;
    private List<RequestRecordBean.ResultBean> data = new ArrayList<>();

     /**
      * Both default to -1 when the intent lacks the extra; both values are sent with every records
      * request.
      */
     public int fromType = 1;
     public int jobId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviterecord);
        ButterKnife.bind(this);

        titleName.setText("邀请记录");
        fromType = getIntent().getIntExtra("fromType", -1);
        jobId = getIntent().getIntExtra("jobId", -1);
        getData();
        // The adapter starts on the empty data list; results are passed in later through setData.
        adClassifyAdapter = new InviteRecordAdapter(this, data);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more are off, so the list changes only when getData's response arrives.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(adClassifyAdapter);
        adClassifyAdapter.setOnItemClickListener(new InviteRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RequestRecordBean.ResultBean item, int position) {
                checkDialog(item);
            }
        });
    }

    /**
     * A new sheet is built for each tap. The record is held by the button listeners; agree and
     * refuse dismiss the sheet before sending the review, and cancel only dismisses it.
     */
    private void checkDialog(RequestRecordBean.ResultBean item) {
        BottomSheetDialog dialog;
        View localView;
        dialog = new BottomSheetDialog(this);
        localView = LayoutInflater.from(this).inflate(R.layout.check_record, null);
        LinearLayout llAgree = localView.findViewById(R.id.ll_agree);
        llAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkTiezi(item, true);
            }
        });

        LinearLayout llRefuse = localView.findViewById(R.id.ll_refuse);
        llRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkTiezi(item, false);
            }
        });

        LinearLayout mCancel = localView.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(localView);
        dialog.show();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    public void getData() {
        // Sent as POST with job_id and type.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app-server.example/api/user/user_com_list_log", RequestMethod.POST);
        request.add("job_id", jobId);
        request.add("type", fromType);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * The agree flag sets status: agree sends 0 and refuse sends 1. invitee_id comes from the
     * record's user id and third_id from its job_uid, while type is always 0.
     */
    public void checkTiezi(RequestRecordBean.ResultBean item, boolean isAgree) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app-server.example/api/user/job_reward_list", RequestMethod.GET);
        request.add("invitee_id", item.getUser_id());
        request.add("third_id", item.getJob_uid());
        if (isAgree) {
            request.add("status", 0);
        } else {
            request.add("status", 1);
        }
        request.add("type", 0);
        request.add("job_id",jobId);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    RequestRecordBean recordData = parseJSON(response, RequestRecordBean.class);
                    // A code of 10000 replaces the adapter's items; any other code shows the
                    // server message.
                    if (recordData.getCode() == 10000) {
                        adClassifyAdapter.setData(recordData.getResult());
                    } else {
                        AppTools.toast(recordData.getMessage());
                    }
                    break;
                case 1:
                    // The review response is read as raw JSON instead of a bean. If "code" or
                    // "message" is missing, a JSONException is thrown and only printed, so the
                    // list is not reloaded.
                    JSONObject jsonObject = response.get();
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            // Reloads the records so the reviewed entry shows its new state.
                            getData();
                        } else {
                            AppTools.toast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        // Failures of either request are not reported to the user.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
