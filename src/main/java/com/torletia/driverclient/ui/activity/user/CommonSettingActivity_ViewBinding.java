/*
 * Connects CommonSettingActivity to its layout by writing four view fields on the activity and
 * sending clicks on seven views to its single onClick method. The constructor looks up each view
 * under a root view, and findRequiredView stops the binding if an id is missing, so it must run
 * after the content view exists. The clickable views are kept here so that unbind can remove their
 * listeners and clear the fields. unbind can run only once per binding.
 */
package com.torletia.driverclient.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class CommonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CommonSettingActivity target;

  private View viewTvQuit;

  private View viewSettingLanguage;

  private View viewTbUninterrupted;

  private View viewLlSettingCache;

  private View viewLlChangePwd;

  private View viewYhgUserAgreement;

  private View viewYhgPrivacyAgreement;

  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target) {
    // The one-argument form searches from the window's decor view, which contains the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSettingActivity_ViewBinding(final CommonSettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_quit is both a field and a click target, so it is found once, cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tv_quit' and method 'onClick'");
    target.tv_quit = Utils.castView(view, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    viewTvQuit = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one is
    // released, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two labels take no clicks, so lookup and cast are done in one step and nothing is kept
    // for unbind.
    target.mTvSettingLanguage = Utils.findRequiredViewAsType(source, R.id.tv_setting_language, "field 'mTvSettingLanguage'", TextView.class);
    target.mTvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'mTvSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_uninterrupted, "field 'mTbUninterrupted' and method 'onClick'");
    target.mTbUninterrupted = Utils.castView(view, R.id.tb_uninterrupted, "field 'mTbUninterrupted'", ImageView.class);
    viewTbUninterrupted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only carry the click method are never written to the activity; the reference here
    // exists just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.setting_language, "method 'onClick'");
    viewSettingLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_cache, "method 'onClick'");
    viewLlSettingCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onClick'");
    viewLlChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhg_user_agreement, "method 'onClick'");
    viewYhgUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhg_privacy_agreement, "method 'onClick'");
    viewYhgPrivacyAgreement = view;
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
    // The target is copied and then nulled first, so calling unbind a second time throws instead
    // of clearing things twice.
    CommonSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quit = null;
    target.mTvSettingLanguage = null;
    target.mTvSettingCache = null;
    target.mTbUninterrupted = null;

    // Removing the listeners ends each view's reference to the activity through the anonymous
    // listener.
    viewTvQuit.setOnClickListener(null);
    viewTvQuit = null;
    viewTbUninterrupted.setOnClickListener(null);
    viewTbUninterrupted = null;
    viewSettingLanguage.setOnClickListener(null);
    viewSettingLanguage = null;
    viewLlSettingCache.setOnClickListener(null);
    viewLlSettingCache = null;
    viewLlChangePwd.setOnClickListener(null);
    viewLlChangePwd = null;
    viewYhgUserAgreement.setOnClickListener(null);
    viewYhgUserAgreement = null;
    viewYhgPrivacyAgreement.setOnClickListener(null);
    viewYhgPrivacyAgreement = null;
  }
}
