/*
 * Tabbed record screen: a title indicator above a view pager whose three pages are
 * MyZiJinHistoryContent instances. onActivityCreated loads the tab titles from a string array,
 * links the indicator to the pager and registers the page-change handler. Only after that does the
 * pager get its adapter. The pages are built once into a list, and the adapter hands out those
 * same instances by position.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.customview.SimpleViewPagerIndicator;
import com.ixtetor.app.view.viewholder.ZiJinHistory_frag;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金记录
 */

public class ZiJinHistoryFrag extends BasicFragment<ZiJinHistory_frag> {

    private SharedInfo sharedInfo;
    private String[] mTitles;
    private List<Fragment> fragments;
    private MyAdapter mAdapter;

    public ZiJinHistoryFrag() {
        sharedInfo = SharedInfo.getInstance();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "资金记录", null);
        mTitles = getResources().getStringArray(R.array.zijin_history_titles);
        initIndicator();
        bindEvent();
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Positions 0, 1 and 2 get arguments 3, 1 and 2 in that order, and this order must line up
        // with the order of the title array.
        fragments.add(MyZiJinHistoryContent.newInstance(3));
        fragments.add(MyZiJinHistoryContent.newInstance(1));
        fragments.add(MyZiJinHistoryContent.newInstance(2));

        // The child fragment manager is used because these pages live inside this fragment.
        mAdapter = new MyAdapter(getChildFragmentManager());
        getViewHolder().invest_list.setAdapter(mAdapter);
    }

    private void bindEvent() {
        LogUtils.e("资产", "bindEvent");
        getViewHolder().invest_indicator
                .setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Moves the indicator's highlight to the page the user selected.
                        getViewHolder().invest_indicator.setCurrentItem(position);
                    }
                });
    }

    private void initIndicator() {
        LogUtils.e("资产", "initIndicator");
        // Without titles the indicator is hidden, but the pager still receives its three pages.
        if (mTitles == null || mTitles.length == 0) {
            getViewHolder().invest_indicator.setVisibility(View.GONE);
        } else {
            getViewHolder().invest_indicator.setTitles(mTitles);
            getViewHolder().invest_indicator.setViewPager(getViewHolder().invest_list);
            getViewHolder().invest_list.setCurrentItem(0);
        }
    }

    private class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns the instance built in initViewPager rather than a new one; getCount keeps
            // the position within the list's size.
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
