/*
 * Attaches the views of a MacaoEditOrderActivity layout to the activity's fields and sends clicks
 * on ten of those views to the activity's onViewClick, then undoes all of it in unbind. The
 * constructor looks up each view under the given root. A view that is both a field and clickable
 * is found once, cast, stored on the target, and also kept in a private field here so unbind can
 * later detach its listener. unbind may run only once: it takes and clears the stored target
 * first, throws if it was already cleared, then nulls every target field and every kept view.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class MacaoEditOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private MacaoEditOrderActivity target;

  /**
   * Keeps the iv_change view so unbind can remove its click listener; each view field below does
   * the same for one of the other nine clickable views.
   */
  private View view2131296469;

  private View view2131296562;

  private View view2131296557;

  private View view2131297169;

  private View view2131296604;

  private View view2131296552;

  private View view2131296598;

  private View view2131296559;

  private View view2131296556;

  private View view2131296558;

  @UiThread
  public MacaoEditOrderActivity_ViewBinding(MacaoEditOrderActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MacaoEditOrderActivity_ViewBinding(final MacaoEditOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // both the field and the click method, so the error shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onViewClick'");
    // castView checks that the view found is an ImageView and throws on a type mismatch instead of
    // failing later at a field access.
    target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    view2131296469 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that are only fields are looked up and type-checked in one call and get no listener.
    target.rl_hk_macao_root = Utils.findRequiredViewAsType(source, R.id.rl_hk_macao_root, "field 'rl_hk_macao_root'", RelativeLayout.class);
    target.ll_macao_root = Utils.findRequiredViewAsType(source, R.id.ll_macao_root, "field 'll_macao_root'", LinearLayout.class);
    target.ll_start_address_1 = Utils.findRequiredViewAsType(source, R.id.ll_start_address_1, "field 'll_start_address_1'", LinearLayout.class);
    target.ll_start_address_2 = Utils.findRequiredViewAsType(source, R.id.ll_start_address_2, "field 'll_start_address_2'", LinearLayout.class);
    target.tv_end_title = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tv_end_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_macao_btn, "field 'll_macao_btn' and method 'onViewClick'");
    target.ll_macao_btn = Utils.castView(view, R.id.ll_macao_btn, "field 'll_macao_btn'", LinearLayout.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_macao = Utils.findRequiredViewAsType(source, R.id.tv_macao, "field 'tv_macao'", TextView.class);
    // v_macao is stored as a plain View, so no cast check is made.
    target.v_macao = Utils.findRequiredView(source, R.id.v_macao, "field 'v_macao'");
    view = Utils.findRequiredView(source, R.id.ll_hk_macao_btn, "field 'll_hk_macao_btn' and method 'onViewClick'");
    target.ll_hk_macao_btn = Utils.castView(view, R.id.ll_hk_macao_btn, "field 'll_hk_macao_btn'", LinearLayout.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_hk_macao = Utils.findRequiredViewAsType(source, R.id.tv_hk_macao, "field 'tv_hk_macao'", TextView.class);
    target.v_hk_macao = Utils.findRequiredView(source, R.id.v_hk_macao, "field 'v_hk_macao'");
    target.tv_select_time_result = Utils.findRequiredViewAsType(source, R.id.tv_select_time_result, "field 'tv_select_time_result'", TextView.class);
    target.tv_hk_start_time = Utils.findRequiredViewAsType(source, R.id.tv_hk_start_time, "field 'tv_hk_start_time'", TextView.class);
    target.tv_end_text = Utils.findRequiredViewAsType(source, R.id.tv_end_text, "field 'tv_end_text'", TextView.class);
    target.tv_start_text = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tv_start_text'", TextView.class);
    target.tv_hk_start_address = Utils.findRequiredViewAsType(source, R.id.tv_hk_start_address, "field 'tv_hk_start_address'", TextView.class);
    target.tv_hk_end_address = Utils.findRequiredViewAsType(source, R.id.tv_hk_end_address, "field 'tv_hk_end_address'", TextView.class);
    target.tv_start_address_2 = Utils.findRequiredViewAsType(source, R.id.tv_start_address_2, "field 'tv_start_address_2'", TextView.class);
    // tv_next is bound only for clicks, so the target gets no field for it; the view is kept only
    // here so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_address, "method 'onViewClick'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_address, "method 'onViewClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hk_start_time, "method 'onViewClick'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hk_end_address, "method 'onViewClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hk_start_address, "method 'onViewClick'");
    view2131296558 = view;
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
    MacaoEditOrderActivity target = this.target;
    // A second unbind call, or any call after the target is cleared, fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a failure later in this method still leaves the binder
    // marked as unbound.
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the view hierarchy once it is
    // torn down.
    target.iv_change = null;
    target.rl_hk_macao_root = null;
    target.ll_macao_root = null;
    target.ll_start_address_1 = null;
    target.ll_start_address_2 = null;
    target.tv_end_title = null;
    target.ll_macao_btn = null;
    target.tv_macao = null;
    target.v_macao = null;
    target.ll_hk_macao_btn = null;
    target.tv_hk_macao = null;
    target.v_hk_macao = null;
    target.tv_select_time_result = null;
    target.tv_hk_start_time = null;
    target.tv_end_text = null;
    target.tv_start_text = null;
    target.tv_hk_start_address = null;
    target.tv_hk_end_address = null;
    target.tv_start_address_2 = null;

    // Each anonymous listener captures the target, so removing it breaks the link from a surviving
    // view back to the activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
