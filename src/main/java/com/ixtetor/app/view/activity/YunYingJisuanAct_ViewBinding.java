/*
 * Binds YunYingJisuanAct's views and click handlers by resource id, and undoes that binding. The
 * constructor looks up each field view. It gives five views a debouncing click listener that
 * forwards to onViewClicked, and keeps those views in its own fields. unbind nulls the activity's
 * fields and detaches those listeners; a second call throws.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.view.widget.YunYingView;

public class YunYingJisuanAct_ViewBinding implements Unbinder {
  private YunYingJisuanAct target;

  /**
   * Each of these holds one clicked view so unbind can remove its listener, in constructor order:
   * location_txt, add_group, add_group2, queding, message_btn.
   */
  private View view2131297707;

  private View view2131296403;

  private View view2131296404;

  private View view2131298263;

  private View view2131297780;

  /**
   * Binds against the window's decor view, so it needs setContentView to have run first, as
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public YunYingJisuanAct_ViewBinding(YunYingJisuanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunYingJisuanAct_ViewBinding(final YunYingJisuanAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup is cast to the field's type; the quoted text names the field in the
    // error raised when the view is missing.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", YunYingView.class);
    target.ll_main2 = Utils.findRequiredViewAsType(source, R.id.ll_main2, "field 'll_main2'", YunYingView.class);
    target.chaojihuiyuan = Utils.findRequiredViewAsType(source, R.id.chaojihuiyuan, "field 'chaojihuiyuan'", EditText.class);
    target.chaojihuiyuan1 = Utils.findRequiredViewAsType(source, R.id.chaojihuiyuan1, "field 'chaojihuiyuan1'", EditText.class);
    target.peisongfei = Utils.findRequiredViewAsType(source, R.id.peisongfei, "field 'peisongfei'", EditText.class);
    target.peisongfei1 = Utils.findRequiredViewAsType(source, R.id.peisongfei1, "field 'peisongfei1'", EditText.class);
    target.pingtaichouyong = Utils.findRequiredViewAsType(source, R.id.pingtaichouyong, "field 'pingtaichouyong'", EditText.class);
    target.pingtaichouyong1 = Utils.findRequiredViewAsType(source, R.id.pingtaichouyong1, "field 'pingtaichouyong1'", EditText.class);
    target.baodi = Utils.findRequiredViewAsType(source, R.id.baodi, "field 'baodi'", EditText.class);
    target.baodi1 = Utils.findRequiredViewAsType(source, R.id.baodi1, "field 'baodi1'", EditText.class);
    target.manjianhuodong = Utils.findRequiredViewAsType(source, R.id.manjianhuodong, "field 'manjianhuodong'", EditText.class);
    target.canhefei = Utils.findRequiredViewAsType(source, R.id.canhefei, "field 'canhefei'", EditText.class);
    target.canhefei1 = Utils.findRequiredViewAsType(source, R.id.canhefei1, "field 'canhefei1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location_txt, "method 'onViewClicked'");
    view2131297707 = view;
    // Every button forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group2, "method 'onViewClicked'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "method 'onViewClicked'");
    view2131298263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'onViewClicked'");
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled first, so a repeated call hits the IllegalStateException instead of clearing
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    YunYingJisuanAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_main = null;
    target.ll_main2 = null;
    target.chaojihuiyuan = null;
    target.chaojihuiyuan1 = null;
    target.peisongfei = null;
    target.peisongfei1 = null;
    target.pingtaichouyong = null;
    target.pingtaichouyong1 = null;
    target.baodi = null;
    target.baodi1 = null;
    target.manjianhuodong = null;
    target.canhefei = null;
    target.canhefei1 = null;

    // Listeners are removed through the stored views, since the activity has no fields for these
    // buttons.
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
  }
}
