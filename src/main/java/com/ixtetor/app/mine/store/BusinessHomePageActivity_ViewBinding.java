/*
 * Connects BusinessHomePageActivity's annotated fields to views in a layout and wires four of
 * those views to its onViewClicked. The constructor looks up each id under source and casts it to
 * the field's type. For each clickable view, it keeps a reference and installs a listener that
 * forwards taps to the activity. unbind reverses this: it nulls every field on the activity, then
 * removes the four listeners and drops the kept views. A binding can be unbound once; a second
 * call throws.
 */
package com.ixtetor.app.mine.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class BusinessHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null. That null is how a repeated unbind is
     * detected.
     */
    private BusinessHomePageActivity target;

    /**
     * These four views are kept so unbind can remove their click listeners without looking the ids
     * up again.
     */
    private View icBackView;
    private View searchViewView;
    private View storeIconView;
    private View careBtnView;

    @UiThread
    public BusinessHomePageActivity_ViewBinding(BusinessHomePageActivity target) {
        // The single-argument form uses the activity's decor view as the search root, so ids
        // anywhere in its window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessHomePageActivity_ViewBinding(final BusinessHomePageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is absent under source. The
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        // castView checks that the view really is an ImageView and reports the field name if it is
        // not.
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        icBackView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled. Fast double taps therefore reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onViewClicked'");
        target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", ImageView.class);
        searchViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The menu view has no click binding, so one typed lookup replaces the find, cast and
        // listener steps.
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.store_icon, "field 'storeIcon' and method 'onViewClicked'");
        target.storeIcon = Utils.castView(view, R.id.store_icon, "field 'storeIcon'", ImageView.class);
        storeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.longinTime = Utils.findRequiredViewAsType(source, R.id.longin_time, "field 'longinTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.care_btn, "field 'careBtn' and method 'onViewClicked'");
        target.careBtn = Utils.castView(view, R.id.care_btn, "field 'careBtn'", TextView.class);
        careBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.headIconView = Utils.findRequiredViewAsType(source, R.id.head_icon_view, "field 'headIconView'", RelativeLayout.class);
        target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
        // The activity's null check on rcyview in onSucceed depends on this field, which unbind
        // sets back to null.
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
        target.rbFenlei = Utils.findRequiredViewAsType(source, R.id.rb_fenlei, "field 'rbFenlei'", RadioButton.class);
        target.rbKefu = Utils.findRequiredViewAsType(source, R.id.rb_kefu, "field 'rbKefu'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessHomePageActivity target = this.target;
        // This guard makes a second unbind fail loudly instead of clearing fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field, so a call that re-enters during the clearing
        // also hits the guard.
        this.target = null;

        // After these assignments, every bound view field on the activity is null. Code there that
        // runs later must check for null before using a view.
        target.icBack = null;
        target.searchView = null;
        target.menu = null;
        target.storeIcon = null;
        target.storeName = null;
        target.userName = null;
        target.longinTime = null;
        target.careBtn = null;
        target.headIconView = null;
        target.xtablayout = null;
        target.rcyview = null;
        target.kongbaiyeImg = null;
        target.nodataTxt = null;
        target.llNoData = null;
        target.rbHome = null;
        target.rbProduct = null;
        target.rbFenlei = null;
        target.rbKefu = null;
        target.rgGroup = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // forwarding callbacks. This relies on the constructor having finished, because it sets
        // all four kept views.
        icBackView.setOnClickListener(null);
        icBackView = null;
        searchViewView.setOnClickListener(null);
        searchViewView = null;
        storeIconView.setOnClickListener(null);
        storeIconView = null;
        careBtnView.setOnClickListener(null);
        careBtnView = null;
    }
}
