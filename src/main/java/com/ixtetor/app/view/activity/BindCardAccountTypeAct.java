/*
 * Lets the user pick one of two account types and returns the choice to the screen that launched
 * it. Either choice takes the launching intent's extras, adds a display name and a code, sets
 * RESULT_OK with that intent and finishes. The back view leaves through ActivityUtils.pop, and
 * this class sets no result on that path. Views are bound in onCreate and released in onDestroy.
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

public class BindCardAccountTypeAct extends AppCompatActivity {



    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.putong)
    LinearLayout putong;
    @BindView(R.id.qiye)
    LinearLayout qiye;


    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_account_type);
        // Must follow setContentView, because titleName is null until binding.
        bind = ButterKnife.bind(this);
        titleName.setText("账户类型");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * Precondition: the launching intent must carry extras, since getExtras is used without a null
     * check.
     */
    @OnClick({R.id.ic_back, R.id.putong, R.id.qiye})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.putong:
                 // Reusing getIntent returns the caller's own extras to it, together with
                 // account_type_name and account_type. getExtras gives a copy, so putExtras writes
                 // the edited bundle back before setResult.
                 intent = getIntent();
                 bundle = intent.getExtras();
                bundle.putString("account_type_name", "普通用户");
                // The code goes back as the literal string shown. For example, choosing the second
                // option returns 200204 with the second display name.
                bundle.putString("account_type", "200201");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.qiye:
                 intent = getIntent();
                 bundle = intent.getExtras();
                bundle.putString("account_type_name", "企业用户");
                bundle.putString("account_type", "200204");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
