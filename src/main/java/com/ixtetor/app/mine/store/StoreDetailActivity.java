/*
 * Shows a store detail screen. onCreate sets the layout, binds the header, store and contact
 * views, sets the title text and makes the share icon visible. Clicks on back, the share icon and
 * the care button all go to onViewClicked, where only back has a case and closes the activity.
 */
package com.ixtetor.app.mine.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;

public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.head_icon_view)
    RelativeLayout headIconView;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.care_btn)
    TextView careBtn;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.location_txt)
    TextView locationTxt;
    @BindView(R.id.longin_time)
    TextView longinTime;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.store_title)
    TextView storeTitle;
    @BindView(R.id.store_content)
    TextView storeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, since every @BindView id is looked up in this
        // layout.
        setContentView(R.layout.activity_store_detail2);
        ButterKnife.bind(this);

        titleName.setText("店铺详情");
        // The share icon is made visible and given its image here; nothing else in the class sets
        // the header button.
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.share_btn_white);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.care_btn})
    public void onViewClicked(View view) {
        // Ids with no case fall through the switch, so those clicks do nothing.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
