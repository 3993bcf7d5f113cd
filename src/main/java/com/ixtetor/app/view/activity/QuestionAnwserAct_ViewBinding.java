/*
 * Fills the seven view fields of a QuestionAnwserAct from its layout and routes clicks on the back
 * view to onViewClicked(View). unbind then releases those references. Each lookup is required, so
 * the layout must contain every id before construction. The back view is also kept here so unbind
 * can remove its listener after the target's fields are cleared, and unbind may run only once.
 */
package com.ixtetor.app.view.activity;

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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class QuestionAnwserAct_ViewBinding implements Unbinder {
    private QuestionAnwserAct target;
    /**
     * Kept apart from target.icBack because unbind clears the target's fields before it detaches
     * this listener.
     */
    private View viewIcBack;

    @UiThread
    public QuestionAnwserAct_ViewBinding(QuestionAnwserAct target) {
        // Searches from the decor view, which holds the content set by setContentView, so the
        // layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionAnwserAct_ViewBinding(final QuestionAnwserAct target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        View view;
        // Looked up once as a plain View so the same instance can be cast for the field and also
        // given the listener.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        viewIcBack = view;
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.head_recycler = Utils.findRequiredViewAsType(source, R.id.head_recycler, "field 'head_recycler'", SuperRecyclerView.class);
        // The field rcyview is bound to the id recycler_view. The names differ, so this line must
        // change whenever either side is renamed.
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnwserAct target = this.target;
        // Throws on a second call, because target is cleared on the line below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.head_recycler = null;
        target.rcyview = null;

        // Removing the listener drops its captured reference to the activity.
        viewIcBack.setOnClickListener(null);
        viewIcBack = null;
    }
}
