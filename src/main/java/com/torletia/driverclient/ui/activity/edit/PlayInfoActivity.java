/*
 * Shows an order summary before payment and lets the user choose a payment method. It then submits
 * the order with that method and acts on the server's reply. initView takes the order from an
 * OrderResult intent extra, or else from the entity held by App, and typeForView fills ll_content
 * with rows for the order type. Taps on the method rows change only payType and the check icons.
 * Tapping next copies payType into sentPayType and sends the request; the reply opens WebActivity,
 * calls MPaySdk, or goes straight to jumpPlayInfo. MPaySdk reports back through the three
 * *Interfaces callbacks, and a "9000" status there also ends in jumpPlayInfo.
 */
package com.torletia.driverclient.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.david.core.base.BaseActivity;
import com.david.core.utils.LogUtils;
import com.david.core.utils.ToastUtils;
import com.macau.pay.sdk.MPaySdk;
import com.macau.pay.sdk.base.PayResult;
import com.macau.pay.sdk.interfaces.MPaySdkInterfaces;
import com.torletia.driverclient.App;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.WebActivity;
import com.torletia.driverclient.ui.entity.OrderInfoEntity;
import com.torletia.driverclient.ui.event.ChangeDataEvent;
import com.torletia.driverclient.ui.event.FinishEditOrder;
import com.torletia.driverclient.ui.event.StartHomeFragment;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.order.OrderPayResult;
import hk.quavovik.cloud.api.result.order.OrderResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * [OrderInfoActivity]支付页面
 */
public class PlayInfoActivity extends BaseActivity implements MPaySdkInterfaces {
    // 当前界面需要的值
    private OrderInfoEntity orderInfoEntity;
    /**
     * Intent extra key: startActivity(Context, OrderResult) stores the order under it, and
     * initView reads it back with getParcelableExtra.
     */
    public static final String ORDER_RESULT = "PLAYINFOACTIVITY_ORDERRESULT";

    @BindView(R.id.ll_content)
    LinearLayout ll_content; // 添加行程信息
    @BindView(R.id.tv_price_order)
    TextView tv_price_order; //需支付金额
    @BindView(R.id.tv_title)
    TextView tv_title;  //标题
    @BindView(R.id.pay_yl_imageview)
    ImageView mPayYlImageview; // 银联在线支付
    @BindView(R.id.payment_imageview)
    ImageView mPaymentImageview; // 支付时支付
    @BindView(R.id.iv_aliPay)
    ImageView iv_aliPay; // 支付宝支付
    @BindView(R.id.iv_mPay)
    ImageView iv_mPay; // mPay手机钱包支付
    @BindView(R.id.iv_weChatPay)
    ImageView iv_weChatPay; // 微信支付
    /**
     * Never read in this class. The selected method is kept in payType below.
     */
    private static int mpay_type;
/** 支付时支付：0；银联在线支付：1；支付宝：2；微信：3；mPay : 4 **/
    private int payType;
    /** payType as it was when next was tapped; the reply and the SDK follow it, not a later tap. */
    private int sentPayType;

    /**
     * setClickBG resets every icon in this list before marking one, so only the last tapped method
     * looks checked. An icon left out of the list would keep its checked image after another row
     * is tapped.
     */
    private List<ImageView> ivList = new ArrayList<>();
    /**
     * Reset to false in initView and set to true by onEvent when a push with payJpush type "pay"
     * arrives.
     */
    private boolean isFin;

    /**
     * Opens the page without an order extra, so initView shows the order already held by App.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PlayInfoActivity.class));
    }

    /**
     * With this extra, initView rebuilds an OrderInfoEntity from the OrderResult and replaces the
     * entity held by App.
     */
    public static void startActivity(Context context, OrderResult orderResult) {
        Intent intent = new Intent(context, PlayInfoActivity.class);
        intent.putExtra(ORDER_RESULT, orderResult);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_play_info;
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        // Paired with the unregister in onDestroy; onEvent receives ChangeDataEvent posts only
        // between the two calls.
        EventBus.getDefault().register(this);
        setTitle(R.string.title_activity_play_info);
    }

    @Override
    protected void initView() {
        // setClickBG loops over this list, so every selectable icon must be added here before the
        // first tap.
        ivList.add(iv_aliPay);
        ivList.add(iv_mPay);
        ivList.add(iv_weChatPay);
        ivList.add(mPaymentImageview);
        ivList.add(mPayYlImageview);

        // The default is pay-on-use, so tapping next without choosing a method sends an empty
        // status string.
        payType = 0;

        isFin = false;

        // Fallback order; a non-null OrderResult extra below replaces it.
        orderInfoEntity = App.getOrderInfoEntity();
        OrderResult order = getIntent().getParcelableExtra(ORDER_RESULT);
        if (order != null) {
            orderInfoEntity = new OrderInfoEntity();
            orderInfoEntity.setOrderID(order.getOrderId());
            // Appending "" turns these values into strings, so a null price, address or type
            // becomes the text "null".
            orderInfoEntity.setPrice(order.getPrice() + "");
            orderInfoEntity.setStartAddress(order.getStartAddress() + "");
            orderInfoEntity.setStartlnglat(order.getStartlnglat());
            orderInfoEntity.setEndAddress(order.getEndAddress() + "");
            orderInfoEntity.setEndlnglat(order.getEndlnglat());
            orderInfoEntity.setMessages(order.getMessages());
            orderInfoEntity.setTypes(order.getTypes() + "");
            orderInfoEntity.setTel(order.getTel());
            orderInfoEntity.setUseStartTime(order.getUseStartTime());
            orderInfoEntity.setUseEndTime(order.getUseEndTime());
            orderInfoEntity.setUseDateSum(order.getUseDateSum());
            orderInfoEntity.setFlight(order.getFlight());
            orderInfoEntity.setFlight(order.getFlight());
            orderInfoEntity.setSendStartAddress(order.getSendStartAddress());
            orderInfoEntity.setSendStartlnglat(order.getSendStartlnglat());
            orderInfoEntity.setSendTime(order.getSendTime());
            orderInfoEntity.setSendEndAddress(order.getSendEndAddress());
            orderInfoEntity.setSendEndlnglat(order.getSendEndlnglat());
            orderInfoEntity.setAirport(order.getAirport());
            orderInfoEntity.setContacts(order.getContacts());
            orderInfoEntity.setMailbox(order.getMailbox());
            // Integer.parseInt throws NumberFormatException if a traveller count is null, empty or
            // not a whole number, which stops initView at this point.
            orderInfoEntity.setAdultTravelSum(Integer.parseInt(order.getAdultTravelSum()));
            orderInfoEntity.setChildrenTravelSum(Integer.parseInt(order.getChildrenTravelSum()));
            orderInfoEntity.setCouponId(order.getCouponId());
            // Stores the rebuilt order in App, so a later open without an extra shows this same
            // order.
            App.setOrderInfoEntity(orderInfoEntity);
        }
        // Draws the rows from whichever entity was chosen above. With no extra and no entity in
        // App, this is null and typeForView fails on getPrice.
        typeForView(orderInfoEntity);
    }


    // 设置选中后的背景
    private void setClickBG(ImageView bg) {
        // Puts every icon back to the normal image, then marks only the given one. For example,
        // tapping the ali row leaves iv_aliPay selected and the other four unselected.
        for (ImageView iv : ivList) {
            iv.setImageResource(R.mipmap.ic_icon_select_time_normal);
        }
        bg.setImageResource(R.mipmap.ic_icon_select_time_selected);
    }

    /**
     * A single handler serves the next button and the method rows. Method rows only change payType
     * and the icons, and nothing is sent until tv_start_next is tapped. Each payType maps to the
     * status string passed to startPayCompleted; for example, 2 sends "aliPay" and 0 sends an
     * empty string.
     */
    @OnClick({R.id.tv_start_next, R.id.ll_pay_yl, R.id.ll_payment, R.id.ll_ali_pay, R.id.ll_weChat_pay, R.id.ll_m_pay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_next:    // 发起支付
                // A payType outside 0 to 4 matches no case, so no request is sent.
                switch (payType) {
                    case 0:           // 支付时支付
                        startPayCompleted("");
                        break;
                    case 1:           // 银联在线支付
                        startPayCompleted("ICBCOnlinePosOrder");
                        break;
                    case 2:             // 支付宝支付
                        startPayCompleted("aliPay");
                        break;
                    case 3:             // 微信支付
                        startPayCompleted("weChat");
                        break;
                    case 4:             // mPay支付
                        startPayCompleted("mPay");
                        break;
                }
                break;
            case R.id.ll_pay_yl:    // 银联在线支付
                payType = 1;
                setClickBG(mPayYlImageview);
                break;
            case R.id.ll_payment:   // 支付时支付
                payType = 0;
                setClickBG(mPaymentImageview);
                break;
            case R.id.ll_ali_pay:   // 支付宝支付
                payType = 2;
                setClickBG(iv_aliPay);
                break;
            case R.id.ll_weChat_pay:    // 微信支付
                // Shows a notice only. Neither payType nor the icons change, so the previous
                // selection stays in effect.
                ToastUtils.showToast(this, getString(R.string.expect));
                break;
            case R.id.ll_m_pay:          // mPay支付
                payType = 4;
                setClickBG(iv_mPay);
                break;
        }
    }

    // 通过 MPaySdk 调起支付宝、微信或 mPay 支付
    public void mPayController(String payUrl) {
        // Picks the MPaySdk call from sentPayType, the value copied when next was tapped. Types 0
        // and 1 match no case and do nothing here. Any exception from the SDK call is caught and
        // only printed, so the user sees no message.
        try {
            switch (sentPayType) {
                case 2: // 支付宝支付
                    // Passing this as the listener sends the outcome to AliPayInterfaces below.
                    MPaySdk.aliPay(this, payUrl, this);
                    break;
                case 3: // 微信支付
                    MPaySdk.weChatPay(this, payUrl, this);
                    break;
                case 4: // mPay支付
                    MPaySdk.mPay(this, payUrl, this);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================================网络请求设置数据-start=========================================
    //根据设置的状态判断支付方式
    private void startPayCompleted(String status) {
        // Relies on initView having set orderInfoEntity.
        final String orderID = orderInfoEntity.getOrderID();
        sentPayType = payType;
        // Sends the order ID with the status string. The success callback runs on the UI thread,
        // and the failure handler is moved there with runOnUiThread before showing a toast.
        CloudService.getDefault().getAppUserCar().submitYhCarUserorders(orderID, status)
                .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<OrderPayResult>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<OrderPayResult> restfulResult) {
                        // The method the request was sent with decides, even if another one was
                        // tapped while it was in flight.
                        switch (sentPayType) {
                            case 0:           // 支付时支付
                                // Pay-on-use needs no payment step, so a successful submit goes
                                // straight on to the order screen.
                                jumpPlayInfo();
                                break;
                            case 1:           // 银联在线支付
                                // For online bank payment, the pay URL from the reply opens in
                                // WebActivity and this screen stays open behind it.
                                WebActivity.startActivity(PlayInfoActivity.this, restfulResult.getData().getPayUrl());
                                break;
                            case 2:           // 支付宝支付
                            case 3:           // 微信支付
                            case 4:           // mPay 支付
                                // Types 2 to 4 hand the pay URL to MPaySdk; the result comes back
                                // through the *Interfaces callbacks, not through this reply.
                                mPayController(restfulResult.getData().getPayUrl());
                                break;
                        }
                    }
                }).onFailure((throwable, restfulResult) -> runOnUiThread(() -> {
            // Shows the server's message when there is one; with no reply or an empty message, a
            // fixed text is shown instead.
            if (restfulResult != null && !StringUtils.isEmpty(restfulResult.getMsg())) {
                ToastUtils.showToast(PlayInfoActivity.this, restfulResult.getMsg());
            } else {
                ToastUtils.showToast(PlayInfoActivity.this, "调起支付失败");
            }
        })).exec();
    }

    /**
     * Posts FinishEditOrder and then StartHomeFragment on EventBus, opens OrderInfoActivity and
     * closes this screen. It is reached directly for pay-on-use and, for SDK payments, only after
     * a "9000" status.
     */
    private void jumpPlayInfo() {
        EventBus.getDefault().post(new FinishEditOrder());
        EventBus.getDefault().post(new StartHomeFragment());
        OrderInfoActivity.startActivity(PlayInfoActivity.this);
        finish();
    }

    //根据订单类型添加不同的view
    private void typeForView(OrderInfoEntity orderInfoEntity) {
        // The price is shown after a MOP prefix; for example, price "120" shows as MOP120.
        tv_price_order.setText("MOP" + orderInfoEntity.getPrice());
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The order type decides which rows go above the contact block. A type other than 1, 2, 3,
        // 4 or 6 adds none of them, but the contact block is still appended.
        switch (orderInfoEntity.getTypes()) {
            case "1": {     // 包车
                View using_time_view;
                // Inflated with a null parent, so layout_ attributes on the item's root are not
                // applied; the view is attached later with addView.
                using_time_view = layoutInflater.inflate(R.layout.item_driver_order_using_time, null);// 使用时间
                View about_view = layoutInflater.inflate(R.layout.item_driver_order_about_view, null);// 接送地点信息
                TextView tv_use_time = (TextView) using_time_view.findViewById(R.id.tv_item_using_time);// 使用时间
                TextView tv_start_address = (TextView) about_view.findViewById(R.id.tv_start_address); // 出发地点
                TextView tv_end_address = (TextView) about_view.findViewById(R.id.tv_end_address);//目的地
                LinearLayout end_address_ll = (LinearLayout) about_view.findViewById(R.id.end_address_ll);//目的地
                // Hides the whole destination row when there is no end address, instead of showing
                // an empty label.
                if (StringUtils.isEmpty(orderInfoEntity.getEndAddress())) {
                    end_address_ll.setVisibility(View.GONE);
                }
                tv_start_address.setText(orderInfoEntity.getStartAddress());
                tv_end_address.setText(orderInfoEntity.getEndAddress());
                // Type 1 adds the booked duration after the start time, using getUseDateSum in the
                // item_select_time_hours format.
                tv_use_time.setText(
                        orderInfoEntity.getUseStartTime() + "  " + getString(R.string.item_select_time_hours, orderInfoEntity.getUseDateSum()));
                tv_title.setText(getString(R.string.driver_order_title_1));
                ll_content.addView(using_time_view);
                ll_content.addView(about_view);
                break;

            }
            case "2":
            case "6": {
                View using_time_view;
                using_time_view = layoutInflater.inflate(R.layout.item_driver_order_using_time, null);// 使用时间
                View about_view = layoutInflater.inflate(R.layout.item_driver_order_about_view, null);// 接送地点信息
                TextView tv_use_time = (TextView) using_time_view.findViewById(R.id.tv_item_using_time);// 使用时间
                TextView tv_start_address = (TextView) about_view.findViewById(R.id.tv_start_address); // 出发地点
                TextView tv_end_address = (TextView) about_view.findViewById(R.id.tv_end_address);//目的地
                LinearLayout end_address_ll = (LinearLayout) about_view.findViewById(R.id.end_address_ll);//目的地
                if (StringUtils.isEmpty(orderInfoEntity.getEndAddress())) {
                    end_address_ll.setVisibility(View.GONE);
                }
                tv_start_address.setText(orderInfoEntity.getStartAddress());
                tv_end_address.setText(orderInfoEntity.getEndAddress());
                // Types 2 and 6 show only the start time, with no duration.
                tv_use_time.setText(orderInfoEntity.getUseStartTime());
                // Types 2 and 6 share one layout and differ only in the title set here.
                if ("2".equals(orderInfoEntity.getTypes())) {
                    tv_title.setText(getString(R.string.driver_order_title_2));
                } else {
                    tv_title.setText(getString(R.string.driver_order_title_6));
                }
                ll_content.addView(using_time_view);
                ll_content.addView(about_view);
                break;
            }
            case "3":       // 送机
            case "4": {     // 接机
                View about_pick_view;
                // Types 3 and 4 share the airport layout and differ only in this title.
                if ("3".equals(orderInfoEntity.getTypes())) {
                    tv_title.setText(getString(R.string.driver_order_title_3));
                } else {
                    tv_title.setText(getString(R.string.driver_order_title_4));
                }

                about_pick_view = layoutInflater.inflate(R.layout.item_driver_order_pick_plane_view, null);// 机场信息
                TextView tv_flight = (TextView) about_pick_view.findViewById(R.id.tv_flight);// 航班
                TextView tv_airport_start_time = (TextView) about_pick_view.findViewById(R.id.tv_airport_start_time); // 出发时间
                TextView tv_airport_end_address = (TextView) about_pick_view.findViewById(R.id.tv_airport_end_address);//目的地
                tv_flight.setText(orderInfoEntity.getFlight());
                // The time comes from getEditShowTime, not from getUseStartTime as in the other
                // types.
                tv_airport_start_time.setText(orderInfoEntity.getEditShowTime());
                tv_airport_end_address.setText(orderInfoEntity.getEndAddress());
                ll_content.addView(about_pick_view);
                break;
            }
        }
        //联系人姓名、手机号、邮箱信息
        View contact_view_early = layoutInflater.inflate(R.layout.item_driver_edit_info, null);// 联系人信息
        TextView contact_name = (TextView) contact_view_early.findViewById(R.id.tv_contact_name);//联系人姓名
        TextView contact_phone = (TextView) contact_view_early.findViewById(R.id.tv_contact_phone); // 联系人手机号码
        TextView contact_email = (TextView) contact_view_early.findViewById(R.id.tv_contact_email);  // 联系人邮箱
        TextView contact_people = (TextView) contact_view_early.findViewById(R.id.tv_contact_people_count);   // 联系人人数 - 成人 ，儿童
        TextView contact_remark = (TextView) contact_view_early.findViewById(R.id.tv_contact_remark); // 行程备注
        TextView coupon = (TextView) contact_view_early.findViewById(R.id.tv_coupon); // 优惠券

        // Each row is a localised label followed by the raw value. String concatenation turns a
        // null value into the text "null".
        contact_name.setText(getString(R.string.name_for_contact) + orderInfoEntity.getContacts());
        contact_phone.setText(getString(R.string.phone_for_contact) + orderInfoEntity.getTel());
        contact_email.setText(getString(R.string.email_for_contact) + orderInfoEntity.getMailbox());
        contact_people.setText(getString(R.string.number_for_contact) + getString(R.string.adult_for_contact) + orderInfoEntity.getAdultTravelSum() + "," + getString(R.string.children_for_contact) + orderInfoEntity.getChildrenTravelSum());
        coupon.setText(getString(R.string.luggage_for_contact) + orderInfoEntity.getCouponId());
        contact_remark.setText(getString(R.string.remarks_for_contact) + orderInfoEntity.getMessages());
        // The contact block is added last, so it always sits below the type-specific rows.
        ll_content.addView(contact_view_early);
    }
// ================================网络请求设置数据-end=========================================

// ================================Jpush-start===========================================
    /**
     * 接收到推送下来的自定义消息
     * [pay] 付款成功请求下单的推送通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeDataEvent changeData) {
        // Expects extras to be JSON holding a payJpush object with a type field. If payJpush or
        // its type is absent, the calls below fail with a NullPointerException.
        String extras = changeData.getExtras();
        JSONObject jsonObject = JSON.parseObject(extras); // 解析得到data数据
        JSONObject payJpush = jsonObject.getJSONObject("payJpush");
        String type = payJpush.getString("type");
        // Only type "pay" sets isFin; other types are ignored, and once set, isFin stays true for
        // this screen.
        if (type.equals("pay")) {
            if (!isFin) {
                isFin = true;
            }
        }
    }
    @Override
    public void onDestroy() {
        // 取消注册eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
// ================================支付宝、微信、mPay 唤起支付-start===========================================
    @Override
    public void AliPayInterfaces(PayResult result) {
        // Only result status "9000" leads to jumpPlayInfo. Any other status keeps the user on this
        // page with the SDK's result text in a long toast, so the user can tap next again.
        LogUtils.e(result.toString());
        String resultStatus = result.getResultStatus();
        LogUtils.e("resultStatus = " + resultStatus);
        if ("9000".equals(resultStatus)) {
            jumpPlayInfo();
        } else {
            Toast.makeText(this, "AliPay支付--" + result.getResult(),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void MPayInterfaces(PayResult result) {
        // Same rule as AliPayInterfaces: "9000" goes on to the order screen, and anything else
        // shows the result text and stays here.
        LogUtils.e(result.toString());
        if ("9000".equals(result.getResultStatus())) {
            jumpPlayInfo();
        } else {
            Toast.makeText(this, "MPay支付--" + result.getResult(),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void WeChatPayInterfaces(PayResult result) {
        // Same rule as the other two callbacks, with the WeChat prefix on the failure toast.
        LogUtils.e(result.toString());
        if ("9000".equals(result.getResultStatus())) {
            jumpPlayInfo();
        } else {
            Toast.makeText(this, "WeChat支付--" + result.getResult(),
                    Toast.LENGTH_LONG).show();
        }
    }
// ================================支付宝、微信、mPay 唤起支付-end===========================================
}
