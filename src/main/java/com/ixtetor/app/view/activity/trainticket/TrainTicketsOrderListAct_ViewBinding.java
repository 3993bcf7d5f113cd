/*
 * Looks up the views of TrainTicketsOrderListAct inside a root view, stores them in the activity's
 * fields, and wires the back and finish buttons to its onViewClicked, using ButterKnife's helper
 * utilities. Every lookup is required, so the constructor must run after the activity's layout is
 * in place. unbind reverses all of it by nulling the fields and the listeners, and it may run only
 * once.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TrainTicketsOrderListAct_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks that the bindings were already released.
     */
    private TrainTicketsOrderListAct target;

    /**
     * Kept only so unbind can detach the click listener from this view after the activity's own
     * field has been cleared.
     */
    private View icBackView;
    private View finishBtnView;

    @UiThread
    public TrainTicketsOrderListAct_ViewBinding(TrainTicketsOrderListAct target) {
        // Uses the window's decor view as the search root, so the whole activity hierarchy is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainTicketsOrderListAct_ViewBinding(final TrainTicketsOrderListAct target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // findRequiredView throws if the id is absent and puts this description in the message.
        // The view is cast in a separate step because it also needs a listener.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        icBackView = view;
        // The debouncing listener ignores clicks that arrive in quick succession. It passes the
        // clicked view on, so the activity can tell the back button from the finish button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
        target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        finishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainTicketsOrderListAct target = this.target;
        // A second call fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleView = null;
        target.rcyview = null;
        target.kongbaiyeImg = null;
        target.nodataTxt = null;
        target.llNoData = null;
        target.titleRightBtn = null;
        target.xtablayout = null;

        // Listeners are removed so these views no longer hold the activity through the anonymous
        // listener classes.
        icBackView.setOnClickListener(null);
        icBackView = null;
        finishBtnView.setOnClickListener(null);
        finishBtnView = null;
    }
}
