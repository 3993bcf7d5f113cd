/*
 * Shows a non-paged list built from five `AdClassifyBean.ResultBean` objects made with no
 * arguments, using `RecommendSpreadAdapter`. Refresh and load-more are both disabled, so the list
 * never changes after `onCreate`. It shares the header layout pattern of the other screens here: a
 * title set in code and a back control that finishes the activity.
 */
package com.ixtetor.app.mine.spread;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdClassifyBean;
import com.ixtetor.app.view.adapter.RecommendSpreadAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecommendSpreadActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    RecommendSpreadAdapter mRecommendSpreadAdapter;

    /**
     * Passed to the adapter at construction, and filled before the adapter is created.
     */
    List<AdClassifyBean.ResultBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendspread);
        ButterKnife.bind(this);
        titleName.setText("推荐推广");
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Five entries are added, so the adapter starts with five rows. No field of these objects
        // is set by this code.
        data.add(new AdClassifyBean.ResultBean());
        data.add(new AdClassifyBean.ResultBean());
        data.add(new AdClassifyBean.ResultBean());
        data.add(new AdClassifyBean.ResultBean());
        data.add(new AdClassifyBean.ResultBean());
        mRecommendSpreadAdapter = new RecommendSpreadAdapter(this, data);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // With both refresh and load-more off, no loading callback is registered and the row count
        // stays at five.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(mRecommendSpreadAdapter);
        mRecommendSpreadAdapter.setOnItemClickListener(new RecommendSpreadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdClassifyBean.ResultBean item, int position) {

            }
        });

    }

}
