/*
 * Assigns PDFViewAct's views by id through ButterKnife, with the window's decor view as the
 * default root. No click listeners are set, so unbind has only fields to clear.
 */
package com.ixtetor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import es.voghdev.pdfviewpager.library.PDFViewPager;

/**
 * Binds PDFViewAct's 5 view fields from the window's decor view or a given root. unbind() nulls
 * them and throws if called twice.
 */
public class PDFViewAct_ViewBinding implements Unbinder {
  private PDFViewAct target;

  @UiThread
  public PDFViewAct_ViewBinding(PDFViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewAct_ViewBinding(PDFViewAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", LinearLayout.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFViewPager.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewAct target = this.target;
    // Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.newsTitle = null;
    target.pdfView = null;
    target.pbBar = null;
    target.remotePdfRoot = null;
  }
}
