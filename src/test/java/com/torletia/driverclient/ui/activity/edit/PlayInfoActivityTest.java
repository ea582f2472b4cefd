package com.torletia.driverclient.ui.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.torletia.driverclient.OrdersTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.activity.WebActivity;

import hk.quavovik.cloud.api.result.order.OrderResult;

import org.junit.Test;

public class PlayInfoActivityTest extends OrdersTestBase {
    private HomeActivity home;
    private OrderResult order;

    /** The orders tab opens on the unpaid orders; a tap on the newest opens its payment. */
    private PlayInfoActivity payNewestUnpaidOrder() {
        home = openOrders();
        order = orders(home, R.id.rv_order).get(0);
        assertEquals("0", order.getOrderstatus());
        row(home, R.id.rv_order, order.getOrderId()).performClick();
        PlayInfoActivity pay = next(PlayInfoActivity.class);
        assertEquals("MOP" + order.getPrice(), text(pay, R.id.tv_price_order));
        return pay;
    }

    @Test
    public void payingAtServiceMovesTheOrderToInProgress() {
        PlayInfoActivity pay = payNewestUnpaidOrder();
        click(pay, R.id.tv_start_next);
        OrderInfoActivity done = next(OrderInfoActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals(View.VISIBLE, done.findViewById(R.id.appoinment_success_ll).getVisibility());
        assertEquals(order.getContacts(), text(done, R.id.tv_contact_name).replace("联系人：", ""));

        click(home, R.id.tab_order);
        clickAndLoad(home, R.id.ll_play_order);
        row(home, R.id.rv_order, order.getOrderId());
    }

    @Test
    public void anOnlineMethodAnswersUnpaid() {
        PlayInfoActivity pay = payNewestUnpaidOrder();
        click(pay, R.id.ll_ali_pay);
        click(pay, R.id.tv_start_next);
        waitUntil("the unpaid answer", () -> toast().startsWith("AliPay支付--"));
        assertFalse(pay.isFinishing());
        String body = server.lastRequest("/SubmitYhCarUserorders").body;
        assertEquals("aliPay", JSON.parseObject(body).getString("channel"));
    }

    @Test
    public void unionPayOpensThePayPage() {
        PlayInfoActivity pay = payNewestUnpaidOrder();
        click(pay, R.id.ll_pay_yl);
        click(pay, R.id.tv_start_next);
        WebActivity web = next(WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/pay/union?orderId=" + order.getOrderId()));
    }
}
