/*
 * Connects YunYingJiLuAct2 to its layout. The constructor looks up each bound view by id, stores
 * it in the matching activity field, and sends clicks on the back icon to onViewClicked. unbind
 * reverses all of this. Construction must come first, and unbind may run only once.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.ixtetor.app.R;

public class YunYingJiLuAct2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Setting it to null marks the binding as cleared.
   */
  private YunYingJiLuAct2 target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View icBackView;

  @UiThread
  public YunYingJiLuAct2_ViewBinding(YunYingJiLuAct2 target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunYingJiLuAct2_ViewBinding(final YunYingJiLuAct2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type. The quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.fuliqu = Utils.findRequiredViewAsType(source, R.id.fuliqu, "field 'fuliqu'", TextView.class);
    target.fuliqu2 = Utils.findRequiredViewAsType(source, R.id.fuliqu2, "field 'fuliqu2'", TextView.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", SmartTable.class);
    target.table3 = Utils.findRequiredViewAsType(source, R.id.table3, "field 'table3'", SmartTable.class);
    target.table4 = Utils.findRequiredViewAsType(source, R.id.table4, "field 'table4'", SmartTable.class);
    target.table5 = Utils.findRequiredViewAsType(source, R.id.table5, "field 'table5'", SmartTable.class);
    target.table6 = Utils.findRequiredViewAsType(source, R.id.table6, "field 'table6'", SmartTable.class);
    target.sc_main = Utils.findRequiredViewAsType(source, R.id.sc_main, "field 'sc_main'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // processed, so rapid taps reach onViewClicked once.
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
    YunYingJiLuAct2 target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.fuliqu = null;
    target.fuliqu2 = null;
    target.table = null;
    target.table2 = null;
    target.table3 = null;
    target.table4 = null;
    target.table5 = null;
    target.table6 = null;
    target.sc_main = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
