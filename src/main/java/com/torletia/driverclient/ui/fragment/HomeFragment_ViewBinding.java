/*
 * Wires the four clickable views of a HomeFragment layout to its onViewClick method. The
 * constructor looks each view up by id in the source view, keeps it in a field and sets a
 * debouncing click listener that forwards the clicked view to the fragment. Because the lookup
 * uses findRequiredView, a layout missing one of the ids throws while binding rather than on a
 * click. unbind clears the target, removes each listener and drops each view reference.
 */
package com.torletia.driverclient.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The views are kept in fields only so that unbind can later remove their listeners.
   */
  private View rvStartMacauPackage;

  private View rvStartMacaoCar;

  private View rvStartAirplaneCar;

  private View toolbarBtnRight;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rv_start_macau_package, "method 'onViewClick'");
    rvStartMacauPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_start_macao_car, "method 'onViewClick'");
    rvStartMacaoCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_start_airplane_car, "method 'onViewClick'");
    rvStartAirplaneCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_btn_right, "method 'onViewClick'");
    toolbarBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment, from the view.
    rvStartMacauPackage.setOnClickListener(null);
    rvStartMacauPackage = null;
    rvStartMacaoCar.setOnClickListener(null);
    rvStartMacaoCar = null;
    rvStartAirplaneCar.setOnClickListener(null);
    rvStartAirplaneCar = null;
    toolbarBtnRight.setOnClickListener(null);
    toolbarBtnRight = null;
  }
}
