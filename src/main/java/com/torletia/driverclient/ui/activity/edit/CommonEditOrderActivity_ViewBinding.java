/*
 * Connects a CommonEditOrderActivity to its layout. The constructor looks up each required view by
 * id inside a source view, stores fifteen of them in the activity's fields, and attaches a
 * debounced click listener to nine. Every listener passes the tapped view to the activity's
 * onViewClick. The nine clickable views are also kept here so unbind can detach their listeners.
 * Construction comes first and unbind may run only once: it clears the activity's fields and this
 * object's references, and a second call throws.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

public class CommonEditOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which treats null
   * here as its already-cleared marker.
   */
  private CommonEditOrderActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener. Four of them (tv_start_next,
   * the two people buttons and cat_agreement) are also activity fields; the other five are
   * reachable only here.
   */
  private View tvStartNextView;
  private View ivPeopleAddView;
  private View ivPeopleReductionView;
  private View catAgreementView;
  private View ivChildAddView;
  private View ivChildReductionView;
  private View llSelectCountryView;
  private View ivLuggageReductionView;
  private View ivLuggageAddView;

  /**
   * Uses the decor view as the root, so the search covers the whole window and every id must be
   * somewhere in the activity's current content. Call it only after the layout has been set.
   */
  @UiThread
  public CommonEditOrderActivity_ViewBinding(CommonEditOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes the Utils call throw with the quoted description
   * naming the field or method that needed it. A view of the wrong class fails the cast the same
   * way, so the layout and this binding must change together.
   */
  @UiThread
  public CommonEditOrderActivity_ViewBinding(final CommonEditOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_next, "field 'tv_start_next' and method 'onViewClick'");
    target.tv_start_next = Utils.castView(view, R.id.tv_start_next, "field 'tv_start_next'", TextView.class);
    this.tvStartNextView = view;
    // The debouncing listener suppresses a tap that follows another too closely. All nine
    // listeners share one handler, so onViewClick has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views bound without a listener are only read or updated by the activity itself.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_people_add, "field 'iv_people_add' and method 'onViewClick'");
    target.iv_people_add = Utils.castView(view, R.id.iv_people_add, "field 'iv_people_add'", ImageView.class);
    this.ivPeopleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_people_reduction, "field 'iv_people_reduction' and method 'onViewClick'");
    target.iv_people_reduction = Utils.castView(view, R.id.iv_people_reduction, "field 'iv_people_reduction'", ImageView.class);
    this.ivPeopleReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_people_count = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tv_people_count'", TextView.class);
    target.tv_luggage_count = Utils.findRequiredViewAsType(source, R.id.tv_luggage_count, "field 'tv_luggage_count'", TextView.class);
    target.tv_child_count = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'tv_child_count'", TextView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.tv_remark_max_count = Utils.findRequiredViewAsType(source, R.id.tv_remark_max_count, "field 'tv_remark_max_count'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_contact_email = Utils.findRequiredViewAsType(source, R.id.et_contact_email, "field 'et_contact_email'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cat_agreement, "field 'cat_agreement' and method 'onViewClick'");
    target.cat_agreement = Utils.castView(view, R.id.cat_agreement, "field 'cat_agreement'", TextView.class);
    this.catAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, views get a listener but no activity field, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_child_add, "method 'onViewClick'");
    this.ivChildAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_child_reduction, "method 'onViewClick'");
    this.ivChildReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_country, "method 'onViewClick'");
    this.llSelectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_luggage_reduction, "method 'onViewClick'");
    this.ivLuggageReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_luggage_add, "method 'onViewClick'");
    this.ivLuggageAddView = view;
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
    // Reading target once and nulling it before clearing anything makes a second unbind fail fast
    // with IllegalStateException instead of touching cleared references.
    CommonEditOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout, so any later use of
    // them in the activity throws a NullPointerException.
    target.tv_start_next = null;
    target.ll_content = null;
    target.iv_people_add = null;
    target.iv_people_reduction = null;
    target.tv_people_count = null;
    target.tv_luggage_count = null;
    target.tv_child_count = null;
    target.tv_country_code = null;
    target.tv_remark_max_count = null;
    target.et_remark = null;
    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.et_contact_email = null;
    target.tv_title = null;
    target.cat_agreement = null;

    // Each listener is an anonymous class that holds the activity. Removing it before dropping the
    // view reference stops the views from keeping the activity reachable.
    tvStartNextView.setOnClickListener(null);
    tvStartNextView = null;
    ivPeopleAddView.setOnClickListener(null);
    ivPeopleAddView = null;
    ivPeopleReductionView.setOnClickListener(null);
    ivPeopleReductionView = null;
    catAgreementView.setOnClickListener(null);
    catAgreementView = null;
    ivChildAddView.setOnClickListener(null);
    ivChildAddView = null;
    ivChildReductionView.setOnClickListener(null);
    ivChildReductionView = null;
    llSelectCountryView.setOnClickListener(null);
    llSelectCountryView = null;
    ivLuggageReductionView.setOnClickListener(null);
    ivLuggageReductionView = null;
    ivLuggageAddView.setOnClickListener(null);
    ivLuggageAddView = null;
  }
}
