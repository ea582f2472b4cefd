/*
 * Connects the rating screen's commit button, message box and rating bar to the activity's fields
 * by looking each up by id in a view tree, and clears those fields again on unbind. The
 * one-argument constructor uses the window's decor view as that tree; unbind may run once only,
 * and a second call throws.
 */
package com.torletia.driverclient.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class OrderRateActivity_ViewBinding implements Unbinder {
  private OrderRateActivity target;

  @UiThread
  public OrderRateActivity_ViewBinding(OrderRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRateActivity_ViewBinding(OrderRateActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.et_rate_message = Utils.findRequiredViewAsType(source, R.id.et_rate_message, "field 'et_rate_message'", EditText.class);
    target.room_ratingbar = Utils.findRequiredViewAsType(source, R.id.room_ratingbar, "field 'room_ratingbar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commit = null;
    target.et_rate_message = null;
    target.room_ratingbar = null;
  }
}
