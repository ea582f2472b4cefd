/*
 * Shows the details of one car-service order in one of three modes, chosen from the launch intent.
 * With no order id, it renders the entity held by App as a booking confirmation. With an id, it
 * fetches the order from the cloud service and renders it. When the refund flag is also set, it
 * adds refund details. initView picks the mode and sets visibility, and loadOrderInfo runs the
 * request and keeps the OrderResult in mOrderResult. Both typeForView overloads append the same
 * kinds of blocks into ll_content. onClick reads mOrderResult to start a driver chat, and it sends
 * a refund request whose reason is typed into an input dialog.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.david.core.base.BaseActivity;
import com.david.core.utils.DateUtils;
import com.david.core.utils.LogUtils;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.App;
import com.torletia.driverclient.DriverManager;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.entity.OrderInfoEntity;
import com.torletia.driverclient.ui.widget.BaseDialog;
import com.torletia.driverclient.ui.widget.InputDialog;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadCloudResponseCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.order.OrderResult;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.apache.commons.lang3.StringUtils;

public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_goto_main)
    TextView tv_goto_main;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.contact_service)
    TextView contact_service;
    @BindView(R.id.tv_no_receipt)
    TextView tv_no_receipt;
    @BindView(R.id.ll_order_step)
    LinearLayout ll_order_step;
    @BindView(R.id.appoinment_success_ll)
    LinearLayout appoinment_success_ll;
    @BindView(R.id.ll_order_info_bottom)
    LinearLayout ll_order_info_bottom;
    @BindView(R.id.ll_after_sale)
    LinearLayout ll_after_sale;
    @BindView(R.id.ll_whole)
    LinearLayout ll_whole;
    @BindView(R.id.order_chat)
    TextView mOrderChat;
    @BindView(R.id.tv_refund_status)
    TextView tv_refund_status;
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id.refund_order)
    Button mRefundOrder;

    /**
     * Order id read from the intent. Null or empty selects the local-entity mode, and the same id
     * is sent with a refund request.
     */
    private String orderID;
    /**
     * True when opened to view a refund. It shows the after-sale section and refund details, and
     * it keeps the refund button hidden at start.
     */
    private boolean isRefund;
    /**
     * Null until loadOrderInfo succeeds, and the local-entity mode never sets it. onClick checks
     * it before starting a chat.
     */
    private OrderResult mOrderResult;

    /**
     * Intent extra keys shared by the startActivity helpers and initView, so both sides read and
     * write the same names.
     */
    private static final String ORDER_INFO_ACTIVITY_ORDER_ID = "ORDER_INFO_ACTIVITY_ORDER_ID";
    private static final String ORDER_INFO_IS_REFUND = "ORDER_INFO_IS_REFUND";


    /**
     * Launches without extras, so initView sees an empty order id and shows the confirmation for
     * the entity held by App.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * A non-empty orderID makes the screen load that order from the server, and isRefund picks the
     * refund layout.
     */
    public static void startActivity(Context context, String orderID, boolean isRefund) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra(ORDER_INFO_ACTIVITY_ORDER_ID, orderID);
        intent.putExtra(ORDER_INFO_IS_REFUND, isRefund);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle("订单详细");
    }

    @Override
    protected void initView() {

        orderID = getIntent().getStringExtra(ORDER_INFO_ACTIVITY_ORDER_ID);
        // getBooleanExtra defaults to false, so a launch without the flag is treated as a normal
        // order.
        isRefund = getIntent().getBooleanExtra(ORDER_INFO_IS_REFUND, false);

        // StringUtils.isEmpty is true for both null and "", so the no-extra launch lands in this
        // branch.
        if (StringUtils.isEmpty(orderID)) {
            // Renders straight from the in-memory entity with no network call, and the
            // back-to-main link just finishes this screen.
            typeForView(App.getOrderInfoEntity());
            tv_goto_main.setOnClickListener(v -> finish());
            appoinment_success_ll.setVisibility(View.VISIBLE);
            ll_order_step.setVisibility(View.VISIBLE);
            tv_goto_main.setVisibility(View.VISIBLE);
            tv_no_receipt.setVisibility(View.VISIBLE);
            // A confirmation has no loaded order to act on, so the bottom bar and refund button
            // stay hidden.
            ll_order_info_bottom.setVisibility(View.GONE);
            mRefundOrder.setVisibility(View.GONE);
        } else {
            if (isRefund) {
                // Refund view: the refund button is hidden, the after-sale section is shown, and
                // the booking-confirmation parts are hidden.
                loadOrderInfo(orderID);
                mRefundOrder.setVisibility(View.GONE);
                ll_after_sale.setVisibility(View.VISIBLE);
                ll_order_step.setVisibility(View.GONE);
                tv_goto_main.setVisibility(View.GONE);
                appoinment_success_ll.setVisibility(View.GONE);
                tv_no_receipt.setVisibility(View.GONE);
                ll_order_info_bottom.setVisibility(View.VISIBLE);
            } else {
                // Plain order view. The refund button keeps its layout visibility here, and the
                // load callback may show it depending on the order status.
                loadOrderInfo(orderID);
                ll_order_step.setVisibility(View.GONE);
                tv_goto_main.setVisibility(View.GONE);
                appoinment_success_ll.setVisibility(View.GONE);
                tv_no_receipt.setVisibility(View.GONE);
                ll_order_info_bottom.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The loading dialog opened here is hidden on either path. A failure toasts the server message,
     * only when one is present.
     */
    private void loadOrderInfo(String orderID) {
        showLoadDialog("加载中");
        CloudService.getDefault().getAppDCarOrder().GetYhCarUserorders(orderID).
                onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<OrderResult>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<OrderResult> result) {
                        // The result is kept for the chat and refund handlers. This code expects
                        // getData() to be non-null on success.
                        mOrderResult = result.getData();
                        // With no driver id there is no one to open a conversation with, so the
                        // chat entry is hidden.
                        if (mOrderResult.getDid() == null) {
                            mOrderChat.setVisibility(View.GONE);
                        }

                        if (!isRefund && mOrderResult.getStatus().equals("5")
                                || mOrderResult.getStatus().equals("10")) {
                            mRefundOrder.setVisibility(View.VISIBLE);
                        }
                        LogUtils.e(result.toString());
                        // The order blocks are built after the chat and refund-button state is
                        // settled, and the loading dialog is hidden last.
                        typeForView(result.getData());
                        hideLoadDialog();
                    }
                }).onFailure(new UIThreadResponseFailureCallback() {
            @Override
            public void callOnUiThread(Throwable throwable, ResponseResult responseResult) {
                hideLoadDialog();
                // Both the response and its message are null-checked, so a failure with no server
                // response just closes the dialog.
                if (responseResult != null && responseResult.getMsg() != null) {
                    showToast(responseResult.getMsg());
                }
            }
        }).exec();

    }


    @OnClick({R.id.tv_call_phone, R.id.contact_service, R.id.order_chat, R.id.refund_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                break;
            case R.id.contact_service:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+85300000000"));
                startActivity(intent);
                break;
            case R.id.order_chat:
                // Until the order has loaded there is no driver to chat with.
                if (mOrderResult == null) break;
                Bundle bundle = new Bundle();
                // The whole order is passed to the conversation as a parcelable extra named ORDER.
                // The order's driver id is the private-chat target.
                bundle.putParcelable("ORDER", mOrderResult);
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, mOrderResult.getDid(), "司机", bundle);
                break;
            case R.id.refund_order:

                // The text typed into the dialog is sent as the refund reason. Cancelling sends
                // nothing.
                new InputDialog.Builder(this)
                        .setTitle("退款原因")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // The request uses the order id from the intent together with the
                                // typed reason.
                                CloudService.getDefault().getAppUserCar().refundOrder(orderID, content).onFailure(new UIThreadResponseFailureCallback() {
                                    @Override
                                    public void callOnUiThread(Throwable throwable, ResponseResult responseResult) {
                                        hideLoadDialog();
                                        // A toast with the server message appears only when a
                                        // response exists and reports failure.
                                        if (responseResult != null && !responseResult.isSuccess()) {
                                            ToastUtils.showToast(OrderInfoActivity.this, responseResult.getMsg());
                                        }
                                    }
                                }).onSuccess(new UIThreadCloudResponseCallback() {
                                    @Override
                                    public void errorOnUIThread(int code, String msg) {

                                    }

                                    @Override
                                    public void successOnUIThread(ResponseResult responseResult) {
                                        hideLoadDialog();
                                        // A successful refund shows a toast and closes this
                                        // screen. A response that is not successful leaves the
                                        // screen open with no message from this handler.
                                        if (responseResult.isSuccess()) {
                                            ToastUtils.showToast(OrderInfoActivity.this, "退款成功");
                                            finish();
                                        }
                                    }
                                }).exec();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();

                break;
        }
    }


    /**
     * Appends to ll_content and never clears it, so each call adds another set of blocks. Here
     * types are strings: "1", "2" and "6" get a time block plus an address block, while "3" and
     * "4" get one flight block.
     */
    private void typeForView(OrderInfoEntity orderInfoEntity) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View editInfoView = null;
        switch (orderInfoEntity.getTypes()) {
            case "1":
            case "2":
            case "6":
                // Inside the shared case the title is picked again by type: "1" is Macau car
                // rental, "2" is a ride to or from Macau, and anything else ("6") is a local Macau
                // ride.
                if ("1".equals(orderInfoEntity.getTypes())) {
                    tv_title.setText("澳門租車");
                } else if ("2".equals(orderInfoEntity.getTypes())) {
                    tv_title.setText("約車-澳门來往");
                } else {
                    tv_title.setText("約車-澳门本地");
                }

                // Inflating with a null parent means the root layout params from the XML are not
                // applied. The views get default params when added to ll_content.
                View timeView = layoutInflater.inflate(R.layout.item_driver_order_using_time, null);
                View aboutView = layoutInflater.inflate(R.layout.item_driver_order_about_view, null);

                TextView textView = timeView.findViewById(R.id.tv_item_using_time);
                TextView start_address_tv = aboutView.findViewById(R.id.tv_start_address);
                TextView end_address_tv = aboutView.findViewById(R.id.tv_end_address);
                // The entity already supplies a display-ready time string, unlike the OrderResult
                // overload, which formats its own.
                textView.setText(orderInfoEntity.getEditShowTime());
                start_address_tv.setText(orderInfoEntity.getStartAddress());
                end_address_tv.setText(orderInfoEntity.getEndAddress());
                ll_content.addView(timeView);
                ll_content.addView(aboutView);
                break;


            case "3":
            case "4":
                // Type "3" is an airport pick-up and "4" is an airport drop-off.
                if ("3".equals(orderInfoEntity.getTypes())) {
                    tv_title.setText("接机");
                } else {
                    tv_title.setText("送机");
                }
                View viewChild = layoutInflater.inflate(R.layout.item_driver_order_pick_plane_view, null);
                TextView textViewFlight = viewChild.findViewById(R.id.tv_flight);
                TextView textViewStartTime = viewChild.findViewById(R.id.tv_airport_start_time);
                TextView textViewEndAddress = viewChild.findViewById(R.id.tv_airport_end_address);
                textViewFlight.setText(orderInfoEntity.getFlight());
                textViewStartTime.setText(orderInfoEntity.getEditShowTime());
                textViewEndAddress.setText(orderInfoEntity.getEndAddress());
                ll_content.addView(viewChild);
                break;
        }


        // The contact block is added for every type, even one no case matched. For example, type
        // "5" shows only the contact details and leaves the title unchanged.
        editInfoView = layoutInflater.inflate(R.layout.item_driver_edit_info, null);
        TextView textViewContactName = editInfoView.findViewById(R.id.tv_contact_name);
        TextView textViewContactPhone = editInfoView.findViewById(R.id.tv_contact_phone);
        TextView textViewContactEmail = editInfoView.findViewById(R.id.tv_contact_email);
        TextView textViewContactPeople = editInfoView.findViewById(R.id.tv_contact_people_count);
        TextView textViewContactRemark = editInfoView.findViewById(R.id.tv_contact_remark);
        TextView textViewCoupon = editInfoView.findViewById(R.id.tv_coupon);

        // String concatenation prints any null field as the text null after its label.
        textViewContactName.setText("联系人：" + orderInfoEntity.getContacts());
        textViewContactPhone.setText("电话：" + orderInfoEntity.getTel());
        textViewContactEmail.setText("邮箱：" + orderInfoEntity.getMailbox());

        // For example, 2 adults and 1 child give 出行人数：成人:2,儿童:1.
        textViewContactPeople.setText("出行人数：成人:" + orderInfoEntity.getAdultTravelSum() +
                ",儿童:" + orderInfoEntity.getChildrenTravelSum());

        textViewCoupon.setText("携带行李数:" + orderInfoEntity.getCouponId());

        textViewContactRemark.setText("备注：" + orderInfoEntity.getMessages());
        ll_content.addView(editInfoView);


    }

    /**
     * Follows the same layout as the entity overload but switches on integer types from the
     * server. It hides the end-address row when that address is empty and splits the flight start
     * time into two parts. In refund mode it also fills in the refund amount, reason, apply time
     * and status. Like the other overload, it only appends.
     */
    private void typeForView(OrderResult orderResult) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View editInfoView = null;
        switch (orderResult.getTypes()) {
            case 1:
            case 2:
            case 6:
                if (orderResult.getTypes() == 1) {
                    tv_title.setText("澳門租車");
                } else if (orderResult.getTypes() == 2) {
                    tv_title.setText("約車-澳门來往");
                } else {
                    tv_title.setText("約車-澳门本地");
                }

                View timeView = layoutInflater.inflate(R.layout.item_driver_order_using_time, null);
                View aboutView = layoutInflater.inflate(R.layout.item_driver_order_about_view, null);

                TextView textView = timeView.findViewById(R.id.tv_item_using_time);
                TextView start_address_tv = aboutView.findViewById(R.id.tv_start_address);
                TextView end_address_tv = aboutView.findViewById(R.id.tv_end_address);
                LinearLayout end_address_ll = aboutView.findViewById(R.id.end_address_ll);
                // An empty or null end address hides the whole row instead of showing a blank
                // label.
                if (StringUtils.isEmpty(orderResult.getEndAddress())) {
                    end_address_ll.setVisibility(View.GONE);
                }
                // The time text comes from DriverManager.formatDriverTime applied to the full
                // order.
                textView.setText(DriverManager.formatDriverTime(this, orderResult));
                start_address_tv.setText(orderResult.getStartAddress());
                end_address_tv.setText(orderResult.getEndAddress());
                ll_content.addView(timeView);
                ll_content.addView(aboutView);
                break;
            case 3:
            case 4:
                if (orderResult.getTypes() == 3) {
                    tv_title.setText("接机");
                } else {
                    tv_title.setText("送机");
                }
                View viewChild = layoutInflater.inflate(R.layout.item_driver_order_pick_plane_view, null);
                TextView textViewFlight = viewChild.findViewById(R.id.tv_flight);
                TextView textViewStartTime = viewChild.findViewById(R.id.tv_airport_start_time);
                TextView textViewEndAddress = viewChild.findViewById(R.id.tv_airport_end_address);
                textViewFlight.setText(orderResult.getFlight());
                // Only a non-empty start time is formatted. The parts before and after the first
                // space fill the two placeholders of transport_airport_time, so a value with no
                // space would make time[1] throw ArrayIndexOutOfBoundsException.
                if (!StringUtils.isEmpty(orderResult.getUseStartTime())) {

                    String[] time = orderResult.getUseStartTime().split(" ");
                    textViewStartTime.setText(getString(R.string.transport_airport_time, time[0], time[1]));
                    textViewEndAddress.setText(orderResult.getEndAddress());
                }
                textViewEndAddress.setText(orderResult.getEndAddress());
                ll_content.addView(viewChild);
                break;
        }
        editInfoView = layoutInflater.inflate(R.layout.item_driver_edit_info, null);
        TextView textViewContactName = editInfoView.findViewById(R.id.tv_contact_name);
        TextView textViewContactPhone = editInfoView.findViewById(R.id.tv_contact_phone);
        TextView textViewContactEmail = editInfoView.findViewById(R.id.tv_contact_email);
        TextView textViewContactPeople = editInfoView.findViewById(R.id.tv_contact_people_count);
        TextView textViewContactRemark = editInfoView.findViewById(R.id.tv_contact_remark);
        TextView textViewCoupon = editInfoView.findViewById(R.id.tv_coupon);

        textViewContactName.setText("联系人：" + orderResult.getContacts());
        textViewContactPhone.setText("电话：" + orderResult.getTel());
        textViewContactEmail.setText("邮箱：" + orderResult.getMailbox());

        textViewContactPeople.setText("出行人数：成人:" + orderResult.getAdultTravelSum() +
                ",儿童:" + orderResult.getChildrenTravelSum());

        textViewCoupon.setText("携带行李数:" + orderResult.getCouponId());

        textViewContactRemark.setText("备注：" + orderResult.getMessages());
        ll_content.addView(editInfoView);
        // Refund details are filled only in refund mode. The order price, turned into a string,
        // fills the refund_amount resource.
        if (isRefund) {
            tv_refund_money.setText(getString(R.string.refund_amount, String.valueOf(orderResult.getPrice())));
            View childViewRefundReason = layoutInflater.inflate(R.layout.item_refund_time, null);
            TextView tv_refund_reason = childViewRefundReason.findViewById(R.id.tv_refund_reason);
            TextView tv_application_time = childViewRefundReason.findViewById(R.id.tv_application_time);
            // The reason text is taken from getSendStartSxid().
            tv_refund_reason.setText(getString(R.string.refund_reason, orderResult.getSendStartSxid()));

            // A null apply time leaves the application-time text as the layout sets it. Otherwise
            // the value is formatted with the pattern yyyy-MM-dd HH:mm.
            if (orderResult.getApplyTime() != null) {
                tv_application_time.setText(getString(R.string.application_time, DateUtils.formatDate(Long.valueOf(orderResult.getApplyTime()), "yyyy-MM-dd HH:mm")));
            }


            // The refund-reason block is appended to ll_whole rather than ll_content.
            ll_whole.addView(childViewRefundReason);
            // Only status codes 25, 26, 27, 28 and 30 set a refund-status label. Any other code
            // leaves tv_refund_status unchanged.
            switch (orderResult.getStatus()) {
                case "25"://申请退款
                    tv_refund_status.setText(getString(R.string.apply_for_refund));
                    break;
                case "26"://同意退款
                    tv_refund_status.setText(getString(R.string.agree_to_refund));
                    break;
                case "27"://退款失败
                    tv_refund_status.setText(getString(R.string.refund_failed));
                    break;
                case "28"://拒绝退款
                    tv_refund_status.setText(getString(R.string.refusal_of_refund));
                    break;
                case "30"://已退款
                    tv_refund_status.setText(getString(R.string.refunded));
                    break;
            }
        }

    }
}
