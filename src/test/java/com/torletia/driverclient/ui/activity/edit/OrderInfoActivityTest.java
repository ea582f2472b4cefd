/*
 * Covers the order details screen. Opened from an order with status 10 in the ll_play_order list,
 * it shows the order, dials customer service and sends a refund, whose reason then shows in
 * after-sale and in its details. The second test opens details for an unknown order and checks the
 * error toast and that chat starts nothing.
 */
package com.torletia.driverclient.ui.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torletia.driverclient.OrdersTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.activity.user.AfterSaleActivity;

import hk.quavovik.cloud.api.result.order.OrderResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderInfoActivityTest extends OrdersTestBase {

    @Test
    public void detailsDialAndARefundThatShowsInAfterSale() {
        HomeActivity home = openOrders();
        clickAndLoad(home, R.id.ll_play_order);
        OrderResult order = null;
        // If several orders have status 10, the last one in the list is used.
        for (OrderResult o : orders(home, R.id.rv_order)) {
            if ("10".equals(o.getStatus())) {
                order = o;
            }
        }
        row(home, R.id.rv_order, order.getOrderId()).performClick();
        OrderInfoActivity info = next(OrderInfoActivity.class);
        // The details load after the screen opens, so fields are read only once the loading dialog
        // closes.
        waitLoaded();
        assertEquals(order.getStartAddress(), text(info, R.id.tv_start_address));
        assertEquals(View.VISIBLE, info.findViewById(R.id.refund_order).getVisibility());

        click(info, R.id.contact_service);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number as a tel: URI, so only the dialer is opened
        // and no call is placed.
        assertEquals("tel:+85300000000", dial.getDataString());

        click(info, R.id.refund_order);
        // The refund button opens an input dialog, and the reason typed there is sent as
        // refundMessage.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText("行程取消");
        dialog.findViewById(R.id.tv_input_confirm).performClick();
        waitUntil("the refund answer", () -> "退款成功".equals(toast()));
        // A successful refund closes the details screen.
        assertTrue(info.isFinishing());
        String body = server.lastRequest("/refundOrder").body;
        assertEquals("行程取消", JSON.parseObject(body).getString("refundMessage"));

        click(home, R.id.tab_me);
        click(home, R.id.ll_after_sale);
        AfterSaleActivity afterSale = next(AfterSaleActivity.class);
        waitLoaded();
        // row lays the list out and scrolls to the order, so its view exists even when it would be
        // off screen.
        View refund = row(afterSale, R.id.recyclerView, order.getOrderId());
        assertEquals(afterSale.getString(R.string.apply_for_refund),
                ((TextView) refund.findViewById(R.id.tv_type)).getText().toString());
        refund.performClick();
        OrderInfoActivity details = next(OrderInfoActivity.class);
        waitLoaded();
        assertEquals(afterSale.getString(R.string.apply_for_refund), text(details, R.id.tv_refund_status));
        assertEquals(details.getString(R.string.refund_reason, "行程取消"), text(details, R.id.tv_refund_reason));
    }

    @Test
    public void aFailedLoadFreesTheScreen() {
        // YH0 is an id the stub server answers with Order not found.
        OrderInfoActivity.startActivity(login(), "YH0", false);
        OrderInfoActivity info = next(OrderInfoActivity.class);
        waitLoaded();
        assertEquals("Order not found", toast());
        // The chat button, shown in this mode, does nothing while there is no order.
        click(info, R.id.order_chat);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
