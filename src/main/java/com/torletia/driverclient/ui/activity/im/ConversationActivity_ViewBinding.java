/*
 * ButterKnife view binding for ConversationActivity. The constructor looks up each bound id in the
 * source view and assigns the view to the activity's matching field; a missing id or a view of the
 * wrong class makes findRequiredViewAsType fail. unbind nulls every one of those fields and drops
 * the activity reference.
 */
package com.torletia.driverclient.ui.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

/**
 * 会话页面的视图绑定
 */

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as the source, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when this view is missing or of the
    // wrong class.
    target.mConversationTypeName = Utils.findRequiredViewAsType(source, R.id.conversation_type_name, "field 'mConversationTypeName'", TextView.class);
    target.mConversationTimeTiele = Utils.findRequiredViewAsType(source, R.id.conversation_time_tiele, "field 'mConversationTimeTiele'", TextView.class);
    target.mConversationTime = Utils.findRequiredViewAsType(source, R.id.conversation_time, "field 'mConversationTime'", TextView.class);
    target.mConversationStartingPointTitle = Utils.findRequiredViewAsType(source, R.id.conversation_starting_point_title, "field 'mConversationStartingPointTitle'", TextView.class);
    target.mConversationStartingPoint = Utils.findRequiredViewAsType(source, R.id.conversation_starting_point, "field 'mConversationStartingPoint'", TextView.class);
    target.mConversationEstimateTime = Utils.findRequiredViewAsType(source, R.id.conversation_estimate_time, "field 'mConversationEstimateTime'", TextView.class);
    target.mConversationStartingPointRl = Utils.findRequiredViewAsType(source, R.id.conversation_starting_point_rl, "field 'mConversationStartingPointRl'", RelativeLayout.class);
    target.mConversationDestination = Utils.findRequiredViewAsType(source, R.id.conversation_Destination, "field 'mConversationDestination'", TextView.class);
    target.mConversation_order_type = Utils.findRequiredViewAsType(source, R.id.conversation_order_type, "field 'mConversation_order_type'", TextView.class);
    target.mConversationDestinationtitle = Utils.findRequiredViewAsType(source, R.id.conversation_Destination_title, "field 'mConversationDestinationtitle'", TextView.class);
    target.mOrderTitleRl = Utils.findRequiredViewAsType(source, R.id.order_title_rl, "field 'mOrderTitleRl'", RelativeLayout.class);
    target.conversation_destination_ll = Utils.findRequiredViewAsType(source, R.id.conversation_destination_ll, "field 'conversation_destination_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call made while they are being nulled also sees the bindings
    // as gone.
    this.target = null;

    // Nulling each field releases its view from the activity; the activity must not touch these
    // fields after unbind.
    target.mConversationTypeName = null;
    target.mConversationTimeTiele = null;
    target.mConversationTime = null;
    target.mConversationStartingPointTitle = null;
    target.mConversationStartingPoint = null;
    target.mConversationEstimateTime = null;
    target.mConversationStartingPointRl = null;
    target.mConversationDestination = null;
    target.mConversation_order_type = null;
    target.mConversationDestinationtitle = null;
    target.mOrderTitleRl = null;
    target.conversation_destination_ll = null;
  }
}
