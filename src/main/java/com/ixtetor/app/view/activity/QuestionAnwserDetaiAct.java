/*
 * Shows the question-and-answer entries for one category in a vertical list, with the category id
 * and screen title taken from the launching intent. onCreate binds the views and reads the extras,
 * then queues a POST for the category and builds the adapter over mList. The response arrives on
 * objectListener, which parses it with Gson, refills mList in place and notifies the adapter.
 * onSucceed dereferences adapter, so it relies on the response arriving after initRecycler has
 * run. Pull-to-refresh and load-more are both off, so the list is fetched once for each creation
 * of the activity.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.QuestionAnwserBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.QuestionAnwserAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuestionAnwserDetaiAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * This is the one list object handed to the adapter; onSucceed clears and refills it rather
     * than replacing it, so the adapter keeps seeing the current entries.
     */
    List<QuestionAnwserBean.DataBean> mList = new ArrayList<>();
    QuestionAnwserAdapter adapter;

    /**
     * Stays 0 when the intent carries no "class_id" extra, and that 0 is then sent to the server
     * as is.
     */
    private int class_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anwser_detail);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            class_id = getIntent().getIntExtra("class_id", 0);
            String title = getIntent().getStringExtra("title");
            // A missing "title" extra yields null, which leaves the title view empty.
            titleName.setText(title);
        }

        // The request is queued before the adapter exists; the success handler uses adapter, so
        // both must be set up within this onCreate.
        callHttp();
        initRecycler();

    }

    private void callHttp() {
        // With no user info stored, nothing is requested and no message is shown, so the list
        // simply stays empty.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app-server.example/api/user/problem", RequestMethod.POST);
            request.add("class_id", class_id);

            // The what value 0 is what routes the reply to case 0 in onSucceed.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("常见问题", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    // Only code 200 counts as success here; any other code shows the server's
                    // "message" field and leaves the list unchanged.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                            mList.clear();
                            mList.addAll(bean.getData());

                            // Ends any refresh indicator before the adapter is told to redraw with
                            // the new rows.
                            rcyview.completeRefresh();
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // a malformed response is ignored
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Some exceptions carry no message, so the exception's toString is shown instead of a
            // null text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void initRecycler() {
        adapter = new QuestionAnwserAdapter(QuestionAnwserDetaiAct.this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Both gestures are switched off, so the single request from onCreate is the only load.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(adapter);

    }

    /**
     * The back row is the only bound click, and it just closes this screen.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
