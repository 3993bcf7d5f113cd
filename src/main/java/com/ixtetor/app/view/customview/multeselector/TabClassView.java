/*
 * Shows a horizontal strip of tab labels for a multi-class selector. It inflates a layout that
 * holds a RecyclerView and fills it from the strings in tablist. A tapped tab is passed on to a
 * linked MultiClassView. Tabs come either from beans through setTabItemData, whose names become
 * labels, or from plain strings, and each change to tablist is followed by notifyDataSetChanged on
 * the adapter.
 */
package com.ixtetor.app.view.customview.multeselector;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.SelectorBean;

import java.util.ArrayList;
import java.util.List;

public class TabClassView extends LinearLayout {

    private RecyclerView mrevTab;
    TabAdapter tabAdapter;
    private List<String> tablist = new ArrayList<>();
    List<SelectorBean.ResultBean> tabItemData = new ArrayList<>();
    /**
     * Empty until a tab is tapped; after that it holds the label the adapter reported for that
     * tab.
     */
    public String current = "";
    public Context mContext;
    private MultiClassView multiClassView;

    public void setMultiClassView(MultiClassView multiClassView) {
        this.multiClassView = multiClassView;
    }

    public String getCurrent() {
        return current;
    }

    public TabClassView(Context context) {
        this(context, null);
    }

    public TabClassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabClassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }


    /**
     * Keeps the bean list for getTabItemData and appends each bean's name in order through
     * addTabList, so existing tabs stay and one notify is sent per name.
     */
    public void setTabItemData(List<SelectorBean.ResultBean> tabItemData) {
        this.tabItemData = tabItemData;
        for (int i = 0; i < tabItemData.size(); i++) {
            addTabList(tabItemData.get(i).getName());
        }
    }

    public List<SelectorBean.ResultBean> getTabItemData() {
        return tabItemData;
    }

    /**
     * Copies the given strings into the existing list rather than keeping the caller's list.
     */
    public void setTablist(List<String> tablist) {
        this.tablist.clear();
        this.tablist.addAll(tablist);
        tabAdapter.notifyDataSetChanged();
    }

    public void addTabList(String tab) {
        tablist.add(tab);
        tabAdapter.notifyDataSetChanged();
    }

    public void clearData() {
        tablist.clear();
        tabAdapter.notifyDataSetChanged();
    }

    public void initView() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(mContext).inflate(R.layout.multeselect_tab, null);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mrevTab = view.findViewById(R.id.rev_tab);

        // The adapter is created here, during construction, so the list methods above can always
        // call notifyDataSetChanged on it.
        tabAdapter = new TabAdapter(mContext);
        tabAdapter.addAllData(tablist);
        LinearLayoutManager linem = new LinearLayoutManager(mContext);
        linem.setOrientation(LinearLayoutManager.HORIZONTAL);
        mrevTab.setLayoutManager(linem);
        mrevTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemSlectClickListener(new TabAdapter.OnItemSlectClickListener() {
            @Override
            public void onclick(int position, String bean) {
                current = bean;
                multiClassView.changeView(bean, position);
            }
        });

    }


}
