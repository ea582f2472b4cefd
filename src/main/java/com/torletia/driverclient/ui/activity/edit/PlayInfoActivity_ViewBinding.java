/*
 * Connects PlayInfoActivity to its layout. The constructor looks up each annotated view under a
 * source view, assigns it to the activity's fields, and gives six clickable views a listener that
 * forwards to onViewClick. The one-argument constructor uses the activity window's decor view as
 * the source. unbind clears the fields, the listeners and the target, and can run only once.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class PlayInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second unbind detects the null and throws.
   */
  private PlayInfoActivity target;

  /**
   * Holds the next button only so unbind can detach its listener; the fields below do the same for
   * the five method rows.
   */
  private View view2131297215;

  private View view2131296578;

  private View view2131296579;

  private View view2131296535;

  private View view2131296608;

  private View view2131296560;

  @UiThread
  public PlayInfoActivity_ViewBinding(PlayInfoActivity target) {
    // Searches the whole window, so every bound id must be present in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayInfoActivity_ViewBinding(final PlayInfoActivity target, View source) {
    this.target = target;

    View view;
    // Finds the id under source and casts it to the given class. The quoted text names the field
    // in the error raised when the view is absent.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_price_order = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tv_price_order'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPayYlImageview = Utils.findRequiredViewAsType(source, R.id.pay_yl_imageview, "field 'mPayYlImageview'", ImageView.class);
    target.mPaymentImageview = Utils.findRequiredViewAsType(source, R.id.payment_imageview, "field 'mPaymentImageview'", ImageView.class);
    target.iv_aliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'iv_aliPay'", ImageView.class);
    target.iv_mPay = Utils.findRequiredViewAsType(source, R.id.iv_mPay, "field 'iv_mPay'", ImageView.class);
    target.iv_weChatPay = Utils.findRequiredViewAsType(source, R.id.iv_weChatPay, "field 'iv_weChatPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_next, "method 'onViewClick'");
    view2131297215 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, so a fast double
    // tap on next does not call onViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_yl, "method 'onViewClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onViewClick'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onViewClick'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The WeChat row still forwards to onViewClick, where it only shows a notice.
    view = Utils.findRequiredView(source, R.id.ll_weChat_pay, "method 'onViewClick'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_m_pay, "method 'onViewClick'");
    view2131296560 = view;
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
    PlayInfoActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.ll_content = null;
    target.tv_price_order = null;
    target.tv_title = null;
    target.mPayYlImageview = null;
    target.mPaymentImageview = null;
    target.iv_aliPay = null;
    target.iv_mPay = null;
    target.iv_weChatPay = null;

    // Removing each listener drops the view's reference back to the activity, then the held view
    // itself is released.
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
