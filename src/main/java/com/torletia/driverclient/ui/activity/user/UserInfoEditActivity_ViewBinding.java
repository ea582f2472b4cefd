/*
 * Connects the user-info edit screen's views to its activity. The constructor finds the avatar and
 * four text views under a root view and stores them in the activity's fields. It sends clicks on
 * the avatar and five rows to the activity's single onViewClick handler. Each clickable view is
 * also kept in a private field here, so unbind can detach its listener later. unbind works once
 * after construction, and a second call throws.
 */
package com.torletia.driverclient.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeat call is detected.
   */
  private UserInfoEditActivity target;

  /**
   * Keeps the avatar view so unbind can remove its listener; the five view fields below keep the
   * clickable rows for the same reason.
   */
  private View view2131296496;

  private View view2131296594;

  private View view2131296596;

  private View view2131296537;

  private View view2131296542;

  private View view2131296580;

  @UiThread
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with an exception when the id is absent, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_user_pic, "field 'iv_user_pic' and method 'onViewClick'");
    target.iv_user_pic = Utils.castView(view, R.id.iv_user_pic, "field 'iv_user_pic'", CircleImageView.class);
    view2131296496 = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive while an earlier one is
    // still being handled, so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four text views are only stored; they get no listener, so unbind just nulls them.
    target.tv_setting_sex = Utils.findRequiredViewAsType(source, R.id.tv_setting_sex, "field 'tv_setting_sex'", TextView.class);
    target.setting_birthday = Utils.findRequiredViewAsType(source, R.id.setting_birthday, "field 'setting_birthday'", TextView.class);
    target.tv_setting_name = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'tv_setting_name'", TextView.class);
    target.tv_setting_phone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tv_setting_phone'", TextView.class);
    // The rows are not stored in activity fields; onViewClick must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.ll_setting_name, "method 'onViewClick'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_sex, "method 'onViewClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClick'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClick'");
    view2131296580 = view;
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
    UserInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above fire on every later call.
    this.target = null;

    target.iv_user_pic = null;
    target.tv_setting_sex = null;
    target.setting_birthday = null;
    target.tv_setting_name = null;
    target.tv_setting_phone = null;

    // Removing each listener drops its reference to the activity, so a view that outlives the
    // activity does not keep it alive.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
