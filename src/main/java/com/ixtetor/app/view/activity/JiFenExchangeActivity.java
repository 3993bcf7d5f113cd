/*
 * Shows a points-shop screen with a title bar, a record button and a two-tab pager. onCreate
 * inflates the layout, binds views through ButterKnife, fills the title bar, then gives the
 * ViewPager a PageAdapter and links the XTabLayout to it, so the tab labels come from the
 * adapter's page titles. The titles array sets both the page count and the labels, and each page's
 * position is passed to IntegralShopFrag.newInstance as its kind. The Unbinder kept from onCreate
 * is released in onDestroy.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.fragment.IntegralShopFrag;

/**
 * 积分商城: tabs 优惠券 / 实物 (xtablayout) over two IntegralShopFrag pages (viewpager, kinds 0 and
 * 1). 兑换记录 (finish_btn) opens IntegeralRecordAct with type 4, title 商城记录. No extras.
 */
public class JiFenExchangeActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private final String[] titles = {"优惠券", "实物"};
    /**
     * Kept so onDestroy can release the ButterKnife bindings made in onCreate.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_exchange);
        unbinder = ButterKnife.bind(this);
        titleName.setText("积分商城");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("兑换记录");
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", 4);
                intent.putExtra("title", "商城记录");
                ActivityUtils.push(JiFenExchangeActivity.this, IntegeralRecordAct.class, intent);
            }
        });
        // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle.
        viewpager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        xtablayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private class PageAdapter extends FragmentPagerAdapter {
        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position doubles as the fragment kind: 0 for the first tab, 1 for the second.
            return IntegralShopFrag.newInstance(position);
        }

        @Override
        public int getCount() {
            // Two titles give two pages; adding a title adds a page whose kind is its index.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
