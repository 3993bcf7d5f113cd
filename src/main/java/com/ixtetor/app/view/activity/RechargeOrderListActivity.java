/*
 * Presents a menu of order categories, where each row opens the matching order list screen with a
 * title extra for that screen. Both oil-card rows open the same list activity and differ only by
 * the "orderType" extra, 1 for recharge orders and 3 for collection orders. The remaining rows
 * each open their own list activity with only a title.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;

public class RechargeOrderListActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oid_recharge_view)
    RelativeLayout oidRechargeView;
    @BindView(R.id.oid_get_view)
    RelativeLayout oidGetView;
    @BindView(R.id.phone_recharge_view)
    RelativeLayout phoneRechargeView;
    @BindView(R.id.weizhang_view)
    RelativeLayout weizhangView;
    @BindView(R.id.video_rech_view)
    RelativeLayout video_rech_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_list);
        ButterKnife.bind(this);
        // The heading is fixed here rather than taken from the intent.
        titleName.setText("选择订单类型");
    }

    /**
     * All six ids share this handler; the switch picks the destination by the clicked view's id.
     */
    @OnClick({R.id.ic_back, R.id.oid_recharge_view, R.id.oid_get_view, R.id.phone_recharge_view, R.id.weizhang_view, R.id.video_rech_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.oid_recharge_view:
                Intent intent = new Intent();
                // MyOilCardOrderListAct receives the order type as an int extra, so this row and
                // oid_get_view must keep distinct values.
                intent.putExtra("orderType", 1);
                intent.putExtra("title", "油卡充值订单");
                ActivityUtils.push(this, MyOilCardOrderListAct.class, intent);
                break;
            case R.id.oid_get_view:
                Intent intent2 = new Intent();
                intent2.putExtra("orderType", 3);
                intent2.putExtra("title", "油卡领取订单");
                ActivityUtils.push(this, MyOilCardOrderListAct.class, intent2);
                break;
            // Phone, video and traffic rows pass only a title, since each target activity serves a
            // single order type.
            case R.id.phone_recharge_view:
                Intent intent3 = new Intent();
                intent3.putExtra("title", "手机充值订单");
                ActivityUtils.push(this, MyPhoneOrderListAct.class, intent3);
                break;

            case R.id.video_rech_view:
                Intent intent5 = new Intent();
                intent5.putExtra("title", "视频充值订单");
                ActivityUtils.push(this, MyVdieoRechOrderListAct.class, intent5);
                break;

            // Declared last but listed before video_rech_view in @OnClick; case order in the
            // switch does not matter because ids are unique.
            case R.id.weizhang_view:
                Intent intent4 = new Intent();
                intent4.putExtra("title", "违章查询订单");
                ActivityUtils.push(this, MyTrafficVQueryOrdeListrAct.class, intent4);
                break;
        }
    }
}
