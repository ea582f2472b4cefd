/*
 * Attaches four views of a MacauPackageEditActivity layout to its fields and routes clicks on five
 * views to its onViewClick. Clickable views are kept in private fields so unbind can remove their
 * listeners. unbind clears the target first and throws if called again.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class MacauPackageEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MacauPackageEditActivity target;

  /**
   * Keeps the rl_root view so unbind can detach its listener; the other four view fields do the
   * same for their views.
   */
  private View view2131296978;

  private View view2131296604;

  private View view2131297169;

  private View view2131296598;

  private View view2131296552;

  @UiThread
  public MacauPackageEditActivity_ViewBinding(MacauPackageEditActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MacauPackageEditActivity_ViewBinding(final MacauPackageEditActivity target, View source) {
    this.target = target;

    View view;
    // rl_root is both a field and clickable, so it is found and cast once, and the lookup throws
    // if the view is missing or not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onViewClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The text labels are only fields, so they get no listener.
    target.tv_end_text = Utils.findRequiredViewAsType(source, R.id.tv_end_text, "field 'tv_end_text'", TextView.class);
    target.tv_start_text = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tv_start_text'", TextView.class);
    target.tv_select_time_result = Utils.findRequiredViewAsType(source, R.id.tv_select_time_result, "field 'tv_select_time_result'", TextView.class);
    // These views are bound only for clicks, so the target has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_address, "method 'onViewClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_address, "method 'onViewClick'");
    view2131296552 = view;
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
    MacauPackageEditActivity target = this.target;
    // A repeated call throws rather than clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_end_text = null;
    target.tv_start_text = null;
    target.tv_select_time_result = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
