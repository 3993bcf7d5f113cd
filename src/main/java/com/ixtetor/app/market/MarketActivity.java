/*
 * Shows a screen titled 市场 with a back button and a vertical list whose pull-to-refresh and
 * load-more are both turned off. Views are bound by Butter Knife in onCreate and released in
 * onDestroy.
 */
package com.ixtetor.app.market;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * 市场: a title bar over a list (activity_market). Nothing starts it or fills the list.
 */
public class MarketActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set. The returned Unbinder is kept so onDestroy can release the views.
        unbinder = ButterKnife.bind(this);
        titleName.setText("市场");
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(MarketActivity.this);
            }
        });
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // With both switches off, the list neither pulls to refresh nor loads more on scroll.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity is gone. A second unbind would throw.
        unbinder.unbind();
    }
}
