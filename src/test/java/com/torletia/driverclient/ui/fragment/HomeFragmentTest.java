/*
 * Checks the home tab after a login that seeds suspension dates. The date two days ahead must be
 * among the helper's dates. Each of the three booking entries must open its edit screen and set
 * the shared booking type, and the bell must open the notices.
 */
package com.torletia.driverclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.david.core.Constants;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.activity.edit.AirplaneEditOrderActivity;
import com.torletia.driverclient.ui.activity.edit.MacaoEditOrderActivity;
import com.torletia.driverclient.ui.activity.edit.NewMacauPackageEditActivity;
import com.torletia.driverclient.ui.activity.user.NotificationActivity;
import com.torletia.driverclient.utils.SuspensionDateHelper;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void homeTabLoadsSuspensionDatesAndOpensEachBooking() {
        HomeActivity home = loginWithSuspensionDates();
        LocalDate day = LocalDate.now().plusDays(2);
        // The dates are compared as year-month-day without zero padding, so the 5th of March is
        // written with "-3-5".
        assertTrue(Arrays.asList(SuspensionDateHelper.getInstance().getSuspensionDates())
                .contains(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth()));

        click(home, R.id.rv_start_macau_package);
        next(NewMacauPackageEditActivity.class);
        // Each booking entry sets the shared booking type before opening its screen: 1 for the
        // package, 2 for the Macau car and 3 for the airplane car.
        assertEquals(1, Constants.bookingType);
        click(home, R.id.rv_start_macao_car);
        next(MacaoEditOrderActivity.class);
        assertEquals(2, Constants.bookingType);
        click(home, R.id.rv_start_airplane_car);
        next(AirplaneEditOrderActivity.class);
        assertEquals(3, Constants.bookingType);
        click(home, R.id.toolbar_btn_right);
        next(NotificationActivity.class);
    }
}
