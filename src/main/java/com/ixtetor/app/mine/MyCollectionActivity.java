/*
 * Shows the collection screen: a title bar whose back control closes the activity, and a tab strip
 * above a ViewPager holding three fragments, one per tab title. onCreate inflates the layout,
 * binds the annotated views and sets the title. It then calls initView, which builds the pager and
 * links tabs and pages in both directions.
 */
package com.ixtetor.app.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.view.adapter.ItemFragmentAdapter;
import com.ixtetor.app.view.fragment.mine.CollectOtherFragment;
import com.ixtetor.app.view.fragment.mine.ProductCollectFragment;
import com.ixtetor.app.view.fragment.mine.StoreCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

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
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;


    /**
     * Tab titles matched by index to mFragments: names[i] labels mFragments.get(i), so both must
     * keep the same length and order.
     */
    private String[] names = { "商品","店铺","其他" };

    //FragmenList
    private List<Fragment> mFragments;
    //Fragment适配器
    private ItemFragmentAdapter imAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated ids up in it.
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        titleName.setText("我的收藏");
        initView();
    }

    private void initView() {
        mFragments=new ArrayList<>();

        mFragments.add(new ProductCollectFragment());
        mFragments.add(new StoreCollectFragment());
        mFragments.add(new CollectOtherFragment());

        // The adapter receives both titles and fragments; the add order above decides which
        // fragment each title shows.
        imAdapter=new ItemFragmentAdapter(getSupportFragmentManager(), names,mFragments,this);
        viewpager.setAdapter(imAdapter);

        // setupWithViewPager fills the tabs from the adapter; the two listeners added next keep a
        // tapped tab and the shown page in step both ways.
        xtablayout.setupWithViewPager(viewpager);
        xtablayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xtablayout));
    }

    /**
     * Only the back control is wired; the method takes no View because it serves a single id.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
