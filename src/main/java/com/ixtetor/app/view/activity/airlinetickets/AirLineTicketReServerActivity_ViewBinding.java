/*
 * Connects the reservation screen's activity to its layout. The two-argument constructor looks up
 * each view by id under a root view and stores it in the matching field of the activity. Each
 * tappable view also gets a debounced click listener that forwards to the activity's
 * onViewClicked. The binding keeps its own reference to the activity and to every view given a
 * listener. unbind may be called once; after it, the activity's fields are null and those views no
 * longer carry a listener.
 */
package com.ixtetor.app.view.activity.airlinetickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.MyListView;

public class AirLineTicketReServerActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which also marks the binding as spent, so a
     * second unbind throws.
     */
    private AirLineTicketReServerActivity target;

    /**
     * Views that received a click listener in the constructor, kept only so unbind can detach
     * those listeners again; each stays non-null from construction until unbind.
     */
    private View view2131297329;
    private View view2131296754;
    private View view2131298839;
    private View view2131296667;
    private View view2131298302;
    private View view2131296782;
    private View view2131298133;

    /**
     * Binds an activity directly, using the decor view of its window as the search root, so ids
     * anywhere in the window are found. Must run on the UI thread after the content view has been
     * set, or the required lookups fail.
     */
    @UiThread
    public AirLineTicketReServerActivity_ViewBinding(AirLineTicketReServerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every field from source. target is final because each anonymous click listener
     * captures it and calls back into it. A view missing under source makes the lookup throw with
     * a message naming the field, so the layout must contain every id listed here.
     */
    @UiThread
    public AirLineTicketReServerActivity_ViewBinding(final AirLineTicketReServerActivity target, View source) {
        this.target = target;

        // Plain fields are found and cast in one step. Views that also take a click are first
        // fetched as View, so the same reference can be cast into the field, stored for unbind and
        // given a listener.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // The description names both the field and the handler, so a failed lookup reports which
        // binding needed the view.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        // Stored so unbind can later remove the listener from this exact view.
        view2131297329 = view;
        // The debouncing listener collapses a burst of rapid taps, so one quick double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same onViewClicked and passes the tapped
                // view p0, so the handler can tell the views apart.
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
        target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
        target.huochepiaoJiantouHui = Utils.findRequiredViewAsType(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
        target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
        target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
        target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
        target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
        target.trainReserveType = Utils.findRequiredViewAsType(source, R.id.train_reserve_type, "field 'trainReserveType'", TextView.class);
        target.trainReservePrice = Utils.findRequiredViewAsType(source, R.id.train_reserve_price, "field 'trainReservePrice'", TextView.class);
        // The local view variable is reused for each clickable view; the previous one has already
        // been stored in its own field before this reassignment.
        view = Utils.findRequiredView(source, R.id.buy_intro_txt, "field 'buyIntroTxt' and method 'onViewClicked'");
        target.buyIntroTxt = Utils.castView(view, R.id.buy_intro_txt, "field 'buyIntroTxt'", TextView.class);
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.trainTicketIntro3 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro3, "field 'trainTicketIntro3'", RelativeLayout.class);
        target.trainNumberYingzuoPrice = Utils.findRequiredViewAsType(source, R.id.train_number_yingzuo_price, "field 'trainNumberYingzuoPrice'", TextView.class);
        target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticketType'", TextView.class);
        target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oilPrice'", TextView.class);
        target.llview1 = Utils.findRequiredViewAsType(source, R.id.llview1, "field 'llview1'", LinearLayout.class);
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.train_reserve_add_user, "field 'trainReserveAddUser' and method 'onViewClicked'");
        target.trainReserveAddUser = Utils.castView(view, R.id.train_reserve_add_user, "field 'trainReserveAddUser'", LinearLayout.class);
        view2131298839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The passenger list is bound as MyListView, so the layout element with this id must be
        // that class or a subclass, or the cast throws.
        target.trainReserveListview = Utils.findRequiredViewAsType(source, R.id.train_reserve_listview, "field 'trainReserveListview'", MyListView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.book_agreement_btn, "field 'bookAgreementBtn' and method 'onViewClicked'");
        target.bookAgreementBtn = Utils.castView(view, R.id.book_agreement_btn, "field 'bookAgreementBtn'", LinearLayout.class);
        view2131296667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
        target.totalPeopleCount = Utils.findRequiredViewAsType(source, R.id.total_people_count, "field 'totalPeopleCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
        target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
        view2131298302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cangwei_view, "field 'cangwei_view' and method 'onViewClicked'");
        target.cangwei_view = Utils.castView(view, R.id.cangwei_view, "field 'cangwei_view'", RelativeLayout.class);
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_detail, "field 'price_detail' and method 'onViewClicked'");
        target.price_detail = Utils.castView(view, R.id.price_detail, "field 'price_detail'", TextView.class);
        view2131298133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These last containers are bound without listeners. The order of lookups only decides
        // which missing view is reported first.
        target.trainTickersReserveView = Utils.findRequiredViewAsType(source, R.id.train_tickers_reserve_view, "field 'trainTickersReserveView'", LinearLayout.class);
        target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", RelativeLayout.class);
    }

    /**
     * Releases the bindings in three steps: it reads and clears the target reference, nulls every
     * view field on the activity, then detaches each stored listener and drops its view reference.
     * A second call throws IllegalStateException instead of repeating the work. Overrides must
     * call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        AirLineTicketReServerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps so that any later call hits the null check above.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree once it is
        // unbound.
        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.trainStartTime = null;
        target.trainStartCity = null;
        target.huochepiaoJiantouHui = null;
        target.trainExperenceTime = null;
        target.trainEndTime = null;
        target.trainEndCity = null;
        target.trainBanciTxt = null;
        target.trainReserveType = null;
        target.trainReservePrice = null;
        target.buyIntroTxt = null;
        target.trainTicketIntro3 = null;
        target.trainNumberYingzuoPrice = null;
        target.ticketType = null;
        target.oilPrice = null;
        target.llview1 = null;
        target.txt1 = null;
        target.trainReserveAddUser = null;
        target.trainReserveListview = null;
        target.editName = null;
        target.editPhone = null;
        target.bookAgreementBtn = null;
        target.moneyAll = null;
        target.totalPeopleCount = null;
        target.recharge = null;
        target.cangwei_view = null;
        target.price_detail = null;
        target.trainTickersReserveView = null;
        target.bottom_view = null;

        // Each listener holds the activity, so a view that outlived the binding would otherwise
        // keep the activity reachable and still forward clicks to it.
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131298839.setOnClickListener(null);
        view2131298839 = null;
        view2131296667.setOnClickListener(null);
        view2131296667 = null;
        view2131298302.setOnClickListener(null);
        view2131298302 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131298133.setOnClickListener(null);
        view2131298133 = null;
    }
}
