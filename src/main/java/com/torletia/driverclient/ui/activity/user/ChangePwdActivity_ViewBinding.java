/*
 * Binds the six ChangePwdActivity fields from the given root view, which is the decor view by
 * default. Clicks on the commit button are routed to onViewClick through a debouncing listener.
 * unbind nulls those fields, detaches the click listener and drops its view reference. Because
 * target is cleared first, a second unbind throws.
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
import com.torletia.driverclient.ui.widget.ClearEditText;
import com.torletia.driverclient.ui.widget.MyVerificationCode;
import com.torletia.driverclient.ui.widget.PwdEditView;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept so unbind can remove the click listener that the constructor sets.
   */
  private View tvCommitView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.pet_old_pwd = Utils.findRequiredViewAsType(source, R.id.pet_old_pwd, "field 'pet_old_pwd'", TextView.class);
    target.pet_new_pwd = Utils.findRequiredViewAsType(source, R.id.pet_new_pwd, "field 'pet_new_pwd'", PwdEditView.class);
    target.pet_new_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.pet_new_pwd_confirm, "field 'pet_new_pwd_confirm'", PwdEditView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.cd_code = Utils.findRequiredViewAsType(source, R.id.cd_code, "field 'cd_code'", MyVerificationCode.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    tvCommitView = view;
    // DebouncingOnClickListener ignores a second click arriving in quick succession, so a fast
    // double tap on commit calls onViewClick once.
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
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pet_old_pwd = null;
    target.pet_new_pwd = null;
    target.pet_new_pwd_confirm = null;
    target.tv_country_code = null;
    target.cd_code = null;
    target.et_code = null;

    // Removing the listener stops a late click from calling onViewClick after the activity's
    // fields have been nulled.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
