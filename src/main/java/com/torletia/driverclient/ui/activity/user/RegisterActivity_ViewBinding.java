/*
 * Binds the register screen's views to RegisterActivity's fields and routes clicks on five views
 * to its single onItemClick handler, which branches on the view id. The constructor finds every
 * view in the given tree, or in the window's decor view for the one-argument form, and keeps the
 * five clickable views in fields so unbind can later detach their listeners. unbind clears the
 * activity's fields and those listeners; afterwards the target is null and a second call throws.
 */
package com.torletia.driverclient.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.widget.ClearEditText;
import com.torletia.driverclient.ui.widget.MyVerificationCode;
import com.torletia.driverclient.ui.widget.PwdEditView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other four view
   * fields below.
   */
  private View yhgUserAgreementView;

  private View btnCommitView;

  private View llSelectCountryView;

  private View ivBackRegisterView;

  private View yhgPrivacyAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // For a view that is both a field and a click source, the view is found once, cast to its
    // field type, then given the listener.
    view = Utils.findRequiredView(source, R.id.yhg_user_agreement, "field 'yhg_user_agreement' and method 'onItemClick'");
    target.yhg_user_agreement = Utils.castView(view, R.id.yhg_user_agreement, "field 'yhg_user_agreement'", TextView.class);
    yhgUserAgreementView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous click's
    // handling has returned to the main loop, so a quick double tap runs onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.cd_code = Utils.findRequiredViewAsType(source, R.id.cd_code, "field 'cd_code'", MyVerificationCode.class);
    target.cet_phone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cet_phone'", ClearEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", PwdEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onItemClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // These three views only carry a click handler, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_select_country, "method 'onItemClick'");
    llSelectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_register, "method 'onItemClick'");
    ivBackRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhg_privacy_agreement, "method 'onItemClick'");
    yhgPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is nulled before the fields are cleared, so this check makes a repeated unbind
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_country_code = null;
    target.tv_title = null;
    target.yhg_user_agreement = null;
    target.cd_code = null;
    target.cet_phone = null;
    target.et_code = null;
    target.et_pwd = null;
    target.btn_commit = null;

    yhgUserAgreementView.setOnClickListener(null);
    yhgUserAgreementView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llSelectCountryView.setOnClickListener(null);
    llSelectCountryView = null;
    ivBackRegisterView.setOnClickListener(null);
    ivBackRegisterView = null;
    yhgPrivacyAgreementView.setOnClickListener(null);
    yhgPrivacyAgreementView = null;
  }
}
