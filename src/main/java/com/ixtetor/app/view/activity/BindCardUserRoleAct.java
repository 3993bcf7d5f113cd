/*
 * Lets the user pick one of three roles and returns the choice to the launching screen. Each role
 * option copies the launching intent's extras, adds a display name and a numeric code as strings,
 * sets RESULT_OK with that intent and finishes. The back view leaves through ActivityUtils.pop
 * without setting a result here. Views are bound in onCreate and released in onDestroy.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;

public class BindCardUserRoleAct extends AppCompatActivity {



    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.chujie)
    LinearLayout chujie;
    @BindView(R.id.jiekuan)
    LinearLayout jiekuan;
    @BindView(R.id.daichang)
    LinearLayout daichang;


    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_sel);
        // Must follow setContentView, because titleName is null until binding.
        bind = ButterKnife.bind(this);
        titleName.setText("用户角色");

    }

    /**
     * Precondition for the three role options: the launching intent must carry extras, because
     * getExtras is used without a null check.
     */
    @OnClick({R.id.ic_back, R.id.chujie, R.id.jiekuan, R.id.daichang})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.chujie:
                 // getIntent is reused so the caller gets its own extras back, plus role_type_name
                 // and role_type. getExtras returns a copy, so putExtras writes the edited bundle
                 // back before setResult.
                 intent = getIntent();
                 bundle = intent.getExtras();
                bundle.putString("role_type_name", "出借角色");
                // Codes are strings, one per option: 1, 2 and 3 in click order. For example,
                // choosing daichang returns role_type equal to 3.
                bundle.putString("role_type", "1");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.jiekuan:
                 intent = getIntent();
                 bundle = intent.getExtras();
                bundle.putString("role_type_name", "借款角色");
                bundle.putString("role_type", "2");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.daichang:
                 intent = getIntent();
                 bundle = intent.getExtras();
                bundle.putString("role_type_name", "代偿角色");
                bundle.putString("role_type", "3");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields and listeners. The binding throws if unbind runs twice, so it
        // is called only here.
        bind.unbind();
    }
}
