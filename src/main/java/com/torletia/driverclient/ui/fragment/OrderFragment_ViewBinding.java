/*
 * Connects OrderFragment to its layout. The constructor copies eight required views into the
 * fragment's fields and attaches a listener to each of the three tab containers. Each listener
 * forwards clicks to OrderFragment.onViewClick. unbind reverses this, clearing the fields and
 * detaching the listeners, and may be called only once.
 */
package com.torletia.driverclient.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * The three tab containers are kept only so unbind can remove their listeners.
   */
  private View view2131296583;

  private View view2131296545;

  private View view2131296538;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // All fields are filled before any listener is attached. The fragment's initialize reads them,
    // so binding must come first.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.tv_complete_order = Utils.findRequiredViewAsType(source, R.id.tv_complete_order, "field 'tv_complete_order'", TextView.class);
    target.tv_cancel_order = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
    target.tv_play_order = Utils.findRequiredViewAsType(source, R.id.tv_play_order, "field 'tv_play_order'", TextView.class);
    // The underlines are plain View fields, so findRequiredView needs no cast. A missing id raises
    // an error naming the field.
    target.line_complete_order = Utils.findRequiredView(source, R.id.line_complete_order, "field 'line_complete_order'");
    target.line_cancel_order = Utils.findRequiredView(source, R.id.line_cancel_order, "field 'line_cancel_order'");
    target.line_play_order = Utils.findRequiredView(source, R.id.line_play_order, "field 'line_play_order'");
    target.ll_null_layout = Utils.findRequiredViewAsType(source, R.id.ll_null_layout, "field 'll_null_layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_play_order, "method 'onViewClick'");
    view2131296583 = view;
    // Debounced like the other two tabs, so a rapid second tap is dropped rather than starting a
    // second load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete_order, "method 'onViewClick'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_order, "method 'onViewClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Clearing target first is what makes that check
   * work.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.tv_complete_order = null;
    target.tv_cancel_order = null;
    target.tv_play_order = null;
    target.line_complete_order = null;
    target.line_cancel_order = null;
    target.line_play_order = null;
    target.ll_null_layout = null;

    // Each listener captures target, so detaching them lets the fragment be collected even if the
    // views outlive it.
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
