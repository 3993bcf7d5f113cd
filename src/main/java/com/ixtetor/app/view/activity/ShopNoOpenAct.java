/*
 * Shows a static screen titled 积分商城. Its only action is the back button, which pops the activity
 * through ActivityUtils.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;

public class ShopNoOpenAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_no_open);
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);
        titleName.setText("积分商城");
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
