/*
 * Wires LanguageSettingActivity's three check icons into its fields and routes taps on the three
 * language rows and the save row to its onClick. Each click view is kept in a field so that unbind
 * can detach its listener later. Binding happens in the constructor and is undone once by unbind;
 * after that the activity's icon fields are null.
 */
package com.torletia.driverclient.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  private LanguageSettingActivity target;

  /**
   * These four fields each keep one click view found in the constructor, so that unbind can remove
   * its listener.
   */
  private View view2131296503;

  private View view2131296504;

  private View view2131296501;

  private View view2131296502;

  @UiThread
  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
    // The one-argument form searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLanguageSimplified = Utils.findRequiredViewAsType(source, R.id.iv_language_simplified, "field 'mIvLanguageSimplified'", ImageView.class);
    target.mIvLanguageTraditional = Utils.findRequiredViewAsType(source, R.id.iv_language_traditional, "field 'mIvLanguageTraditional'", ImageView.class);
    target.mIvLanguageEnglish = Utils.findRequiredViewAsType(source, R.id.iv_language_english, "field 'mIvLanguageEnglish'", ImageView.class);
    // All four click targets share one onClick, which tells them apart by view id, so each row
    // needs its own id in the layout.
    view = Utils.findRequiredView(source, R.id.language_simplified, "method 'onClick'");
    view2131296503 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until a re-enable posted to the main
    // thread runs. Rapid repeat taps, even across different bound views, therefore reach onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_traditional, "method 'onClick'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_english, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_save, "method 'onClick'");
    view2131296502 = view;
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
    LanguageSettingActivity target = this.target;
    // A second unbind throws rather than dereferencing the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLanguageSimplified = null;
    target.mIvLanguageTraditional = null;
    target.mIvLanguageEnglish = null;

    // Removing the listeners means the views, if they outlive the binding, no longer reference the
    // listener and, through it, the activity.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
