/*
 * Shows the signed-in user's saved contacts in a pull-to-refresh list so that some can be picked
 * as passengers and handed back to the calling screen. onCreate binds the views, picks the title
 * from the "type" extra, sends the contact-list request and builds the adapter. Loading and
 * deleting both post through CallServer to the shared objectListener, which tells the replies
 * apart by the what code, 0 or 1. A successful delete, a pull-down, or an OK result from the edit
 * screen each run callHttp again to reload the list. Confirm returns the adapter's current
 * selection with RESULT_OK.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.TrainPassengerInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.adapter.TrainSelectPassengerListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainSelectPassengerActivity extends AppCompatActivity {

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
    @BindView(R.id.select_passenger_add_view)
    RelativeLayout selectPassengerAddView;
    @BindView(R.id.select_passenger_listview)
    PullToRefreshListView listview;
    /**
     * Backing data for the adapter, replaced as a whole by each successful list reply;
     * deleteContactHttp indexes into it by the adapter's row position, so it must match what the
     * adapter shows.
     */
    private List<TrainPassengerInfo.DataBean> list = new ArrayList<>();
    /**
     * Created in initAdapter; the confirm button reads the chosen passengers from it through
     * getSelectList.
     */
    TrainSelectPassengerListAdapter adapter = null;
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_select_passenger);
        ButterKnife.bind(this);
        titleName.setText("选择乘客");
        // A "type" extra of 2 switches to the alternate title; a missing extra reads as -1 and
        // keeps the default set just above.
        if(getIntent() != null) {
            if (getIntent().getIntExtra("type", -1) == 2) {
                titleName.setText("选择乘机人");
            }else {
                titleName.setText("选择乘客");
            }
        }
        callHttp();
        initAdapter();
    }

    /**
     * Asks for the contact list under what code 0, which sends the reply to the list branch of
     * objectListener; with no stored user it opens the login screen instead of sending anything.
     */
    private void callHttp() {
        if(SharedInfo.getInstance().getUserInfoBean() != null) {
            //判断有没有登录
            Request<JSONObject> request = NoHttp.createJsonObjectRequest
                    ("https://shop.example/api/user/top_contacts", RequestMethod.POST);
            request.add("uid",SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token",SharedInfo.getInstance().gettToken());
            // Always asks for page 1 with 16 entries, and pull-up is disabled below, so at most
            // the first 16 contacts are listed.
            request.add("page",1);
            request.add("page_size",16);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
        else
            ActivityUtils.push(TrainSelectPassengerActivity.this,LoginAct.class);
    }

    private void initAdapter() {
        adapter = new TrainSelectPassengerListAdapter(TrainSelectPassengerActivity.this);
        // Only pull-down from the top is enabled, which is why onPullUpToRefresh is left empty.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        // The adapter reports the tapped row's position, which deleteContactHttp uses directly as
        // an index into list.
        adapter.setDeleteClickListener(new TrainSelectPassengerListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                deleteContactHttp(position);
            }
        });
        // The footer's button lets the user sign in under another account by opening the login
        // screen.
        View footView = LayoutInflater.from(this).inflate(R.layout.train_passager_footview,null);
        TextView view = footView.findViewById(R.id.my_phone);
        TextView change_account_btn = footView.findViewById(R.id.change_account_btn);
        if(SharedInfo.getInstance().getUserInfoBean() != null){
        }
        change_account_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(TrainSelectPassengerActivity.this,LoginAct.class);
            }
        });
        // The footer is added before setAdapter because on Android versions before 4.4 a ListView
        // does not accept footers once an adapter is set.
        listview.getRefreshableView().addFooterView(footView);
        listview.setAdapter(adapter);
    }

    /**
     * Sends the id of the contact at position under what code 1; the listener reloads through
     * callHttp only when the server answers 200, so the row goes away only after the server
     * confirms the delete.
     */
    private void deleteContactHttp(int position) {
        if(SharedInfo.getInstance().getUserInfoBean() != null) {
            //判断有没有登录
            Request<JSONObject> request = NoHttp.createJsonObjectRequest
                    ("https://shop.example/api/user/del_contacts", RequestMethod.POST);
            request.add("uid",SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token",SharedInfo.getInstance().gettToken());
            request.add("id",list.get(position).getId());
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        }
        else
            ActivityUtils.push(TrainSelectPassengerActivity.this,LoginAct.class);
    }

    @OnClick({R.id.ic_back, R.id.select_passenger_add_view,R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.select_passenger_add_view:
                Intent intent = new Intent(TrainSelectPassengerActivity.this, TrainEditPassengerActivity.class);
                // The edit screen's result comes back in onActivityResult, which reloads the list
                // when it is RESULT_OK.
                startActivityForResult(intent, Constants.NEW_PASSAGER);
                break;
            case R.id.confirm_btn:
                LogUtils.e("======","selectList2: " + adapter.getSelectList().size());
                Intent intent1 = new Intent(TrainSelectPassengerActivity.this, TrainTicketReServerActivity.class);
                // The cast picks the Serializable overload of putExtra; the caller reads the
                // selection back under "passengerList".
                intent1.putExtra("passengerList", (Serializable) adapter.getSelectList());
                setResult(RESULT_OK,intent1);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both requests: what 0 is the contact list, what 1 is a delete.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("常旅列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Stops the refresh spinner before checking the code, so it ends whether or
                    // not the reply succeeded.
                    listview.onRefreshComplete();
                    // Success is judged by the body's "code" field being 200, not by the HTTP
                    // status; any other code shows the server's message.
                    if (jsonObject.optInt("code") == 200) {
                        TrainPassengerInfo passengerInfo = gson.fromJson(jsonObject.toString(), TrainPassengerInfo.class);
                        // Clearing before adding replaces the rows, so a reload after an add or
                        // delete never shows duplicates.
                        list.clear();
                        list.addAll(passengerInfo.getData());
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        callHttp();
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Ends the spinner for either what code; the toast falls back to the exception's
            // string form when it has no message.
            listview.onRefreshComplete();
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers a reload, whatever the request code was.
        if(resultCode == RESULT_OK){
            callHttp();
        }
    }
}
