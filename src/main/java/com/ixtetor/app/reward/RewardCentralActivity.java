/*
 * Entry screen that opens ReleaseRewardActivity in one of three modes, or closes itself from the
 * back area. Each tappable row sends its own fromType extra: 0 from ll_release, 1 from ll_accept
 * and 2 from ll_gonglue. Mode 2 matches neither 0 nor 1, so ReleaseRewardActivity shows its
 * fallback title for it.
 */
package com.ixtetor.app.reward;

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
import com.ixtetor.app.framework.activity.ActivityUtils;

public class RewardCentralActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.ll_accept)
    LinearLayout llAccept;
    @BindView(R.id.ll_gonglue)
    LinearLayout ll_gonglue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewardcentral);
        ButterKnife.bind(this);
        titleName.setText("悬赏中心");
        // The top-right button is hidden. The colour and text set next only show once it is
        // visible.
        finishBtn.setVisibility(View.GONE);
        finishBtn.setTextColor(getResources().getColor(R.color.white));
        finishBtn.setText("悬赏攻略");
    }

    @OnClick(R.id.finish_btn)
    public void onViewClicked() {
    }

    @OnClick({R.id.ic_back, R.id.ll_gonglue, R.id.ll_release, R.id.ll_accept})
    public void onViewClicked(View view) {
        // Dispatches by view id. Only the four ids listed in the annotation reach this method.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ll_gonglue:
                Intent intent = new Intent();
                intent.putExtra("fromType", 2);
                ActivityUtils.push(this, ReleaseRewardActivity.class, intent);
                break;
            case R.id.ll_release:
                Intent intent1 = new Intent();
                intent1.putExtra("fromType", 0);
                ActivityUtils.push(this, ReleaseRewardActivity.class, intent1);
                break;
            case R.id.ll_accept:
                Intent intent2 = new Intent();
                intent2.putExtra("fromType", 1);
                ActivityUtils.push(this, ReleaseRewardActivity.class, intent2);
                break;
        }
    }
}
