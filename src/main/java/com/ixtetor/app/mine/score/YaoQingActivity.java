/*
 * Shows a team member list and an earnings total, switched by three radio tabs. The first two tabs
 * request the team list with type 1 or 2 plus the stored uid. The third tab requests earnings
 * records from a separate endpoint. Both requests share objectListener and are told apart by the
 * what value: 0 for the team list, parsed as YaoQingBean, which sets the total and the rows; 1 for
 * earnings, parsed as YaoQingBean2. getBean converts earnings records into MyTeamsBean rows, so
 * one adapter shows both kinds of data.
 */
package com.ixtetor.app.mine.score;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.CommonItemDecoration;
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

public class YaoQingActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rdb_tab1)
    RadioButton RadioButton1;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * As in the points screen, this field shares its inner class's name, so ScoreAdapter.setData
     * calls go to the instance.
     */
    ScoreAdapter ScoreAdapter;
    int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing_list);
        ButterKnife.bind(this);

        titleView.setBackground(null);
        titleName.setText("我的组员");
        translucentStatus();
        // Placeholder total shown until the first successful team response replaces it.
        tvScore.setText("0元");
        // The adapter is typed to team entries, so earnings records must be converted by getBean
        // before display.
        List<YaoQingBean.ResultBean.MyTeamsBean> data = new ArrayList<>();
        ScoreAdapter = new ScoreAdapter(this, data);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.addItemDecoration(new CommonItemDecoration(this, 1, 10, 10, "#EFEFEF"));
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(ScoreAdapter);
        // Initial load uses type 1, the value the first tab sends; type numbering here starts at
        // 1, not 0.
        getData(1);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdb_tab1:
                        getData(1);

                        break;
                    case R.id.rdb_tab2:
                        getData(2);
                        break;
                    case R.id.rdb_tab3:
                        // Sends the earnings request, which does not touch tvScore, so the total
                        // from the last team response stays visible.
                        getShouyi();
                        break;
                }
            }
        });

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }


    class ScoreAdapter extends SuperBaseAdapter<YaoQingBean.ResultBean.MyTeamsBean> {

        public ScoreAdapter(Context context) {
            super(context);
        }

        public ScoreAdapter(Context context, List<YaoQingBean.ResultBean.MyTeamsBean> data) {
            super(context, data);
        }

        /**
         * Replaces the list reference wholesale and redraws all rows; used for both team and
         * converted earnings data.
         */
        public void setData(List<YaoQingBean.ResultBean.MyTeamsBean> data) {
            mData = data;
            notifyDataSetChanged();

        }

        @Override
        protected void convert(BaseViewHolder holder, YaoQingBean.ResultBean.MyTeamsBean item, int position) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvTime = holder.getView(R.id.tv_time);
            TextView tvMoney = holder.getView(R.id.tv_money);
            tvTitle.setText(item.getMember_name());
            tvTime.setText(item.getMember_addtime());

            // Every row uses black text and a plus sign; amounts get no sign check here.
            tvMoney.setTextColor(Color.BLACK);
            // With an empty type mark the amount shows alone, for example "+12". With a mark M it
            // shows two lines, "M" then "+12".
            if (StringUtil.isEmpty(item.getType_mark())) {
                tvMoney.setText("+" + item.getMember_money());
            } else {
                tvMoney.setText(item.getType_mark() + "\n+" + item.getMember_money());

            }
        }


        @Override
        protected int getItemViewLayoutId(int position, YaoQingBean.ResultBean.MyTeamsBean item) {
            return R.layout.item_score;
        }
    }


    /**
     * Team list request, with type 1 or 2 and the uid. It goes out with what 0 so the listener
     * parses it as YaoQingBean.
     */
    public void getData(int type) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://team.mallsite.example/api/user/my_team",
                RequestMethod.POST);
        request.add("type", type);
        // The uid is read from SPUtil with -1 passed as the default and cast to int before being
        // sent.
        request.add("uid", (int) SPUtil.get(this, "uid", -1));

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Earnings request sent with no parameters, under what 1 so the listener routes it to the
     * YaoQingBean2 branch.
     */
    public void getShouyi() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://team.mallsite.example/api/user/my_earnings",
                RequestMethod.POST);

        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Logs the raw response for both request kinds before the branch on what.
            LogUtils.e("我的组员", response.toString());
            switch (what) {
                case 0:

                    YaoQingBean bean = parseJSON(response, YaoQingBean.class);
                    // Only code 10000 counts as success; otherwise the server message is toasted
                    // and the rows stay unchanged.
                    if (bean.getCode() == 10000) {
                        tvScore.setText(bean.getResult().getEarnings_money());
                        ScoreAdapter.setData(bean.getResult().getMy_teams());
                    } else {
                        AppTools.toast(bean.getMessage());
                    }
                    break;
                case 1:

                    YaoQingBean2 bean2 = parseJSON(response, YaoQingBean2.class);
                    if (bean2.getCode() == 10000) {
                        ScoreAdapter.setData(getBean(bean2));
                    } else {
                        AppTools.toast(bean2.getMessage());
                    }
                    break;

            }
        }


        // Failures leave the current rows and total on screen untouched.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            System.out.print("");
        }
    };

    /**
     * Builds one team row per earnings record, in order. add_time becomes member_addtime,
     * consumer_name becomes member_name, rebate_money becomes member_money, and type_mark is
     * copied over. For example, three records give three rows, and an empty result gives an empty
     * list that clears the screen.
     */
    private List<YaoQingBean.ResultBean.MyTeamsBean> getBean(YaoQingBean2 bean2) {
        List<YaoQingBean.ResultBean.MyTeamsBean> beans = new ArrayList<>();
        for (YaoQingBean2.ResultBean resultBean : bean2.getResult()) {
            YaoQingBean.ResultBean.MyTeamsBean ResultBean1 = new YaoQingBean.ResultBean.MyTeamsBean();
            ResultBean1.setMember_addtime(resultBean.getAdd_time());
            ResultBean1.setMember_name(resultBean.getConsumer_name());
            ResultBean1.setMember_money(resultBean.getRebate_money());
            ResultBean1.setType_mark(resultBean.getType_mark());
            beans.add(ResultBean1);

        }

        return beans;
    }
}
