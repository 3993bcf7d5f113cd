/*
 * Shows the daily task list, fetched again each time the screen resumes, and lets the user act on
 * a task. All three requests share one listener and are told apart by request code: 0 loads the
 * list, 1 reports a finished share, and 2 fetches an invite link. Tapping a task of category "2"
 * opens the reward screen. Any other task stores its id in task_id and asks for the invite link,
 * which opens a share dialog. A successful share on most platforms reports that stored id, and a
 * success reply reloads the list.
 */
package com.ixtetor.app.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.reward.HotReleaseRewardActivity;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.UMShareUtils;
import com.ixtetor.app.view.adapter.AdClassTaskAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * des:每日任务
 */
public class AdClassiTaskActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;

    AdClassTaskAdapter adClassifyAdapter;
    /**
     * Starting list handed to the adapter; later responses replace the adapter's data through
     * setNewData rather than adding to this list.
     */
    List<AdTaskIndex.ResultBean.ListBean> data = new ArrayList<>();

    private int mFromType;
    /**
     * Set when a non-reward task is tapped and read later by callShare, so a second tap before the
     * share finishes changes which task is reported.
     */
    private int task_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adclassify);
        ButterKnife.bind(this);
        mFromType = getIntent().getIntExtra("fromType", -1);
        titleName.setText("每日任务");

        adClassifyAdapter = new AdClassTaskAdapter(this, data);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are off; the list is refreshed only by getData in onResume
        // and after a reported share.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(adClassifyAdapter);
        adClassifyAdapter.setOnItemClickListener(new AdClassTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdTaskIndex.ResultBean.ListBean item, int position) {
                // Category "2" tasks are handled on the reward screen; every other category goes
                // through the invite-and-share flow.
                if ("2".equals(item.getTask_cate())) {
                    Intent intent = new Intent();
                    intent.putExtra("title", "悬赏推荐");
                    // A cId of 0 is passed with the task id so the reward screen opens on this
                    // task's rewards.
                    intent.putExtra("cId", 0);
                    intent.putExtra("taskId", item.getId());
                    ActivityUtils.push(AdClassiTaskActivity.this, HotReleaseRewardActivity.class, intent);
                } else {
                    task_id = item.getId();
                    // Only asks for the link here; the share dialog opens when the request-code-2
                    // reply arrives in objectListener.
                    getUrl();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading on every resume also refreshes the list after returning from the reward screen
        // or the share dialog.
        getData();
        super.onResume();
    }

    public void getData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/task/index", RequestMethod.POST);
        // Request code 0 sends the reply to the list-loading branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * One listener serves every request from this screen; the request code passed to CallServer
     * picks the branch in onSucceed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            LogUtils.e("任务列表", response.toString());
            // The raw JSON is read directly for codes 1 and 2, which are not parsed into a bean.
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0:
                    AdTaskIndex bean = parseJSON(response, AdTaskIndex.class);
                    // A code of 10000 marks success; any other code shows the server's message
                    // instead.
                    if (bean.getCode() == 10000) {
                        // An empty list leaves the rows already shown unchanged rather than
                        // clearing them.
                        if (bean.getResult().getList().size() > 0) {
                            adClassifyAdapter.setNewData(bean.getResult().getList());
                        }
                    } else {
                        AppTools.toast(bean.getMessage());
                    }
                    break;

                case 1:
                    // A recorded share reloads the task list so the task's new state is shown.
                    if (jsonObject.optInt("code") == 10000) {
                        getData();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        UMShareUtils umShareUtils = new UMShareUtils();
                        // Opens the share dialog with the invite URL from the reply; its outcome
                        // comes back through CustomShareListener.
                        umShareUtils.initShare(AdClassiTaskActivity.this, jsonObject.optJSONObject("result").optString("url"), "分享注册", "注册送豪礼", null, new CustomShareListener(AdClassiTaskActivity.this));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * Holds the activity weakly so a share callback that arrives late does not keep a finished
     * screen in memory.
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // A save to WeChat favourites only shows a toast and is not reported as a share.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Shares to these platforms are not reported to the server; any other platform
                // shows a toast and triggers callShare.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    callShare();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same platform exclusions as onResult, so failures on excluded platforms
            // stay silent.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling shows a toast for every platform and reports nothing.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts task_cate "1" with the task_id stored by the last tap, under request code 1.
     */
    private void callShare() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/share_point", RequestMethod.POST);
        request.add("task_cate", "1");
        request.add("task_id", task_id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * GET request under code 2; its reply carries the URL used for sharing.
     */
    private void getUrl() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/invite", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }
}
