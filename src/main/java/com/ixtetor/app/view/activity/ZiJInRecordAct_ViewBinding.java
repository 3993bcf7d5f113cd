/*
 * Looks up each of ZiJInRecordAct's fifteen bound views by id under a root view and stores it in
 * the activity, registering no listeners; the activity wires its own back click in initEvent.
 * unbind nulls every field and may run only once.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.library.PullToRefreshListView;

public class ZiJInRecordAct_ViewBinding implements Unbinder {
    private ZiJInRecordAct target;

    @UiThread
    public ZiJInRecordAct_ViewBinding(ZiJInRecordAct target) {
        // Roots the lookups at the decor view, so setContentView must already have run; onCreate
        // calls ButterKnife.bind after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiJInRecordAct_ViewBinding(ZiJInRecordAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // string names the field in that message.
        target.includeIvLeft = Utils.findRequiredViewAsType(source, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);

        target.includeTvCancel = Utils.findRequiredViewAsType(source, R.id.include_tv_cancel, "field 'includeTvCancel'", TextView.class);

        target.actionbarLlLeft = Utils.findRequiredViewAsType(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);

        target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);

        target.includeIvBtn = Utils.findRequiredViewAsType(source, R.id.include_iv_btn, "field 'includeIvBtn'", ImageView.class);

        target.includeLlRecord = Utils.findRequiredViewAsType(source, R.id.include_ll_record, "field 'includeLlRecord'", LinearLayout.class);

        target.includeTvTab1 = Utils.findRequiredViewAsType(source, R.id.include_tv_tab1, "field 'includeTvTab1'", TextView.class);

        target.includeTvTab2 = Utils.findRequiredViewAsType(source, R.id.include_tv_tab2, "field 'includeTvTab2'", TextView.class);

        target.includeLlTop = Utils.findRequiredViewAsType(source, R.id.include_ll_top, "field 'includeLlTop'", LinearLayout.class);

        target.includeIvRight = Utils.findRequiredViewAsType(source, R.id.include_iv_right, "field 'includeIvRight'", ImageView.class);

        target.actionbarTvRight = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_right, "field 'actionbarTvRight'", TextView.class);

        target.actionbarLlRight = Utils.findRequiredViewAsType(source, R.id.actionbar_ll_right, "field 'actionbarLlRight'", LinearLayout.class);

        target.includeRlBar = Utils.findRequiredViewAsType(source, R.id.include_rl_bar, "field 'includeRlBar'", RelativeLayout.class);

        // Must be a PullToRefreshListView, the type that initView sets the mode, adapter and
        // refresh listener on.
        target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);

        // The view that onSucceed later hands to setEmptyView when a page comes back empty.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiJInRecordAct target = this.target;
        // A null target marks that unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, activity code that runs after onDestroy sees these fields as null.
        target.includeIvLeft = null;
        target.includeTvCancel = null;
        target.actionbarLlLeft = null;
        target.actionbarTvTitle = null;

        target.includeIvBtn = null;
        target.includeLlRecord = null;
        target.includeTvTab1 = null;
        target.includeTvTab2 = null;

        target.includeLlTop = null;
        target.includeIvRight = null;
        target.actionbarTvRight = null;
        target.actionbarLlRight = null;

        target.includeRlBar = null;
        target.plListview = null;
        target.llNoData = null;
    }
}
