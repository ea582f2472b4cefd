/*
 * Connects MeFragment to its layout and later disconnects it. The constructor looks up each
 * required view in source and stores the avatar and the two text views into the fragment's fields.
 * It also gives each of ten clickable views a listener that forwards to MeFragment.onViewClick.
 * Every clickable view is kept in a field here, so unbind can clear the fragment's fields, detach
 * those listeners and drop the references. The constructor is marked for the UI thread.
 */
package com.torletia.driverclient.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  private MeFragment target;

  /**
   * Each of the ten view fields keeps one click target reachable so unbind can remove its
   * listener. They are private and read nowhere else.
   */
  private View view2131296341;

  private View view2131296555;

  private View view2131296575;

  private View view2131296577;

  private View view2131296573;

  private View view2131296572;

  private View view2131296571;

  private View view2131296584;

  private View view2131296540;

  private View view2131296534;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice: cast into the fragment's avatar field and given the click
    // listener. The description string is used only in the error raised when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.civ_user_icon, "field 'civ_user_icon' and method 'onViewClick'");
    target.civ_user_icon = Utils.castView(view, R.id.civ_user_icon, "field 'civ_user_icon'", CircleImageView.class);
    view2131296341 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // fast double tap produces one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The text views have no listener, so findRequiredViewAsType looks them up and casts in one
    // step, and nothing is kept here for unbind.
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The remaining nine views are click targets only. The fragment gets no field for them, only
    // this listener.
    view = Utils.findRequiredView(source, R.id.ll_general_setting, "method 'onViewClick'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_play, "method 'onViewClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_waiting, "method 'onViewClick'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_going, "method 'onViewClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_complete, "method 'onViewClick'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_cancel, "method 'onViewClick'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problems, "method 'onViewClick'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "method 'onViewClick'");
    view2131296534 = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees null and throws instead of clearing again.
    this.target = null;

    target.civ_user_icon = null;
    target.tv_user_id = null;
    target.tv_nickname = null;

    // Every listener captures target, so detaching them removes the last link from these views
    // back to the fragment.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
