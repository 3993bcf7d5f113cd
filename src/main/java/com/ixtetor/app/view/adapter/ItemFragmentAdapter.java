package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment per tab: fragments[i] is titled titles[i] (XTabLayout and
 * TabLayout take the tab texts from getPageTitle).
 */
public class ItemFragmentAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<Fragment> fragments;
    private final Context context;

    public ItemFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments, Context context) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
