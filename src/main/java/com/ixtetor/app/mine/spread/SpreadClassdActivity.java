/*
 * Entry screen with two choices and a top-bar button. One choice opens `AdClassifyActivity` with
 * `fromType` 1, the other opens `GoldSpreadActivity`, and the top-bar button opens
 * `AdRecordActivity`. Clicks reach the two `@OnClick` handlers by view id.
 */
package com.ixtetor.app.mine.spread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.ad.AdClassifyActivity;
import com.ixtetor.app.ad.AdRecordActivity;
import com.ixtetor.app.framework.activity.ActivityUtils;

public class SpreadClassdActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_accept)
    LinearLayout llAccept;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spareaclass);
        ButterKnife.bind(this);
        titleName.setText("活动推广");
        // The top-bar button is made visible and relabelled here, since only this screen uses it.
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("数据");

    }

    /**
     * One handler serves three ids and branches on `view.getId()`. An id outside the switch does
     * nothing.
     */
    @OnClick({R.id.ic_back, R.id.ll_accept, R.id.ll_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ll_accept:
                Intent intent = new Intent();
                // `fromType` 1 is passed as an intent extra, which `AdClassifyActivity` can read.
                intent.putExtra("fromType", 1);
                ActivityUtils.push(SpreadClassdActivity.this, AdClassifyActivity.class, intent);
                break;
            case R.id.ll_release:
                ActivityUtils.push(SpreadClassdActivity.this, GoldSpreadActivity.class);
                break;

        }
    }

    /**
     * A separate no-argument overload, because `finish_btn` is not among the ids handled above.
     */
    @OnClick(R.id.finish_btn)
    public void onViewClicked() {
        ActivityUtils.push(this, AdRecordActivity.class);
    }
}
