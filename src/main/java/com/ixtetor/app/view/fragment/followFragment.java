/*
 * Shows a two-tab pager. onCreateView inflates the layout and looks up the ViewPager and
 * TabLayout. Every onResume then rebuilds the child fragments and the adapter and links tabs and
 * pages so each follows the other. The tab titles come from names.
 */
package com.ixtetor.app.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetor.app.R;
import com.ixtetor.app.view.adapter.ItemFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class followFragment extends Fragment{

    private ViewPager viewpager;
    private List<Fragment> mFragments;
    private Context con;
    /**
     * Two titles, one for each of the two fragments that init adds.
     */
    private String[] names = new String[]{"关注的专家","关注的专家方案"};
    private ItemFragmentAdapter imAdapter;
    private TabLayout tablayout2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_guanzhu,container,false);
        con = getActivity();
        viewpager = view.findViewById(R.id.viewpager2);
        tablayout2 = view.findViewById(R.id.tablayout2);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
       init();
    }

    /**
     * 初始化
     */

    private void init(){
        mFragments = new ArrayList<>();
        mFragments.add(new ConcernExpertFragment());
        mFragments.add(new ConcernExpertFragment());
        // The child fragment manager is used because the pages sit inside this fragment.
        imAdapter = new ItemFragmentAdapter(getChildFragmentManager(),names,mFragments,con);
        viewpager.setAdapter(imAdapter);
        // init runs on every resume, so listeners added by an earlier run are cleared first;
        // otherwise each resume would stack another pair of sync listeners.
        tablayout2.clearOnTabSelectedListeners();
        viewpager.clearOnPageChangeListeners();
        tablayout2.setupWithViewPager(viewpager);
        tablayout2.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout2));

    }
}
