/*
 * Wires the personal second step's views into the activity's fields and routes taps on the back
 * view, the settlement-account row and the commit button to its onViewClicked. Every other field
 * is a plain lookup by id and class. A layout that lacks a bound id, or holds one with another
 * view class, fails in the constructor with an IllegalStateException naming the field. unbind
 * reverses the work: it nulls every field in the activity, detaches the three listeners and
 * refuses a second call.
 */
package com.ixtetor.app.storeenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Implements ButterKnife's Unbinder, so ButterKnife.bind(activity) returns an instance of this
 * class whose unbind releases the views.
 */
public class PersonalEntryStep2Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private PersonalEntryStep2Activity target;

    /**
     * Keeps the ic_back view so unbind can remove its click listener; view2131297438 and
     * view2131296880 do the same for the settlement row and the commit button.
     */
    private View view2131297329;
    private View view2131297438;
    private View view2131296880;

    @UiThread
    public PersonalEntryStep2Activity_ViewBinding(PersonalEntryStep2Activity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalEntryStep2Activity_ViewBinding(final PersonalEntryStep2Activity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this view feeds both; it
        // becomes the exception text when ic_back is missing.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297329 = view;
        // After one accepted click, further debounced clicks are ignored until the main thread's
        // next queued task, which stops a fast double tap on commit from sending the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling use findRequiredViewAsType, which does the lookup and the
        // class check in one call.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.bankOpenAccountEdit = Utils.findRequiredViewAsType(source, R.id.bank_open_account_edit, "field 'bankOpenAccountEdit'", EditText.class);
        target.bankAccountNumEdit = Utils.findRequiredViewAsType(source, R.id.bank_account_num_edit, "field 'bankAccountNumEdit'", EditText.class);
        target.kaihuhangEdit = Utils.findRequiredViewAsType(source, R.id.kaihuhang_edit, "field 'kaihuhangEdit'", EditText.class);
        target.kaihuLocationEdit = Utils.findRequiredViewAsType(source, R.id.kaihu_location_edit, "field 'kaihuLocationEdit'", EditText.class);
        target.payBankNumEdit = Utils.findRequiredViewAsType(source, R.id.pay_bank_num_edit, "field 'payBankNumEdit'", EditText.class);
        // The settlement row is a TextView, yet it gets a click route, because picking 是 or 否
        // starts from onViewClicked.
        view = Utils.findRequiredView(source, R.id.is_settlement_account_edit, "field 'isSettlementAccountEdit' and method 'onViewClicked'");
        target.isSettlementAccountEdit = Utils.castView(view, R.id.is_settlement_account_edit, "field 'isSettlementAccountEdit'", TextView.class);
        view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.settlementBankAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.settlement_bank_account_name_edit, "field 'settlementBankAccountNameEdit'", EditText.class);
        target.settlementBankAccountNumberEdit = Utils.findRequiredViewAsType(source, R.id.settlement_bank_account_number_edit, "field 'settlementBankAccountNumberEdit'", EditText.class);
        target.settlementBankNameEdit = Utils.findRequiredViewAsType(source, R.id.settlement_bank_name_edit, "field 'settlementBankNameEdit'", EditText.class);
        target.settlementBankAddressEdit = Utils.findRequiredViewAsType(source, R.id.settlement_bank_address_edit, "field 'settlementBankAddressEdit'", EditText.class);
        target.settlementJiesuanBankNameEdit = Utils.findRequiredViewAsType(source, R.id.settlement_jiesuan_bank_name_edit, "field 'settlementJiesuanBankNameEdit'", EditText.class);
        target.settlementUnionBankEdit = Utils.findRequiredViewAsType(source, R.id.settlement_union_bank_edit, "field 'settlementUnionBankEdit'", EditText.class);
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

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the method clear this.target early while still nulling
        // the activity's fields through the local.
        PersonalEntryStep2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icBack = null;
        target.titleName = null;
        target.bankOpenAccountEdit = null;
        target.bankAccountNumEdit = null;
        target.kaihuhangEdit = null;
        target.kaihuLocationEdit = null;
        target.payBankNumEdit = null;
        target.isSettlementAccountEdit = null;
        target.settlementBankAccountNameEdit = null;
        target.settlementBankAccountNumberEdit = null;
        target.settlementBankNameEdit = null;
        target.settlementBankAddressEdit = null;
        target.settlementJiesuanBankNameEdit = null;
        target.settlementUnionBankEdit = null;
        target.commit = null;

        // The listeners must go too, since each anonymous listener holds the activity and the
        // views are kept separately in these fields.
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
    }
}
