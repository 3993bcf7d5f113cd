/*
 * Loads one plan by id and shows its expert, price, state, matches and, if paid, its content; the
 * user can buy the plan or follow its expert. onCreate binds the views, attaches the match list
 * and sends the detail request. The detail, buy and follow requests all report to one listener,
 * which tells them apart by their request codes 0, 1 and 2. Detail results fill the screen through
 * showPlan, while buy and follow results trigger a fresh detail request so the screen shows the
 * new state. The plan field is the state the follow action depends on, and it stays null until the
 * first detail load succeeds.
 */
package com.ixtetor.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.PlanDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.customview.ChangeTextViewSpace;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 方案详情 of an expert's plan, opened from ExpertAdapter / ExpertAdapter2 with the extra "id" (int).
 * POST plan/details {token, id} → PlanDetailBean (code 1): expert avatar and name with the
 * follow button, the plan title, time, price in points and state, its matches (rcyview), and the
 * content once paid. pay_btn posts plan/buy {token, id}; care_txt posts member/follow {token,
 * id = expert id}; both toast str and reload. Other codes toast str.
 */
public class PlanDetailActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.pay_integral)
    TextView payIntegral;
    @BindView(R.id.rel_view)
    RelativeLayout rel_view;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.expert_icon)
    ImageView expertIcon;
    @BindView(R.id.expert_name)
    TextView expertName;
    @BindView(R.id.care_txt)
    TextView careTxt;
    @BindView(R.id.r2)
    RelativeLayout r2;
    @BindView(R.id.content)
    ChangeTextViewSpace content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.need_integral)
    TextView needIntegral;
    @BindView(R.id.plan_state)
    TextView planState;

    /**
     * Set in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Defaults to 0 when the intent has no "id" extra; it is sent to the server unchanged.
     */
    private int id;
    /**
     * Null until a detail response with data arrives; until then follow taps do nothing.
     */
    private PlanDetailBean.DataBean plan;
    /**
     * The adapter receives this same list instance, so showPlan refills it in place instead of
     * replacing it.
     */
    private final List<PlanDetailBean.DataBean.MatchesBean> matches = new ArrayList<>();
    private MatchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        // Binding must come after setContentView, or the required view lookups fail.
        unbinder = ButterKnife.bind(this);
        titleName.setText("方案详情");
        id = getIntent().getIntExtra("id", 0);
        // The adapter is set before callHttp, because the response handler calls
        // notifyDataSetChanged on it.
        adapter = new MatchAdapter(this, matches);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more are off because the matches all arrive in the single detail
        // response.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/plan/details", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", id);
        // Request code 0 tells objectListener that this is the detail response.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.pay_btn, R.id.expert_icon, R.id.care_txt})
    public void onViewClicked(View view) {
        // One handler serves four views, so it branches on the tapped view's id.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.pay_btn:
                Request<JSONObject> pay = NoHttp.createJsonObjectRequest("https://api.example/api/plan/buy", RequestMethod.POST);
                pay.add("token", SharedInfo.getInstance().gettToken());
                pay.add("id", id);
                // Request code 1 marks the buy response, which objectListener answers by reloading
                // the details.
                CallServer.getRequestInstance().add(this, 1, pay, objectListener, true, true);
                break;
            case R.id.expert_icon:
            // Tapping the avatar or the follow text both send the follow request.
            case R.id.care_txt:
                // Without a loaded plan there is no expert id to send, so the tap is ignored.
                if (plan == null || plan.getExpert() == null) {
                    break;
                }
                Request<JSONObject> follow = NoHttp.createJsonObjectRequest("https://api.example/api/member/follow", RequestMethod.POST);
                follow.add("token", SharedInfo.getInstance().gettToken());
                follow.add("id", plan.getExpert().getId());
                // Request code 2 marks the follow response.
                CallServer.getRequestInstance().add(this, 2, follow, objectListener, true, true);
                break;
        }
    }

    /**
     * Shared by all three requests; the what argument carries the request code 0, 1 or 2 passed to
     * CallServer.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("方案详情", jsonObject.toString());
            // Any code other than 1 shows the server's str message and stops, whatever the request
            // was.
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            // Only code 0 parses a bean. Codes 1 and 2 show the message and reload, so the follow
            // label and the pay bar reflect the server's new state.
            if (what == 0) {
                PlanDetailBean bean = new Gson().fromJson(jsonObject.toString(), PlanDetailBean.class);
                plan = bean.getData();
                // A response without data leaves the screen as it was.
                if (plan != null) {
                    showPlan();
                }
            } else {
                AppTools.toast(jsonObject.optString("str"));
                callHttp();
            }
        }

        // Failures are ignored, so a failed request leaves the screen unchanged and shows no
        // message.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    private void showPlan() {
        PlanDetailBean.DataBean.ExpertBean expert = plan.getExpert();
        if (expert != null) {
            expertName.setText(expert.getUsername());
            // Only isFollow == 1 shows the followed label; any other value shows the follow
            // prompt.
            careTxt.setText(expert.getIsFollow() == 1 ? "已关注" : "+关注");
            // Crops the avatar to a circle and falls back to nodata_img if loading fails.
            RequestOptions options = new RequestOptions().circleCrop().error(R.mipmap.nodata_img);
            Glide.with(this).load(expert.getAvatar()).apply(options).into(expertIcon);
        }
        time.setText(AppTools.timestampTotime(plan.getAddTime(), "yyyy-MM-dd HH:mm"));
        needIntegral.setText(plan.getIntegral() + "积分");
        payIntegral.setText(plan.getIntegral() + "积分");
        // Only states 3 and 4 have their own labels; every other value, including unknown ones,
        // shows the on-sale label.
        if (plan.getMatchState() == 3) {
            planState.setText("已开奖");
        } else if (plan.getMatchState() == 4) {
            planState.setText("该方案已取消");
        } else {
            planState.setText("销售中");
        }
        // For a paid plan, a null content is shown as an empty string after the title, and the pay
        // bar is hidden.
        if (plan.getIsPay() == 1) {
            content.setText(plan.getTitle() + "\n" + (plan.getContent() == null ? "" : plan.getContent()));
            rel_view.setVisibility(View.GONE);
        } else {
            content.setText(plan.getTitle() + "\n支付积分后查看方案内容");
            // For an unpaid plan the pay bar shows unless the plan is cancelled: isPay 0 with
            // matchState 4 hides it, and isPay 0 with matchState 1 shows it.
            rel_view.setVisibility(plan.getMatchState() == 4 ? View.GONE : View.VISIBLE);
        }
        // Clearing first keeps the reload after a buy or follow from appending duplicate matches.
        matches.clear();
        if (plan.getMatches() != null) {
            matches.addAll(plan.getMatches());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds once per activity; a second unbind would throw.
        unbinder.unbind();
    }

    /** The plan's matches: title and time on the left, result on the right (layout plan_match_item). */
    private static class MatchAdapter extends SuperBaseAdapter<PlanDetailBean.DataBean.MatchesBean> {
        /**
         * The adapter holds the activity's list, so its contents change whenever showPlan refills
         * it.
         */
        MatchAdapter(Context context, List<PlanDetailBean.DataBean.MatchesBean> data) {
            super(context, data);
        }

        /**
         * Fills each row's title, time and result text from one match.
         */
        @Override
        protected void convert(BaseViewHolder holder, PlanDetailBean.DataBean.MatchesBean item, int position) {
            ((TextView) holder.getView(R.id.match_title)).setText(item.getTitle());
            ((TextView) holder.getView(R.id.match_time)).setText(item.getTime());
            ((TextView) holder.getView(R.id.match_result)).setText(item.getResult());
        }

        @Override
        protected int getItemViewLayoutId(int position, PlanDetailBean.DataBean.MatchesBean item) {
            // Every row uses the same layout, whatever its position or item.
            return R.layout.plan_match_item;
        }
    }
}
