/*
 * ButterKnife binding for PDFDatabaseActivity. It stores the required pdfViewPager and pdf_ll
 * views in the activity's fields. unbind clears them again and throws if called a second time.
 */
package com.torletia.driverclient.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class PDFDatabaseActivity_ViewBinding implements Unbinder {
  private PDFDatabaseActivity target;

  @UiThread
  public PDFDatabaseActivity_ViewBinding(PDFDatabaseActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFDatabaseActivity_ViewBinding(PDFDatabaseActivity target, View source) {
    this.target = target;

    target.mPdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'mPdfViewPager'", PDFViewPager.class);
    target.mPdfLl = Utils.findRequiredViewAsType(source, R.id.pdf_ll, "field 'mPdfLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFDatabaseActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfViewPager = null;
    target.mPdfLl = null;
  }
}
