package com.torletia.driverclient;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torletia.driverclient.ui.HomeActivity;

import hk.quavovik.cloud.api.result.order.OrderResult;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the order tests: the orders tab, its rows and waiting for a screen's list or details
 * to load (its loading dialog closes).
 */
public abstract class OrdersTestBase extends AppTestBase {

    /** Logs in and opens the orders tab; the first list shown is the unpaid orders. */
    protected HomeActivity openOrders() {
        HomeActivity home = login();
        clickAndLoad(home, R.id.tab_order);
        return home;
    }

    /** Clicks a view (e.g. a status tab) and waits for the answer to load. */
    protected static void clickAndLoad(Activity activity, int id) {
        click(activity, id);
        waitLoaded();
    }

    protected static void waitLoaded() {
        waitUntil("loading to end", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }

    @SuppressWarnings("unchecked")
    protected static List<OrderResult> orders(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return ((BaseQuickAdapter<OrderResult, ?>) list.getAdapter()).getData();
    }

    /** The row of an order, laid out so that it can be clicked. */
    protected static View row(Activity activity, int listId, String orderId) {
        RecyclerView list = activity.findViewById(listId);
        int position = -1;
        List<OrderResult> orders = orders(activity, listId);
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrderId().equals(orderId)) {
                position = i;
            }
        }
        assertNotEquals("no row for " + orderId, -1, position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
