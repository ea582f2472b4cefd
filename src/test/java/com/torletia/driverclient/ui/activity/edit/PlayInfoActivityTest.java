/*
 * Tests the payment screen on a fresh order. payNewOrder books the order directly through the
 * cloud client, then opens its row from the unpaid list and checks the shown price. Paying at
 * service opens the details and moves the order to the ll_play_order list. Alipay answers unpaid
 * and keeps the screen open. UnionPay opens the pay page in a web view.
 */
package com.torletia.driverclient.ui.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.david.core.utils.DateUtils;
import com.torletia.driverclient.OrdersTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.activity.WebActivity;
import com.torletia.driverclient.ui.entity.OrderInfoEntity;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.api.result.order.OrderResult;

import java.util.Date;

import org.junit.Test;

public class PlayInfoActivityTest extends OrdersTestBase {
    /**
     * These fields are set by payNewOrder, so each test must call it first.
     */
    private HomeActivity home;
    private OrderResult order;

    /**
     * Books a new order through the app's client (the booking screens have their own tests), then
     * opens its payment from the orders tab, which opens on the unpaid orders, newest first.
     */
    private PlayInfoActivity payNewOrder() throws Exception {
        home = login();
        OrderInfoEntity entity = new OrderInfoEntity();
        entity.setTypes("6");
        // The start is 48 hours from now (2 × 86,400,000 ms), written by
        // DateUtils.formatDateToGMT8.
        entity.setUseStartTime(DateUtils.formatDateToGMT8(new Date(System.currentTimeMillis() + 2 * 86400000L)));
        entity.setUseDateSum("0");
        entity.setStartAddress("澳門威尼斯人");
        entity.setEndAddress("澳門大學");
        entity.setContacts("陳小文");
        entity.setTel("+85361234567");
        entity.setAdultTravelSum(1);
        // await blocks until the server answers. The data is a JSON string whose orderId must
        // match index 0 of the unpaid list, which is newest first.
        String created = CloudService.getDefault().getAppUserCar().addYhCarUserorders(entity).await().getData();
        clickAndLoad(home, R.id.tab_order);
        order = orders(home, R.id.rv_order).get(0);
        assertEquals(JSON.parseObject(created).getString("orderId"), order.getOrderId());
        row(home, R.id.rv_order, order.getOrderId()).performClick();
        PlayInfoActivity pay = next(PlayInfoActivity.class);
        assertEquals("MOP" + order.getPrice(), text(pay, R.id.tv_price_order));
        return pay;
    }

    @Test
    public void payingAtServiceMovesTheOrderToInProgress() throws Exception {
        PlayInfoActivity pay = payNewOrder();
        click(pay, R.id.tv_start_next);
        OrderInfoActivity done = next(OrderInfoActivity.class);
        // Paying at service needs no online step, so the payment screen finishes and the details
        // open with the success banner.
        assertTrue(pay.isFinishing());
        assertEquals(View.VISIBLE, done.findViewById(R.id.appoinment_success_ll).getVisibility());
        assertEquals(order.getContacts(), text(done, R.id.tv_contact_name).replace("联系人：", ""));

        click(home, R.id.tab_order);
        clickAndLoad(home, R.id.ll_play_order);
        // row fails its assertion if the order is absent, so this line checks that the order
        // reached this list.
        row(home, R.id.rv_order, order.getOrderId());
    }

    @Test
    public void anOnlineMethodAnswersUnpaid() throws Exception {
        PlayInfoActivity pay = payNewOrder();
        click(pay, R.id.ll_ali_pay);
        click(pay, R.id.tv_start_next);
        // A tap on pay-at-service while the request is in flight does not change how it is handled.
        click(pay, R.id.ll_payment);
        waitUntil("the unpaid answer", () -> toast().startsWith("AliPay支付--"));
        assertFalse(pay.isFinishing());
        // The submit request is still sent with the Alipay channel, and the stub answers it unpaid
        // in a toast.
        String body = server.lastRequest("/SubmitYhCarUserorders").body;
        assertEquals("aliPay", JSON.parseObject(body).getString("channel"));
    }

    @Test
    public void unionPayOpensThePayPage() throws Exception {
        PlayInfoActivity pay = payNewOrder();
        click(pay, R.id.ll_pay_yl);
        click(pay, R.id.tv_start_next);
        WebActivity web = next(WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/pay/union?orderId=" + order.getOrderId()));
        click(web, R.id.toolbar_btn_back);
        // Backing out of the pay page returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }
}
