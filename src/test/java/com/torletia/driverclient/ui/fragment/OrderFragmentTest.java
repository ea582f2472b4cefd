/*
 * Exercises the order list on the home screen's order tab. The first test clicks each status tab
 * in turn and checks that its list is non-empty, that the empty-state view is gone and that every
 * order has the tab's status. It then checks the row buttons of a completed order, and that an
 * in-progress row opens that order's details. The second test logs in a newly created user, whose
 * cancelled tab must show the empty-state view over an empty list.
 */
package com.torletia.driverclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torletia.driverclient.OrdersTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.activity.edit.OrderInfoActivity;

import hk.quavovik.cloud.api.result.order.OrderResult;

import java.util.List;

import org.junit.Test;

public class OrderFragmentTest extends OrdersTestBase {

    @Test
    public void eachStatusTabShowsItsOrders() {
        HomeActivity home = openOrders();
        // Each entry pairs a tab's view id with the status every order under it must have, for
        // example the in-progress tab with 10 and the cancelled tab with 5.
        int[][] tabs = {{R.id.ll_play_order, 10}, {R.id.ll_cancel_order, 5}, {R.id.ll_complete_order, 4}};
        for (int[] tab : tabs) {
            clickAndLoad(home, tab[0]);
            assertEquals(View.GONE, home.findViewById(R.id.ll_null_layout).getVisibility());
            assertFalse(orders(home, R.id.rv_order).isEmpty());
            for (OrderResult order : orders(home, R.id.rv_order)) {
                // The status is compared as text, so the tab's number is turned into a string such
                // as "10" first.
                assertEquals(String.valueOf(tab[1]), order.getOrderstatus());
            }
        }
        // a completed order's row offers rating and its receipt
        assertEquals(View.VISIBLE, home.findViewById(R.id.line_complete_order).getVisibility());
        // The loop's last tab was the completed one, so the list now holds completed orders and
        // its first row is checked.
        View row = row(home, R.id.rv_order, orders(home, R.id.rv_order).get(0).getOrderId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_evaluation_order).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_receipt).getVisibility());
        // an in-progress row's button opens that order's details
        clickAndLoad(home, R.id.ll_play_order);
        List<OrderResult> playing = orders(home, R.id.rv_order);
        // The last in-progress order is used rather than the first, so the row that is clicked
        // comes from the end of the list.
        OrderResult order = playing.get(playing.size() - 1);
        row(home, R.id.rv_order, order.getOrderId()).findViewById(R.id.tv_confirm_order).performClick();
        OrderInfoActivity info = next(OrderInfoActivity.class);
        waitLoaded();
        // The details screen must show the clicked order's own start address, which ties the
        // button to that order.
        assertEquals(order.getStartAddress(), text(info, R.id.tv_start_address));
    }

    @Test
    public void aTabWithoutOrdersShowsThePlaceholder() throws Exception {
        // This account is created here, so its cancelled tab shows the placeholder.
        newUser("68000006", PASSWORD);
        HomeActivity home = logIn(launch(), "68000006", PASSWORD);
        clickAndLoad(home, R.id.tab_order);
        clickAndLoad(home, R.id.ll_cancel_order);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_null_layout).getVisibility());
        assertTrue(orders(home, R.id.rv_order).isEmpty());
    }
}
