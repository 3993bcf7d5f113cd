/*
 * Connects SelectStoreGCAreactivity3's annotated fields to views found in a root view, and routes
 * clicks on back and confirm to the activity's onViewClicked. The constructors do all lookups at
 * once and throw if a required view is missing or has the wrong type. unbind nulls every field and
 * detaches both listeners, and it can run only once.
 */
package com.ixtetor.app.storeenter;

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

public class SelectStoreGCAreactivity3_ViewBinding implements Unbinder {
  /**
   * Keeps the activity until unbind. Setting it to null marks the binding as cleared.
   */
  private SelectStoreGCAreactivity3 target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target fields have
   * been nulled.
   */
  private View icBackView;

  private View finishBtnView;

  @UiThread
  public SelectStoreGCAreactivity3_ViewBinding(SelectStoreGCAreactivity3 target) {
    // Uses the window's decor view as the root, so lookups search the whole content tree set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStoreGCAreactivity3_ViewBinding(final SelectStoreGCAreactivity3 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names both the field
    // and the click method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked switches on its id to tell back
        // from confirm.
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it to the requested type in one step, and throws if either step
    // fails.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStoreGCAreactivity3 target = this.target;
    // A second call fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
