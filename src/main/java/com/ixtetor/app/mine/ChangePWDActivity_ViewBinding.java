/*
 * Wires the views of a ChangePWDActivity to its fields and sends clicks on the back view, the
 * three clear buttons and the confirm button to the target's onViewClicked. The constructor looks
 * up each view by id under a root view, and the lookup fails if a view is missing or has the wrong
 * type. The five clickable views are also kept in fields here, so that unbind can detach their
 * listeners after the target's fields are nulled. unbind clears the target first, so it works only
 * once.
 */
package com.ixtetor.app.mine;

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

public class ChangePWDActivity_ViewBinding implements Unbinder {
  private ChangePWDActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the target's icBack field is nulled
   * separately.
   */
  private View icBackView;

  private View clearBtnView;

  private View clearBtn2View;

  private View clearBtn3View;

  private View confirmView;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The description string names both the field and the method, so a failed lookup says which
    // binding needs the view.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Every clickable view shares one target method, so onViewClicked must tell the views apart by
    // their ids; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.editPwdOld = Utils.findRequiredViewAsType(source, R.id.edit_pwd_old, "field 'editPwdOld'", EditText.class);
    target.editPwdNew = Utils.findRequiredViewAsType(source, R.id.edit_pwd_new, "field 'editPwdNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_btn2, "field 'clearBtn2' and method 'onViewClicked'");
    target.clearBtn2 = Utils.castView(view, R.id.clear_btn2, "field 'clearBtn2'", ImageView.class);
    clearBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwdConfirm = Utils.findRequiredViewAsType(source, R.id.edit_pwd_confirm, "field 'editPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_btn3, "field 'clearBtn3' and method 'onViewClicked'");
    target.clearBtn3 = Utils.castView(view, R.id.clear_btn3, "field 'clearBtn3'", ImageView.class);
    clearBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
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
    ChangePWDActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.clearBtn = null;
    target.titleView = null;
    target.editPwdOld = null;
    target.editPwdNew = null;
    target.clearBtn2 = null;
    target.editPwdConfirm = null;
    target.clearBtn3 = null;
    target.confirm = null;

    // Detaching the listeners stops the views from keeping the target reachable through their
    // anonymous click handlers after unbind.
    icBackView.setOnClickListener(null);
    icBackView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    clearBtn2View.setOnClickListener(null);
    clearBtn2View = null;
    clearBtn3View.setOnClickListener(null);
    clearBtn3View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
