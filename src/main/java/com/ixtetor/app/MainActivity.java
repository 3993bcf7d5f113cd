/*
 * Runs the main screen: a RadioGroup of tab buttons drives a NoScrollViewPager whose adapter
 * serves five fragments created once in its constructor. The field type holds the selected tab,
 * and onResume re-checks the matching button from it, or from a one-shot "home" preference that it
 * then resets to 0. The IM and mine tabs open only when MyApplication's isLand flag is set;
 * otherwise the login screen is pushed. Permissions are asked for at start and location begins
 * once they are granted, while new IM messages show a badge until the IM tab is opened.
 */
package com.ixtetor.app;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.HomeFrag2;
import com.ixtetor.app.im.IMFrag;
import com.ixtetor.app.mine.MineFragment;
import com.ixtetor.app.publish.PublishFrag;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.ShopFrag;
import com.ixtetor.app.utils.AccountUtil;
import com.ixtetor.app.utils.Device;
import com.ixtetor.app.utils.LocationUtil;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StatusBarUtil;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.customview.NoScrollViewPager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, TIMMessageListener {
    private RadioGroup rg_group;
    private NoScrollViewPager mainact_vp;
    private MyFragmentAdapter mFragmentAdapter;
    private RadioButton rb_home, rb_saishi, rb_im, rb_mine, rb_find;
    private TextView tvRedPoint;
    /**
     * Selected tab, 1 to 5, always one more than the pager index it shows: home 1 is page 0, find
     * 2 is page 1, saishi 3 is page 2, im 4 is page 3, mine 5 is page 4.
     */
    private int type = 1;

    private IMFrag imFrag;
    private PublishFrag publishFrag;
    private ShopFrag shopFrg;
    private MineFragment myFrag2;
    private HomeFrag2 mHomeFrag;

    private Boolean shoushi;
    /**
     * Must match the five cases in getItem, which returns null for any other position.
     */
    private final int PAGER_COUNT = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        /*
          设置透明状态栏
         */
        StatusBarUtil.setTranslucentStatus(this);
        requestPermission();
        mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        rg_group = findViewById(R.id.rg_group);
        rb_home = findViewById(R.id.rb_home);

        rb_saishi = findViewById(R.id.rb_saishi);
        rb_im = findViewById(R.id.rb_im);
        rb_find = findViewById(R.id.rb_find);
        rb_mine = findViewById(R.id.rb_mine);
        tvRedPoint = findViewById(R.id.tv_redPoint);
        // The listener is set before rb_home is checked below, so that check already moves the
        // pager to page 0.
        rg_group.setOnCheckedChangeListener(this);
        mainact_vp = findViewById(R.id.mainact_vp);
        mainact_vp.setAdapter(mFragmentAdapter);

        type = 1;
        rb_home.setChecked(true);
        // isLand is set to true only here, when a user record exists and the IM session is logged
        // in; this class never clears it.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            if (AccountUtil.isImlogin()) {
                MyApplication.getInstance().isLand = true;
            }
        }
        // Each tab is a fifth of the screen, and the badge sits one tab plus a quarter tab from
        // the right edge: on a 1080-pixel screen, padding is 216 and rightMargin is 216 + 54 =
        // 270.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvRedPoint.getLayoutParams();
        int screenWidth = Device.getScreenWidth();
        int padding = screenWidth / 5;
        params.rightMargin = padding + padding / 4;
        //监听消息
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Switches pages without animation and records type. Without isLand, the IM and mine buttons
     * push the login screen and leave type and the page unchanged; on return, onResume checks the
     * button for the old type, which fires this listener again and moves the checked mark back to
     * the page that is shown.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_find:
                type = 2;
                mainact_vp.setCurrentItem(1, false);
                break;
            case R.id.rb_home:
                type = 1;
                mainact_vp.setCurrentItem(0, false);
                break;
            case R.id.rb_im:
                if (MyApplication.getInstance().isLand) {
                    type = 4;
                    mainact_vp.setCurrentItem(3, false);
                    hideRedPoint();
                } else {
                    ActivityUtils.push(this, LoginAct.class);

                }
                break;
            case R.id.rb_mine:
                if (MyApplication.getInstance().isLand) {
                    type = 5;
                    mainact_vp.setCurrentItem(4, false);
                } else {
                    ActivityUtils.push(this, LoginAct.class);
                }
                break;
            case R.id.rb_saishi:
                type = 3;
                mainact_vp.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A nonzero "home" value overrides type once and is reset to 0 straight away, so later
        // resumes fall back to type.
        int home = (int) SPUtil.get(this, "home", 0);
        if (home != 0) {
            type = home;
            SPUtil.putAndApply(NoHttp.getContext(), "home", 0);
        }
        // A button that is already checked fires no callback, so the pager moves only when type
        // differs from the checked tab; values outside 1 to 5 fall back to home.
        switch (type) {
            case 1:
                rb_home.setChecked(true);
                break;
            case 2:
                rb_find.setChecked(true);
                break;
            case 3:
                rb_saishi.setChecked(true);
                break;
            case 4:
                rb_im.setChecked(true);
                break;
            case 5:
                rb_mine.setChecked(true);
                break;

            default:
                rb_home.setChecked(true);
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page whose fragment the FragmentManager does
     * not already hold, and it detaches rather than removes pages in destroyItem.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
            mHomeFrag = new HomeFrag2();
            imFrag = new IMFrag();
            publishFrag = new PublishFrag();
            shopFrg = new ShopFrag();
            myFrag2 = new MineFragment();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = mHomeFrag;
                    break;
                case 1:
                    fragment = shopFrg;
                    break;
                case 2:
                    fragment = publishFrag;
                    break;
                case 3:
                    fragment = imFrag;
                    break;
                case 4:
                    fragment = myFrag2;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGER_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Back is consumed without calling super, so a single press never finishes the activity; exit
     * decides instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starting at 0 makes the first Back press always show the toast.
     */
    private long exitTime = 0;

    /**
     * A press at t shows the toast and stores t; a second press at t + 1500 finishes and ends the
     * process, while one at t + 2500 only shows the toast again and restarts the 2000 ms window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(),
                    "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    public void showRedPoint() {
        tvRedPoint.setVisibility(View.VISIBLE);
    }

    public void hideRedPoint() {
        tvRedPoint.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in onCreate, so IM callbacks stop reaching this activity's
        // views.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * 申请所需权限
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Always requested as a whole, so results come back in this order: index 2 is coarse and index
     * 3 fine location.
     */
    private String[] permissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * The list is cleared first so a repeated call counts no stale entries. From Android 6.0 on,
     * any missing permission triggers a request for the whole array, and location then starts from
     * the result callback; with nothing missing, or below 6.0, where grants are made at install
     * time, location starts at once.
     */
    private void requestPermission() {
        mPermissionList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否已经赋予权限
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    //如果没有授予该权限，就去提示用户请求
                    mPermissionList.add(permission);
                }
            }
            //申请权限
            //这里是一个6.0以后的api，用来申请权限的。第二个参数是需要申请的权限。数组类型，可以一次性请求多个权限。第三个参数是int类型，作为请求的唯一值。
            if (mPermissionList.size() > 0) {
                ActivityCompat.requestPermissions(this, permissions, 1111);
            } else {
                startLocaion();
            }
        } else {
            startLocaion();
        }
    }

    @Override
    @TargetApi(value = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Fewer than four results, such as the empty array of an interrupted request, lead to the
        // toast; otherwise granting either location permission is enough, even if storage or
        // network is denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts when a location permission (results 2 and 3) is granted.
        if (grantResults.length > 3 && (grantResults[2] == PackageManager.PERMISSION_GRANTED
                || grantResults[3] == PackageManager.PERMISSION_GRANTED)) {
            startLocaion();
        } else {
            //提示用户
            Toast.makeText(this, "为了更好的体验APP，请授予相关权限", Toast.LENGTH_LONG).show();
        }
    }

    private void startLocaion() {
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.startLocate(this);
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lgt, AMapLocation aMapLocation) {
                String province = aMapLocation.getProvince();
            }
        });
    }

    String password, location = "";

    /**
     * Runs for each batch of new IM messages on whatever tab is shown; the badge stays until the
     * IM tab is selected.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        showRedPoint();
        return false;
    }
}
