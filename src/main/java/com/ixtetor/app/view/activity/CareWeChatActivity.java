/*
 * Static screen titled "关注微信" whose only action is the back button, which pops it through
 * ActivityUtils. The Unbinder returned by bind is kept so onDestroy can release the view bindings.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;

public class CareWeChatActivity extends AppCompatActivity {

    Unbinder unbinder;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_we_chat);
        unbinder = ButterKnife.bind(this);
        titleName.setText("关注微信");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and the back-button listener. Reaching onCreate's bind first is
        // required, or unbinder is null here.
        unbinder.unbind();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
