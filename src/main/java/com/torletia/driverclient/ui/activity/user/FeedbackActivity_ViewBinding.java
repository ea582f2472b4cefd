/*
 * Binds FeedbackActivity's feedback text, phone text and commit views by resource id into its
 * fields, and clears those fields again in unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one searches any given root view. The
 * binding is made in the constructor and undone once by unbind.
 */
package com.torletia.driverclient.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the searched root, so the layout
    // must contain all three views, each of the stated type.
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails at once instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedback = null;
    target.et_phone = null;
    target.tv_commit = null;
  }
}
