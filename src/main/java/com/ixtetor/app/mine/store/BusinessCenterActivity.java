/*
 * Shows the merchant center screen and sends taps on its rows to other screens. onCreate inflates
 * activity_store_manage, binds the annotated view fields to it and makes the status bar
 * translucent. After that, all behaviour sits in onViewClicked, which switches on the tapped
 * view's id. Two rows open BusinessHomePageActivity and ProductManageActivity. The order rows all
 * open MyOrderAct with an int extra named intentType, and each row sends its own value.
 */
package com.ixtetor.app.mine.store;

import android.content.Intent;
import android.os.Build;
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
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.MyOrderAct;

import qiu.niorgai.StatusBarCompat;

/**
 * 商家中心
 *
 */
public class BusinessCenterActivity extends BaseActivity {

    /**
     * These fields hold views looked up by ButterKnife.bind in onCreate. They stay null until that
     * call runs.
     */
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.business_state)
    TextView businessState;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.business_name)
    TextView businessName;
    @BindView(R.id.dianpu_gl_icon)
    ImageView dianpuGlIcon;
    @BindView(R.id.dianpu_gl_txt)
    TextView dianpuGlTxt;
    @BindView(R.id.dp_guanli_view)
    RelativeLayout dpGuanliView;
    @BindView(R.id.shangping_gl_icon)
    ImageView shangpingGlIcon;
    @BindView(R.id.sp_gl_txt)
    TextView spGlTxt;
    @BindView(R.id.shangping_guanli_view)
    RelativeLayout shangpingGuanliView;
    @BindView(R.id.daizhifu)
    TextView daizhifu;
    @BindView(R.id.daifahuo)
    TextView daifahuo;
    @BindView(R.id.daishouhuo)
    TextView daishouhuo;
    @BindView(R.id.yiquxiao)
    TextView yiquxiao;
    @BindView(R.id.pingjia)
    TextView pingjia;
    @BindView(R.id.guanzhuwode)
    TextView guanzhuwode;
    @BindView(R.id.tuikuan)
    TextView tuikuan;
    @BindView(R.id.tuihuo)
    TextView tuihuo;
    @BindView(R.id.fenxiang)
    TextView fenxiang;
    @BindView(R.id.fenleiguanli)
    TextView fenleiguanli;
    @BindView(R.id.look_over_all_order)
    LinearLayout lookOverAllOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manage);
        // This must come after setContentView, because binding searches the layout that call
        // inflated. Every id bound in this class must exist there, or binding fails.
        ButterKnife.bind(this);
        // SDK 23 is Android 6.0. Devices at or above it get the overload with the extra true
        // argument, and older ones get the single-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }

    }

    /**
     * One method handles every id listed here, and the switch below picks the action. A listed id
     * with an empty case is still bound, so a tap on it reaches this method and does nothing.
     */
    @OnClick({R.id.ic_back, R.id.dp_guanli_view, R.id.shangping_guanli_view, R.id.daizhifu, R.id.daifahuo, R.id.daishouhuo, R.id.yiquxiao, R.id.pingjia, R.id.guanzhuwode, R.id.tuikuan, R.id.tuihuo, R.id.fenxiang, R.id.fenleiguanli, R.id.look_over_all_order})
    public void onViewClicked(View view) {
        // The variable is declared once outside the switch because all cases share one scope. Each
        // order case builds a fresh Intent into it.
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
                // Closes this screen and returns to whatever started it.
                finish();
                break;
            case R.id.dp_guanli_view:
                ActivityUtils.push(this, BusinessHomePageActivity.class);
                break;
            case R.id.shangping_guanli_view:
                ActivityUtils.push(this, ProductManageActivity.class);
                break;
            // The five order rows send intentType 1 to 5 in this order. For example, the daifahuo
            // row pushes MyOrderAct with intentType 2.
            case R.id.daizhifu:
                intent = new Intent();
                intent.putExtra("intentType", 1);
                ActivityUtils.push(this, MyOrderAct.class,intent);
                break;
            case R.id.daifahuo:
                intent = new Intent();
                intent.putExtra("intentType", 2);
                ActivityUtils.push(this, MyOrderAct.class,intent);
                break;
            case R.id.daishouhuo:
                intent = new Intent();
                intent.putExtra("intentType", 3);
                ActivityUtils.push(this, MyOrderAct.class,intent);
                break;
            case R.id.yiquxiao:
                intent = new Intent();
                intent.putExtra("intentType", 4);
                ActivityUtils.push(this, MyOrderAct.class,intent);
                break;
            case R.id.pingjia:
                intent = new Intent();
                intent.putExtra("intentType", 5);
                ActivityUtils.push(this, MyOrderAct.class,intent);
                break;
            case R.id.guanzhuwode:
                break;
            case R.id.tuikuan:
                break;
            case R.id.tuihuo:
                break;
            case R.id.fenxiang:
                break;
            case R.id.fenleiguanli:
                break;
            case R.id.look_over_all_order:
                // The see-all row uses its own variable and sends intentType 0, which sets it
                // apart from the five status rows.
                Intent intentOrder = new Intent();
                intentOrder.putExtra("intentType", 0);
                ActivityUtils.push(this, MyOrderAct.class,intentOrder);
                break;
        }
    }

}
