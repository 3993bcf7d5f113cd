/*
 * Shows an asset's details in three tabs backed by a ViewPager. onCreate binds the views and reads
 * the serialized asset from the intent extra assetDetailsBean. It then builds the first tab's
 * fragment with the asset id as its project_id argument, creates the pager adapter and connects it
 * to the tab bar. Selecting the first tab posts a StringEvent carrying the asset id on the default
 * EventBus. The back view pops this activity through ActivityUtils.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AssetDetailsBean;
import com.ixtetor.app.bean.StringEvent;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.fragment.AnQuanBaoZhangFrag;
import com.ixtetor.app.view.fragment.InvestmentFrag;
import com.ixtetor.app.view.fragment.ProductDtailFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailActivity extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Unbinder unbinder;
    /**
     * Tab titles by page position. This must stay as long as list, since getPageTitle indexes it
     * with the pager's positions.
     */
    private String[] titles = {"借款信息", "保障措施", "出借记录"};
    /**
     * Pages in tab order: the detail fragment built in sendData, then one new instance of each of
     * the other two fragments.
     */
    private List<Fragment> list;
    private MyAdapter myAdapter;
    private ProductDtailFragment fragment;

    private AssetDetailsBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        unbinder = ButterKnife.bind(this);
        titleName.setText("标的详情");
        // The first read only checks that the extra is present, so bean and the detail fragment
        // are set only when an asset was passed.
        if (getIntent().getSerializableExtra("assetDetailsBean") != null) {
            bean = (AssetDetailsBean.DataBean) getIntent().getSerializableExtra("assetDetailsBean");
            // Must run before initTablayout, which places the fragment built here at page 0.
            sendData();
        }
        initTablayout();
    }

    private void sendData() {
        fragment = new ProductDtailFragment();

        Bundle bundle = new Bundle();
        // Appending an empty string turns the id into text, e.g. id 57 becomes "57".
        bundle.putString("project_id", bean.getId() + "");
        fragment.setArguments(bundle);
    }

    private void initTablayout() {
        list = new ArrayList<>();
        list.add(fragment);
        list.add(new AnQuanBaoZhangFrag());
        list.add(new InvestmentFrag());
        myAdapter = new MyAdapter(getSupportFragmentManager());
        // fill gravity, fixed tab mode
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);

        viewpager.setAdapter(myAdapter);
        // setupWithViewPager creates one tab per adapter page and labels it with getPageTitle, so
        // the adapter must be set on the pager first.
        xtablayout.setupWithViewPager(viewpager);
        // Keeps the selected tab in step with swipes on the pager.
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
        // This select happens before the listener below is installed, so it posts no StringEvent.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab taps move the pager to the tab's position. Only the first tab also notifies
                // EventBus subscribers with the asset id.
                viewpager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post(new StringEvent(bean.getId()));
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

    /**
     * Serves the fragments prebuilt in list rather than creating one per getItem call. Titles come
     * from titles at the same position.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}
