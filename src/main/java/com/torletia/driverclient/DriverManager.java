package com.torletia.driverclient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.quavovik.cloud.api.result.order.OrderResult;

import org.apache.commons.lang3.StringUtils;

/**
 * Order texts and trip summaries shared by the order list, the details and the chat header.
 */
public final class DriverManager {

    private static final int[] TITLES = {R.string.driver_order_title_1, R.string.driver_order_title_2,
            R.string.driver_order_title_3, R.string.driver_order_title_4, R.string.driver_order_title_5,
            R.string.driver_order_title_6};

    private DriverManager() {
    }

    /**
     * driver_order_title_1..6 by the order type; empty for any other type.
     */
    public static String createTitle(Context context, OrderResult order) {
        int type = order.getTypes();
        return type >= 1 && type <= TITLES.length ? context.getString(TITLES[type - 1]) : "";
    }

    /**
     * The time of use as the server gives it ("yyyy-MM-dd HH:mm"), followed by the hours of a
     * charter when the order has them.
     */
    public static String formatDriverTime(Context context, OrderResult order) {
        String time = StringUtils.defaultString(order.getUseStartTime());
        String hours = order.getUseDateSum();
        if (StringUtils.isEmpty(hours) || "0".equals(hours)) {
            return time;
        }
        return time + "  " + context.getString(R.string.item_select_time_hours, hours);
    }

    /**
     * Fills a row's trip summary: time and addresses for types 1, 2, 5 and 6, the flight view for 3
     * and 4. Clears the layout first, as a recycled row already holds the last one.
     */
    public static void createLinearLayout(Context context, LinearLayout layout, OrderResult order) {
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (order.getTypes()) {
            case 1:
            case 2:
            case 5:
            case 6: {
                View timeView = inflater.inflate(R.layout.item_driver_order_using_time, layout, false);
                ((TextView) timeView.findViewById(R.id.tv_item_using_time)).setText(formatDriverTime(context, order));
                View aboutView = inflater.inflate(R.layout.item_driver_order_about_view, layout, false);
                ((TextView) aboutView.findViewById(R.id.tv_start_address)).setText(order.getStartAddress());
                ((TextView) aboutView.findViewById(R.id.tv_end_address)).setText(order.getEndAddress());
                aboutView.findViewById(R.id.end_address_ll).setVisibility(
                        StringUtils.isEmpty(order.getEndAddress()) ? View.GONE : View.VISIBLE);
                layout.addView(timeView);
                layout.addView(aboutView);
                break;
            }
            case 3:
            case 4: {
                View planeView = inflater.inflate(R.layout.item_driver_order_pick_plane_view, layout, false);
                ((TextView) planeView.findViewById(R.id.tv_flight)).setText(order.getFlight());
                ((TextView) planeView.findViewById(R.id.tv_airport_start_time)).setText(order.getUseStartTime());
                ((TextView) planeView.findViewById(R.id.tv_airport_end_address)).setText(order.getEndAddress());
                layout.addView(planeView);
                break;
            }
        }
    }
}
