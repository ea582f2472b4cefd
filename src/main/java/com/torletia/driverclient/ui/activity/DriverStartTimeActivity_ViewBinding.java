/*
 * ButterKnife binding for DriverStartTimeActivity. The constructor looks up the required views and
 * stores them in the activity's fields. It also routes clicks on the date, time and length rows to
 * onViewClick through debounced listeners. unbind reverses all of this once.
 */
package com.torletia.driverclient.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

/**
 * Keeps the three clickable rows so unbind can detach their listeners.
 */
public class DriverStartTimeActivity_ViewBinding implements Unbinder {
  private DriverStartTimeActivity target;

  private View llStartLengthView;

  private View llStartDateView;

  private View llStartTimeView;

  @UiThread
  public DriverStartTimeActivity_ViewBinding(DriverStartTimeActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverStartTimeActivity_ViewBinding(final DriverStartTimeActivity target, View source) {
    this.target = target;

    target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.tv_select_length = Utils.findRequiredViewAsType(source, R.id.tv_select_length, "field 'tv_select_length'", TextView.class);
    target.tv_select_remaining = Utils.findRequiredViewAsType(source, R.id.tv_select_remaining, "field 'tv_select_remaining'", TextView.class);
    // The length row is both a bound field and a click target, so it is looked up once and then
    // cast to LinearLayout.
    View view = Utils.findRequiredView(source, R.id.ll_start_length, "field 'll_start_length' and method 'onViewClick'");
    target.ll_start_length = Utils.castView(view, R.id.ll_start_length, "field 'll_start_length'", LinearLayout.class);
    llStartLengthView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open a dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_select_time_title = Utils.findRequiredViewAsType(source, R.id.tv_select_time_title, "field 'tv_select_time_title'", TextView.class);
    target.tv_select_date_title = Utils.findRequiredViewAsType(source, R.id.tv_select_date_title, "field 'tv_select_date_title'", TextView.class);
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", CoordinatorLayout.class);
    // The date and time rows are not stored on the activity; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onViewClick'");
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClick'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverStartTimeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_date = null;
    target.tv_select_time = null;
    target.tv_select_length = null;
    target.tv_select_remaining = null;
    target.ll_start_length = null;
    target.tv_select_time_title = null;
    target.tv_select_date_title = null;
    target.back_ll = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    llStartLengthView.setOnClickListener(null);
    llStartLengthView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
  }
}
