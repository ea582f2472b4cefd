/*
 * Tests the Me tab. The first test checks the shown id and nickname of the seeded user and the SMS
 * share that carries the stub server's download address. The second removes the tab's fragment
 * before its profile request finishes and expects the profile to be cached anyway. The third
 * checks that the completed-orders shortcut switches to the orders tab.
 */
package com.torletia.driverclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.torletia.driverclient.App;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.utils.VersionHelper;

import org.junit.Test;

public class MeFragmentTest extends AppTestBase {

    @Test
    public void meTabShowsTheUserAndSharesTheDownloadUrl() {
        HomeActivity home = login();
        click(home, R.id.tab_me);
        // The id label reads "ID" followed by the login phone, so an exact match proves that this
        // user's profile was loaded.
        waitUntil("the profile", () -> text(home, R.id.tv_user_id).equals("ID" + PHONE));
        assertEquals("陳小文", text(home, R.id.tv_nickname));

        // The version info must have loaded before the share is tapped.
        waitUntil("the version", () -> VersionHelper.getInstance().getVersionResult() != null);
        click(home, R.id.ll_change_pwd);
        // Tapping the row with the ll_change_pwd id starts an SMS send intent, not a password
        // change.
        Intent sms = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains(server.baseUrl() + "/download"));
    }

    @Test
    public void profileThatArrivesAfterTheTabIsGoneIsOnlyCached() {
        HomeActivity home = login();
        // Clearing the cached user first means only the request started by opening the tab can
        // fill it again.
        App.setUserInfo(null);
        home.findViewById(R.id.tab_me).performClick();
        FragmentManager fragments = home.getSupportFragmentManager();
        // The fragment is removed right away, before the request answers, so the profile still has
        // to reach the app-wide cache without a fragment to show it.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.fl_content)).commitNow();
        waitUntil("the profile", () -> App.getUserInfo() != null);
    }

    @Test
    public void orderShortcutSwitchesToTheOrdersTab() {
        HomeActivity home = login();
        click(home, R.id.tab_me);
        click(home, R.id.ll_order_complete);
        assertTrue(home.findViewById(R.id.tab_order).isSelected());
    }
}
