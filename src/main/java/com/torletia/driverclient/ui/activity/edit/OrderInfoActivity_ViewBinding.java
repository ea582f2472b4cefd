/*
 * Connects OrderInfoActivity's annotated fields and click handler to the views under a root view.
 * The constructor looks up each view by id and stores it in the matching target field. For four
 * views it also installs a debounced listener that forwards to target.onClick. The view-named
 * fields keep those four views so that unbind can remove the listeners; unbind then nulls every
 * field and may run only once.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private OrderInfoActivity target;

  /**
   * This and the three fields below hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view2131297110;

  private View view2131296349;

  private View view2131296963;

  private View view2131296659;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // is of another type.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_goto_main = Utils.findRequiredViewAsType(source, R.id.tv_goto_main, "field 'tv_goto_main'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Clickable views are found first and cast afterwards, so a failed lookup can name both the
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.contact_service, "field 'contact_service' and method 'onClick'");
    target.contact_service = Utils.castView(view, R.id.contact_service, "field 'contact_service'", TextView.class);
    view2131296349 = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_no_receipt = Utils.findRequiredViewAsType(source, R.id.tv_no_receipt, "field 'tv_no_receipt'", TextView.class);
    target.ll_order_step = Utils.findRequiredViewAsType(source, R.id.ll_order_step, "field 'll_order_step'", LinearLayout.class);
    target.appoinment_success_ll = Utils.findRequiredViewAsType(source, R.id.appoinment_success_ll, "field 'appoinment_success_ll'", LinearLayout.class);
    target.ll_order_info_bottom = Utils.findRequiredViewAsType(source, R.id.ll_order_info_bottom, "field 'll_order_info_bottom'", LinearLayout.class);
    target.ll_after_sale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'll_after_sale'", LinearLayout.class);
    target.ll_whole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'll_whole'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_chat, "field 'mOrderChat' and method 'onClick'");
    target.mOrderChat = Utils.castView(view, R.id.order_chat, "field 'mOrderChat'", TextView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_order, "field 'mRefundOrder' and method 'onClick'");
    target.mRefundOrder = Utils.castView(view, R.id.refund_order, "field 'mRefundOrder'", Button.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_call_phone has no field in the activity, only a listener, so its view is kept solely in
    // view2131297110.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Guards against a second unbind on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above instead of touching
    // fields that are already nulled.
    this.target = null;

    target.ll_content = null;
    target.tv_goto_main = null;
    target.tv_title = null;
    target.contact_service = null;
    target.tv_no_receipt = null;
    target.ll_order_step = null;
    target.appoinment_success_ll = null;
    target.ll_order_info_bottom = null;
    target.ll_after_sale = null;
    target.ll_whole = null;
    target.mOrderChat = null;
    target.tv_refund_status = null;
    target.tv_refund_money = null;
    target.mRefundOrder = null;

    // Removing the listeners stops these views from holding listeners that reference the activity.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
