/*
 * Books an airport pick-up and then a drop-off on the airplane screen, both priced at MOP350. The
 * pick-up is sent with types 3 and the flight number, the drop-off with types 4. chooseAirport
 * picks an airport from the dialog a row opens, matching the label of each row.
 */
package com.torletia.driverclient.ui.activity.edit;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torletia.driverclient.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AirplaneEditOrderActivityTest extends BookingTestBase {

    @Test
    public void booksAPickUpAndADropOff() {
        AirplaneEditOrderActivity edit = openTile(R.id.rv_start_airplane_car, AirplaneEditOrderActivity.class);
        type(edit, R.id.et_plane_number, "NX101");
        assertEquals(edit.getString(R.string.use_car_aircraft_date_title),
                text(pickTime(edit, R.id.tv_plane_time, 16, 2, 0), R.id.tv_select_date_title));
        chooseAirport(edit, R.id.ll_plane_airport, edit.getString(R.string.airport_hk));
        assertEquals(edit.getString(R.string.airport_hk), text(edit, R.id.tv_plane_plane_end_address));
        pickAddress(edit, R.id.tv_plane_end_address, "旅游塔", "澳门旅游塔");

        // book goes through the contacts screen to payment, and sentOrder parses the last body
        // posted to /AddYhCarUserorders.
        JSONObject order = sentOrder(book(edit, R.id.tv_next), 350);
        assertEquals("3", order.getString("types"));
        assertEquals("NX101", order.getString("flight"));
        assertEquals(edit.getString(R.string.airport_hk), order.getString("startAddress"));
        assertEquals("澳门旅游塔", order.getString("endAddress"));

        // The second tab is on the same activity, so book is called with the same Next id.
        click(edit, R.id.ll_hk_macao_btn);
        pickTime(edit, R.id.tv_send_plane_start_time, 6, 0, 0);
        pickAddress(edit, R.id.tv_send_plane_start_address, "银河", "澳门银河");
        chooseAirport(edit, R.id.ll_send_airport, edit.getString(R.string.airport_macao));
        order = sentOrder(book(edit, R.id.tv_next), 350);
        assertEquals("4", order.getString("types"));
        assertEquals("澳门银河", order.getString("startAddress"));
        assertEquals(edit.getString(R.string.airport_macao), order.getString("endAddress"));
    }

    private static void chooseAirport(AirplaneEditOrderActivity edit, int rowId, String airport) {
        click(edit, rowId);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The dialog's content view holds one group whose children are the airport rows, each cast
        // to a TextView.
        ViewGroup rows = (ViewGroup) menu.findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (airport.contentEquals(((TextView) row).getText())) {
                row.performClick();
            }
        }
        // Waiting for the dialog to close makes sure the click was handled before the next step
        // reads the address.
        waitUntil("the menu to close", () -> !menu.isShowing());
    }
}
