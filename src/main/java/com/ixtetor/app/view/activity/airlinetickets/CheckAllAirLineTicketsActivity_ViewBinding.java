/*
 * Connects the flight-list activity to its layout. The constructor finds each view by id and
 * assigns it to the activity's field. The back arrow and the three day views also get a debounced
 * click listener that calls the activity's onViewClicked. unbind may be called once; it nulls
 * those fields and removes the listeners again.
 */
package com.ixtetor.app.view.activity.airlinetickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.library.PullToRefreshListView;

public class CheckAllAirLineTicketsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind clears it first, so a repeat call throws.
     */
    private CheckAllAirLineTicketsActivity target;

    /**
     * Views that were given a listener, kept only so unbind can remove it; they stay set from
     * construction until unbind.
     */
    private View view2131297329;
    private View view2131298814;
    private View view2131298816;
    private View view2131298815;

    /**
     * Binds against the window's decor view, so the content view must already be set when this
     * runs.
     */
    @UiThread
    public CheckAllAirLineTicketsActivity_ViewBinding(CheckAllAirLineTicketsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source and throws with a message naming the field if one is missing.
     * target is final because the click listeners capture it.
     */
    @UiThread
    public CheckAllAirLineTicketsActivity_ViewBinding(final CheckAllAirLineTicketsActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297329 = view;
        // The debounced listener collapses rapid repeat taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.train_day_before, "field 'trainDayBefore' and method 'onViewClicked'");
        target.trainDayBefore = Utils.castView(view, R.id.train_day_before, "field 'trainDayBefore'", TextView.class);
        view2131298814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date label is clickable too and forwards its taps to the same onViewClicked as the
        // buttons beside it.
        view = Utils.findRequiredView(source, R.id.train_day_rili, "field 'trainDayRili' and method 'onViewClicked'");
        target.trainDayRili = Utils.castView(view, R.id.train_day_rili, "field 'trainDayRili'", TextView.class);
        view2131298816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_day_next, "field 'trainDayNext' and method 'onViewClicked'");
        target.trainDayNext = Utils.castView(view, R.id.train_day_next, "field 'trainDayNext'", TextView.class);
        view2131298815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as PullToRefreshListView, so the layout element with this id must be of that type
        // or the cast throws.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    /**
     * Clears the target first so a repeat call throws. It then nulls each bound field and detaches
     * the stored listeners, which would otherwise keep the activity reachable from its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        CheckAllAirLineTicketsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.trainDayBefore = null;
        target.trainDayRili = null;
        target.trainDayNext = null;
        target.listview = null;
        target.kongbaiyeImg = null;
        target.nodataTxt = null;
        target.llNoData = null;

        // Each listener is removed before its reference is dropped; once the field is null, the
        // view can no longer be reached from here.
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131298814.setOnClickListener(null);
        view2131298814 = null;
        view2131298816.setOnClickListener(null);
        view2131298816 = null;
        view2131298815.setOnClickListener(null);
        view2131298815 = null;
    }
}
