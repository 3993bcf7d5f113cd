/*
 * Shows a question-and-answer screen: a three-column grid of question categories above a vertical
 * list of questions. onCreate queues two POST requests through CallServer: one for categories with
 * what 0 and, only if user info is stored, one for questions with what 1. It then attaches
 * adapters to the two recyclers. Both replies go to one listener that switches on the what value,
 * refills the matching list in place and notifies its adapter. The adapters must therefore keep
 * the same list instances they were given.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import com.ixtetor.app.view.adapter.ImageTxtAdapter;
import com.ixtetor.app.view.adapter.QuestionAnwserAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuestionAnwserAct extends AppCompatActivity {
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
    @BindView(R.id.head_recycler)
    SuperRecyclerView head_recycler;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * Both adapters hold mList and headList by reference, so the listener refreshes them by
     * clearing and refilling those lists rather than assigning new ones.
     */
    QuestionAnwserAdapter adapter;
    ImageTxtAdapter headAdapter;
    String class_id = "";
    String is_common = "";
    List<QuestionAnwserBean.DataBean> mList = new ArrayList<>();
    List<QuestionAnwserBean.DataBean> headList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anwser);
        ButterKnife.bind(this);
        titleName.setText("问题解答");
        callHeadHttp();
        callHttp();
        initHeadRecycler();
        initRecycler();
    }

    private void callHeadHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/problem_class", RequestMethod.POST);
        // The what value 0 routes the reply to the category branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callHttp() {
        // Without stored user info, no question request is sent and only a message is shown. The
        // category request above is still sent.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {

            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/problem", RequestMethod.POST);
            request.add("is_common", 1);

            // The what value 1 selects the question-list branch of objectListener.
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
        } else {
            AppTools.toast("登陆超时，请重新登陆");
        }
    }

    /**
     * Shared by both requests. The what id given when each request was queued tells the replies
     * apart.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("常见问题",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 counts as success. Any other code shows the reply's message
                    // field as a toast, and optString gives empty text when that field is absent.
                    if (jsonObject.optInt("code") == 200) {
                        QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                        // Clearing and then refilling keeps the list instance that headAdapter
                        // holds. A new list would leave the adapter showing the old data.
                        headList.clear();
                        headList.addAll(bean.getData());
                        head_recycler.completeRefresh();
                        headAdapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            QuestionAnwserBean bean = gson.fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                            // Same in-place refill for the question list, so adapter keeps seeing
                            // mList.
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // a response that cannot be parsed is ignored
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage can be null for some exceptions. toString then supplies at least the
            // exception's class name, so the toast never shows null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void initHeadRecycler() {
        headAdapter = new ImageTxtAdapter(this, headList);
        // Lays the category items out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        head_recycler.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh and load-more are off for both recyclers, so each list is filled only by
        // the request made in onCreate.
        head_recycler.setRefreshEnabled(false);
        head_recycler.setLoadMoreEnabled(false);
        head_recycler.setAdapter(headAdapter);
    }

    private void initRecycler() {
        adapter = new QuestionAnwserAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // GridLayoutManager inherits VERTICAL from LinearLayoutManager, so this sets ordinary
        // vertical scrolling.
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler. Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
