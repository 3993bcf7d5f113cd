/*
 * Wires CompanyEntryStep4Activity's layout to its fields: back, commit and the pay image each get
 * a debounced listener forwarding to onViewClicked, while the title and the remark edit box are
 * bound only as fields. Lookups run in the constructor in field order and stop at the first absent
 * or mistyped id, leaving the later fields unset.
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

/**
 * Binds CompanyEntryStep4Activity's 5 view fields and sends clicks on 3 views to onViewClicked.
 * unbind() clears the fields and removes the click listeners, and throws if called twice.
 */
public class CompanyEntryStep4Activity_ViewBinding implements Unbinder {
  private CompanyEntryStep4Activity target;

  private View icBackView;

  private View commitView;

  /**
   * Kept so unbind can detach the pay image's listener after target.pay_img is nulled.
   */
  private View payImgView;

  @UiThread
  public CompanyEntryStep4Activity_ViewBinding(CompanyEntryStep4Activity target) {
    // The decor view must already hold the activity's layout, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEntryStep4Activity_ViewBinding(final CompanyEntryStep4Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // Commit shares the debounce with the other bound views: a second tap before clicks are
    // re-enabled does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_img, "field 'pay_img' and method 'onViewClicked'");
    target.pay_img = Utils.castView(view, R.id.pay_img, "field 'pay_img'", ImageView.class);
    payImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark box is bound only as a field, with no listener.
    target.remark_edit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remark_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEntryStep4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any later unbind throw at the check above.
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.commit = null;
    target.pay_img = null;
    target.remark_edit = null;

    // Listeners are removed through the held views because the target's fields are already null.
    icBackView.setOnClickListener(null);
    icBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    payImgView.setOnClickListener(null);
    payImgView = null;
  }
}
