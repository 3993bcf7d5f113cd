/*
 * Shows the member's points balance and a list of point log entries. Three radio tabs each fetch
 * the list again with type 0, 1 or 2. onCreate binds the views, sets up a title bar whose right
 * button opens DuiHuanAct, attaches an adapter that starts empty, and requests type 0. Every
 * request is sent through CallServer with what 0 to the shared objectListener. On a success code,
 * the listener replaces the adapter's rows and the balance text. The adapter draws each entry's
 * text, time and signed points.
 */
package com.ixtetor.app.mine.score;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ScoreBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.DuiHuanAct;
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

public class ScoreActivity extends BaseActivity {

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
    @BindView(R.id.finish_btn)
    TextView finish_btn;
    /**
     * Field with the same name as its inner class; in expressions such as ScoreAdapter.setData the
     * variable obscures the type, so calls go to this instance.
     */
    ScoreAdapter ScoreAdapter;
    int type =-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // Must follow setContentView so the bound views exist; until it runs every @BindView field
        // is null.
        ButterKnife.bind(this);

        titleView.setBackground(null);
        titleName.setText("我的积分");
        finish_btn.setText("积分兑换");
        finish_btn.setVisibility(View.VISIBLE);
        finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(ScoreActivity.this, DuiHuanAct.class);
            }
        });
        translucentStatus();
        // The adapter starts with an empty list so the recycler has an adapter before the first
        // response arrives.
        List<ScoreBean.ResultBean.LogListBean> data =new ArrayList<>();
        ScoreAdapter =new ScoreAdapter(this,data );
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.addItemDecoration(new CommonItemDecoration(this, 1, 10, 10, "#EFEFEF"));
        // Pull refresh and load more are off, so the list holds exactly what the latest single
        // request returned, with no paging.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(ScoreAdapter);
        // Loads type 0, the same value the first tab sends.
        getData(0);
        // Registered after the initial request, so only later tab changes trigger loads; checked
        // IDs other than the three tabs are ignored.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to a type. For example, checking rdb_tab3 calls getData(2).
                switch (checkedId){
                    case R.id.rdb_tab1:
                        getData(0);

                        break;
                    case R.id.rdb_tab2:
                        getData(1);
                        break;
                    case R.id.rdb_tab3:
                        getData(2);
                        break;
                }
            }
        });

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }




    class ScoreAdapter extends SuperBaseAdapter<ScoreBean.ResultBean.LogListBean> {

        public ScoreAdapter(Context context) {
            super(context);
        }

        public ScoreAdapter(Context context, List<ScoreBean.ResultBean.LogListBean> data) {
            super(context, data);
        }

        /**
         * Swaps in the given list reference rather than appending, then redraws every row.
         */
        public void setData(List<ScoreBean.ResultBean.LogListBean> data){
            mData =data;
            notifyDataSetChanged();

        }
        @Override
        protected void convert(BaseViewHolder holder, ScoreBean.ResultBean.LogListBean item, int position) {
            TextView tvTitle=holder.getView(R.id.tv_title);
            TextView tvTime=holder.getView(R.id.tv_time);
            TextView tvMoney=holder.getView(R.id.tv_money);
            tvTitle.setText(item.getStagetext());
            tvTime.setText(item.getAddtimetext());
            // Only strictly positive points get a plus sign and black text. For example, 5 shows
            // "+5" in black, while -3 shows "-3" and 0 shows "0", both in red.
            if(item.getPl_points()>0){
                tvMoney.setText("+"+item.getPl_points());
                tvMoney.setTextColor(Color.BLACK);

            }else {
                tvMoney.setText(""+item.getPl_points());
                tvMoney.setTextColor(Color.RED);

            }
        }

        @Override
        protected int getItemViewLayoutId(int position, ScoreBean.ResultBean.LogListBean item) {
            return R.layout.item_score;
        }
    }



    /**
     * Each tab change sends a new request with the same what value 0. Whichever response is
     * handled last decides the list and balance shown.
     */
    public void getData(int type) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://shop.mallsite.example/api/Memberpoints/pointslog",
                RequestMethod.GET);
        request.add("type",type);

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    LogUtils.e("d",response.toString());
                   ScoreBean bean = parseJSON(response, ScoreBean.class);
                    // Only code 10000 counts as success, and then both the rows and the balance
                    // are replaced. Otherwise the server message is toasted and the previous rows
                    // stay.
                    if(bean.getCode()==10000){
                        ScoreAdapter.setData(bean.getResult().getLog_list());
                        tvScore.setText(""+bean.getResult().getMember_points());
                    }else{
                        AppTools.toast(bean.getMessage());
                    }
                    break;

            }
        }



        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request changes nothing on screen, so the list and balance keep their last
            // values.
            System.out.print("");
        }
    };
}
