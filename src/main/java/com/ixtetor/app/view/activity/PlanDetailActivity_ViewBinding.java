/*
 * Binds the views of a PlanDetailActivity layout into the activity's fields and wires four
 * clickable views to its single onViewClicked(View) handler, then undoes all of it in unbind. The
 * constructors look up each id under a root view, cast it to the field's declared type and store
 * it on the target. The four views with listeners are also kept in this object's own fields, so
 * unbind can detach their listeners after the target's fields are cleared. Every lookup is
 * required, so the layout must already be in place when the binding is built, and unbind may run
 * only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.view.customview.ChangeTextViewSpace;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PlanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private PlanDetailActivity target;
    /**
     * Views that carry click listeners. They are kept here so unbind can still clear each listener
     * after the matching target fields have been set to null.
     */
    private View viewIcBack;
    private View viewPayBtn;
    private View viewExpertIcon;
    private View viewCareTxt;

    @UiThread
    public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups fail with an exception naming the missing field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        View view;
        // This view is both a field and a click source. It is looked up once as a plain View, then
        // cast for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        viewIcBack = view;
        // ButterKnife's debouncing listener ignores a click that arrives while a previous one is
        // still being handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart by view id.
                target.onViewClicked(v);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
        target.payIntegral = Utils.findRequiredViewAsType(source, R.id.pay_integral, "field 'payIntegral'", TextView.class);
        target.rel_view = Utils.findRequiredViewAsType(source, R.id.rel_view, "field 'rel_view'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
        target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
        viewPayBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.expert_icon, "field 'expertIcon' and method 'onViewClicked'");
        target.expertIcon = Utils.castView(view, R.id.expert_icon, "field 'expertIcon'", ImageView.class);
        viewExpertIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.expertName = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expertName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.care_txt, "field 'careTxt' and method 'onViewClicked'");
        target.careTxt = Utils.castView(view, R.id.care_txt, "field 'careTxt'", TextView.class);
        viewCareTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", RelativeLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ChangeTextViewSpace.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.needIntegral = Utils.findRequiredViewAsType(source, R.id.need_integral, "field 'needIntegral'", TextView.class);
        target.planState = Utils.findRequiredViewAsType(source, R.id.plan_state, "field 'planState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above trips on any later call.
        this.target = null;

        // Nulling these fields drops the activity's references to its view tree.
        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleView = null;
        target.rcyview = null;
        target.payIntegral = null;
        target.rel_view = null;
        target.payBtn = null;
        target.expertIcon = null;
        target.expertName = null;
        target.careTxt = null;
        target.r2 = null;
        target.content = null;
        target.time = null;
        target.needIntegral = null;
        target.planState = null;

        // Detaching each listener removes the anonymous listener's captured reference to the
        // target activity. These fields are non-null here because the constructor assigns all four
        // before it returns.
        viewIcBack.setOnClickListener(null);
        viewIcBack = null;
        viewPayBtn.setOnClickListener(null);
        viewPayBtn = null;
        viewExpertIcon.setOnClickListener(null);
        viewExpertIcon = null;
        viewCareTxt.setOnClickListener(null);
        viewCareTxt = null;
    }
}
