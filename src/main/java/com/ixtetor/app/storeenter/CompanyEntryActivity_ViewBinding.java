/*
 * Wires CompanyEntryActivity's view fields and its click handler to a view hierarchy, then undoes
 * that wiring. The constructor looks up each required view by id under a source root and stores it
 * in the activity's field. For four clickable views it also attaches a debounced listener that
 * forwards to the activity's single onViewClicked method, and it keeps each of those views in a
 * private field. unbind, called once, nulls the activity's fields and removes those four listeners
 * so that neither the activity nor this binding keeps the views.
 */
package com.ixtetor.app.storeenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class CompanyEntryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it, and unbind treats null
     * here as proof that it already ran.
     */
    private CompanyEntryActivity target;

    /**
     * Views that received a click listener, kept only so unbind can detach it. In order of
     * assignment they hold the back button, the address picker, the image and the commit button.
     */
    private View view2131297329;
    private View view2131298477;
    private View view2131299185;
    private View view2131296880;

    @UiThread
    public CompanyEntryActivity_ViewBinding(CompanyEntryActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // layout. The content view must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyEntryActivity_ViewBinding(final CompanyEntryActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297329 = view;
        // The anonymous listener captures the final target, so the activity stays reachable from
        // this view until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call, so unbind only has to
        // null their fields.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.companyNameEdit = Utils.findRequiredViewAsType(source, R.id.company_name_edit, "field 'companyNameEdit'", EditText.class);
        target.registMoneyEdit = Utils.findRequiredViewAsType(source, R.id.regist_money_edit, "field 'registMoneyEdit'", EditText.class);
        target.selectAddressTxt = Utils.findRequiredViewAsType(source, R.id.select_address_txt, "field 'selectAddressTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_address_view, "field 'selectAddressView' and method 'onViewClicked'");
        target.selectAddressView = Utils.castView(view, R.id.select_address_view, "field 'selectAddressView'", LinearLayout.class);
        view2131298477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressDetailEdit = Utils.findRequiredViewAsType(source, R.id.address_detail_edit, "field 'addressDetailEdit'", EditText.class);
        target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
        target.userPhoneEdit = Utils.findRequiredViewAsType(source, R.id.user_phone_edit, "field 'userPhoneEdit'", EditText.class);
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
        target.farenNameEdit = Utils.findRequiredViewAsType(source, R.id.faren_name_edit, "field 'farenNameEdit'", EditText.class);
        target.idcardEdit = Utils.findRequiredViewAsType(source, R.id.idcard_edit, "field 'idcardEdit'", EditText.class);
        target.farenPhoneEdit = Utils.findRequiredViewAsType(source, R.id.faren_phone_edit, "field 'farenPhoneEdit'", EditText.class);
        target.zuzhiEdit = Utils.findRequiredViewAsType(source, R.id.zuzhi_edit, "field 'zuzhiEdit'", EditText.class);
        target.shuiwuEdit = Utils.findRequiredViewAsType(source, R.id.shuiwu_edit, "field 'shuiwuEdit'", EditText.class);
        target.yyzzEdit = Utils.findRequiredViewAsType(source, R.id.yyzz_edit, "field 'yyzzEdit'", EditText.class);
        target.yyzzLocationEdit = Utils.findRequiredViewAsType(source, R.id.yyzz_location_edit, "field 'yyzzLocationEdit'", EditText.class);
        target.yyzzStartTimeEdit = Utils.findRequiredViewAsType(source, R.id.yyzz_start_time_edit, "field 'yyzzStartTimeEdit'", EditText.class);
        target.yyzzEndEdit = Utils.findRequiredViewAsType(source, R.id.yyzz_end_edit, "field 'yyzzEndEdit'", EditText.class);
        target.jyfwEdit = Utils.findRequiredViewAsType(source, R.id.jyfw_edit, "field 'jyfwEdit'", EditText.class);
        // The image is clickable too. All four clickable views share onViewClicked, which has to
        // tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.yyzz_img, "field 'yyzzImg' and method 'onViewClicked'");
        target.yyzzImg = Utils.castView(view, R.id.yyzz_img, "field 'yyzzImg'", ImageView.class);
        view2131299185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run at most once, because a second call finds target already null and throws.
     * Subclasses that override it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompanyEntryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later call hits the check above.
        this.target = null;

        target.icBack = null;
        target.titleName = null;
        target.companyNameEdit = null;
        target.registMoneyEdit = null;
        target.selectAddressTxt = null;
        target.selectAddressView = null;
        target.addressDetailEdit = null;
        target.userNameEdit = null;
        target.userPhoneEdit = null;
        target.emailEdit = null;
        target.farenNameEdit = null;
        target.idcardEdit = null;
        target.farenPhoneEdit = null;
        target.zuzhiEdit = null;
        target.shuiwuEdit = null;
        target.yyzzEdit = null;
        target.yyzzLocationEdit = null;
        target.yyzzStartTimeEdit = null;
        target.yyzzEndEdit = null;
        target.jyfwEdit = null;
        target.yyzzImg = null;
        target.commit = null;

        // Listeners are removed as well as the fields dropped, because each listener holds the
        // activity. The view fields are then nulled so the binding holds no views either.
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131298477.setOnClickListener(null);
        view2131298477 = null;
        view2131299185.setOnClickListener(null);
        view2131299185 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
    }
}
