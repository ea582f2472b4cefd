/*
 * Rates a completed order. The test opens the completed-orders list, takes its first order and
 * taps that row's evaluation button. It sets four stars and a comment, then checks the success
 * toast, that the screen closes, and the JSON sent to the comment endpoint.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.torletia.driverclient.OrdersTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;

import hk.quavovik.cloud.api.result.order.OrderResult;

import org.junit.Test;

public class OrderRateActivityTest extends OrdersTestBase {

    @Test
    public void aCompletedOrderIsRated() {
        HomeActivity home = openOrders();
        clickAndLoad(home, R.id.ll_complete_order);
        OrderResult order = orders(home, R.id.rv_order).get(0);
        // The row is found by order id and its own evaluation button is tapped, not the row
        // itself.
        row(home, R.id.rv_order, order.getOrderId()).findViewById(R.id.tv_evaluation_order).performClick();
        OrderRateActivity rate = next(OrderRateActivity.class);
        ((RatingBar) rate.findViewById(R.id.room_ratingbar)).setRating(4);
        type(rate, R.id.et_rate_message, "司机很准时");
        click(rate, R.id.tv_commit);
        waitUntil("the rating answer", () -> "评价成功".equals(toast()));
        assertTrue(rate.isFinishing());
        // The body is parsed as JSON; the star count goes out as the string "4", not as a number.
        JSONObject sent = JSON.parseObject(server.lastRequest("/userComment").body);
        assertEquals(order.getOrderId(), sent.getString("orderid"));
        assertEquals("4", sent.getString("star"));
        assertEquals("司机很准时", sent.getString("comment"));
    }
}
