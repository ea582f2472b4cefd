package com.torletia.driverclient.ui.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.help.Tip;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.torletia.driverclient.App;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.DriverStartTimeActivity;
import com.torletia.driverclient.ui.activity.search.SearchPoiActivity;
import com.torletia.driverclient.ui.widget.MyWheelView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The steps every booking shares: the home tile, the time screen, the address search, the
 * contacts screen and the payment screen.
 */
public abstract class BookingTestBase extends AppTestBase {
    /** The first bookable day: today + 2 is a suspension day of the stub server. */
    protected static final LocalDate DAY = LocalDate.now().plusDays(3);
    protected static final String STR_DAY = DAY.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    /** Logs in, waits for the suspension dates the home tab asks for, taps a tile. */
    protected <T extends Activity> T openTile(int tileId, Class<T> type) {
        click(loginWithSuspensionDates(), tileId);
        return next(type);
    }

    /**
     * Opens the time screen from a row, tries the suspended day, picks DAY, turns the wheels down
     * by the given steps, picks the hours of a charter (0: none) and saves.
     */
    protected DriverStartTimeActivity pickTime(Activity from, int rowId, int hourSteps, int quarterSteps, int hours) {
        click(from, rowId);
        DriverStartTimeActivity screen = next(DriverStartTimeActivity.class);
        click(screen, R.id.ll_start_date);
        day(screen, LocalDate.now().plusDays(2)).performClick();
        assertEquals("", text(screen, R.id.tv_select_date));
        day(screen, DAY).performClick();
        click(screen, R.id.tv_finish);
        assertEquals(STR_DAY, text(screen, R.id.tv_select_date));

        click(screen, R.id.ll_start_time);
        drag(screen.findViewById(R.id.wv_hour), hourSteps);
        drag(screen.findViewById(R.id.wv_minute), quarterSteps);
        click(screen, R.id.tv_finish);
        if (hours > 0) {
            click(screen, R.id.ll_start_length);
            click(screen, hours == 4 ? R.id.ll_select_four_hours : hours == 6 ? R.id.ll_select_six_hours : R.id.ll_select_eight_hours);
            click(screen, R.id.tv_finish);
        }
        click(screen, R.id.toolbar_btn_right);
        assertTrue(screen.isFinishing());
        return screen;
    }

    /** The calendar's cell of a day, going to the next month when needed. */
    private static TextView day(Activity screen, LocalDate date) {
        View calendar = screen.getWindow().getDecorView().findViewById(R.id.calendarView);
        TextView cell = find(calendar, CalendarDay.from(date), null);
        if (cell == null) {
            find(calendar, null, ">").performClick();
            cell = find(calendar, CalendarDay.from(date), null);
        }
        assertNotNull("no cell for " + date, cell);
        return cell;
    }

    private static TextView find(View view, Object tag, String text) {
        if (view instanceof TextView && (tag != null ? tag.equals(view.getTag()) : text.contentEquals(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), tag, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags a wheel up by whole items, slowly (no fling). */
    private static void drag(MyWheelView wheel, int steps) {
        float step = wheel.getItemHeight();
        long t0 = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (int i = 1; i <= steps; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 1000, MotionEvent.ACTION_MOVE, 10, 300 - i * step, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + (steps + 1) * 1000, MotionEvent.ACTION_UP, 10, 300 - steps * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the address search from a row, types a keyword and taps the tip with that name. */
    protected void pickAddress(Activity from, int rowId, String keyword, String name) {
        click(from, rowId);
        SearchPoiActivity search = next(SearchPoiActivity.class);
        type(search, R.id.search_input, keyword);
        ListView list = search.findViewById(R.id.resultList);
        waitUntil("the tips", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Tip) list.getAdapter().getItem(i)).getName().equals(name)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        waitUntil("the pick", search::isFinishing);
    }

    /** Next, then the contacts screen with a name and phone, then submit: gives the payment screen. */
    protected PlayInfoActivity book(Activity from, int nextId) {
        click(from, nextId);
        CommonEditOrderActivity contacts = next(CommonEditOrderActivity.class);
        type(contacts, R.id.et_contact_name, "陳小文");
        type(contacts, R.id.et_contact_phone, PHONE);
        click(contacts, R.id.tv_start_next);
        return next(PlayInfoActivity.class);
    }

    /** The order the app sent last; checks that the server priced it and the payment screen shows it. */
    protected JSONObject sentOrder(PlayInfoActivity pay, int price) {
        assertTrue(App.getOrderInfoEntity().getOrderID().startsWith("YH"));
        assertEquals("MOP" + price, text(pay, R.id.tv_price_order));
        return JSON.parseObject(server.lastRequest("/AddYhCarUserorders").body);
    }
}
