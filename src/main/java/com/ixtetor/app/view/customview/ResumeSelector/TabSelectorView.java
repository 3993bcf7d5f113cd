/*
 * Builds a horizontal strip of four fixed tab labels and forwards each tab click to a
 * MultiClassView. All constructors chain to the three-argument one, which stores the context
 * before inflating the strip. A click records the label in current and passes it to the attached
 * MultiClassView's changeView, so setMultiClassView has to be called before the first click.
 */
package com.ixtetor.app.view.customview.ResumeSelector;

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

public class TabSelectorView extends LinearLayout {
    TabAdapter tabAdapter;
    private List<String> tablist = new ArrayList<>();
    private RecyclerView mrevTab;
    List<SelectorBean.ResultBean> tabItemData = new ArrayList<>();
    private MultiClassView multiClassView;
    /**
     * Label of the last clicked tab; stays empty until the first click.
     */
    public String current = "";
    public Context mContext;


    public TabSelectorView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }


    public void setMultiClassView(MultiClassView multiClassView) {
        this.multiClassView = multiClassView;
    }


    public String getCurrent() {
        return current;
    }


    public TabSelectorView(Context context){
        this(context,null);
    }
    public TabSelectorView(Context context, @Nullable  AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * Relies on mContext, which the three-argument constructor assigns before calling this.
     */
    public void initView(){
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(mContext).inflate(R.layout.multeselect_tab, null);
        // -1 is MATCH_PARENT for both width and height.
        addView(view, new LinearLayout.LayoutParams(-1, -1));
        mrevTab = view.findViewById(R.id.rev_tab);


        tabAdapter = new TabAdapter(mContext);
        tablist.add("区域");
        tablist.add("岗位");
        tablist.add("学历");
        tablist.add("薪资");

        // The adapter keeps this same list as its data rather than a copy.
        tabAdapter.addAllData(tablist);

        LinearLayoutManager linem = new LinearLayoutManager(mContext);
        linem.setOrientation(LinearLayoutManager.HORIZONTAL);
        mrevTab.setLayoutManager(linem);
        mrevTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemSlectClickListener(new TabAdapter.OnItemSlectClickListener() {
            @Override
            public void onclick(int position, String bean) {

                current = bean;
                // Called without a null check, so a click before setMultiClassView throws.
                multiClassView.changeView(bean);

            }
        });


    }


}
