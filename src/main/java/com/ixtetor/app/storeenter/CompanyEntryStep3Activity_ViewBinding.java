/*
 * Connects CompanyEntryStep3Activity's annotated fields to the views in its layout, and routes
 * clicks on five of them to onViewClicked. Each clickable view is looked up, cast to its field
 * type and also kept in a field of this class so unbind can detach its listener later. Views
 * without click handling are found and typed in one call. unbind reverses both steps, and a second
 * call throws because target has already been cleared.
 */
package com.ixtetor.app.storeenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

public class CompanyEntryStep3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, which unbind sets to null to mark the bindings as released.
   */
  private CompanyEntryStep3Activity target;

  /**
   * Clickable views are held here so unbind can still detach their listeners after the activity's
   * own fields are nulled.
   */
  private View view2131297329;

  private View view2131296880;

  private View view2131298494;

  private View view2131298513;

  private View view2131298487;

  @UiThread
  public CompanyEntryStep3Activity_ViewBinding(CompanyEntryStep3Activity target) {
    // Binds against the window's decor view, so the lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEntryStep3Activity_ViewBinding(final CompanyEntryStep3Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    // All five listeners go to that one method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that have no click
    // handler.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sellerNameEdit = Utils.findRequiredViewAsType(source, R.id.seller_name_edit, "field 'sellerNameEdit'", EditText.class);
    target.storeNameEdit = Utils.findRequiredViewAsType(source, R.id.store_name_edit, "field 'storeNameEdit'", EditText.class);
    target.storeTimeEdit = Utils.findRequiredViewAsType(source, R.id.store_time_edit, "field 'storeTimeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_level_txt, "field 'selectLevelTxt' and method 'onViewClicked'");
    target.selectLevelTxt = Utils.castView(view, R.id.select_level_txt, "field 'selectLevelTxt'", TextView.class);
    view2131298494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store_type_txt, "field 'selectStoreTypeTxt' and method 'onViewClicked'");
    target.selectStoreTypeTxt = Utils.castView(view, R.id.select_store_type_txt, "field 'selectStoreTypeTxt'", TextView.class);
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_cate_area_txt, "field 'selectCateAreaTxt' and method 'onViewClicked'");
    target.selectCateAreaTxt = Utils.castView(view, R.id.select_cate_area_txt, "field 'selectCateAreaTxt'", TextView.class);
    view2131298487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding; onCreate's call to getLableList uses this RecyclerView, so binding must
    // finish before it.
    target.selectRecycler = Utils.findRequiredViewAsType(source, R.id.select_recycler, "field 'selectRecycler'", RecyclerView.class);
  }

  /**
   * Nulls target first so that a repeat call hits the IllegalStateException. It then clears every
   * bound field of the activity and detaches each stored listener, so no references to the views
   * remain.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyEntryStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.commit = null;
    target.sellerNameEdit = null;
    target.storeNameEdit = null;
    target.storeTimeEdit = null;
    target.selectLevelTxt = null;
    target.selectStoreTypeTxt = null;
    target.selectCateAreaTxt = null;
    target.selectRecycler = null;

    // Setting the listener to null drops the anonymous listener, and with it the reference to the
    // activity that it captured.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298494.setOnClickListener(null);
    view2131298494 = null;
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
  }
}
