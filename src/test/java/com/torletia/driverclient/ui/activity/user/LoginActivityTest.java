/*
 * Tests the login screen and what a successful login leads to. The test checks the default country
 * code and the home screen with its three tabs. It also checks a login under a Chinese locale,
 * refusal of an empty phone and of a wrong password, and a restart with a stored session that
 * skips the form and sends the saved token on every request.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.david.core.utils.SPHelper;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.RecordedRequest;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void startShowsTheLoginFormWithChinasCode() {
        LoginActivity login = launch();
        // With no locale override, the form defaults to the +86 country code.
        assertEquals("+86", text(login, R.id.tv_country_code));
        assertNotNull(login.findViewById(R.id.btn_commit));
    }

    @Test
    public void loginOpensHomeWithItsThreeTabs() {
        HomeActivity home = login();
        assertTrue(home.findViewById(R.id.tab_home).isSelected());
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(shown instanceof HomeFragment);
        click(home, R.id.tab_me);
        click(home, R.id.tab_order);
        assertTrue(home.findViewById(R.id.tab_order).isSelected());
        // Each tab adds its fragment the first time it is shown, so after home, me and order have
        // all been visited there are three fragments.
        assertEquals(3, home.getSupportFragmentManager().getFragments().size());
        assertTrue(SPHelper.getToken().length() > 0);
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void loginUnderAChineseLocaleReachesHome() {
        assertTrue(login().findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void emptyPhoneOrWrongPasswordIsRefused() {
        LoginActivity login = launch();
        // Nothing is typed, so the check fails before any request and the phone error toast
        // appears.
        click(login, R.id.btn_commit);
        assertEquals(login.getString(R.string.login_error_name), toast());

        type(login, R.id.cet_phone, PHONE);
        type(login, R.id.et_pwd, "wrong-password");
        click(login, R.id.btn_commit);
        // This message comes from the stub server's answer to the wrong password, not from a local
        // string resource.
        waitUntil("the server's answer", () -> "Wrong phone number or password".equals(toast()));
        assertTrue(SPHelper.getToken().isEmpty());
    }

    @Test
    public void storedSessionGoesStraightHomeAndSendsTheToken() {
        login();
        String token = SPHelper.getToken();
        // Runs the application's onCreate again so that the next launch starts as after a restart,
        // with the token already stored.
        app().onCreate();

        int before = server.requests().size();
        launch();
        next(HomeActivity.class);
        // The home screen sends at least two requests on start, and the loop below checks each of
        // them.
        waitUntil("the home screen's requests", () -> server.requests().size() >= before + 2);
        for (RecordedRequest request : server.requests().subList(before, server.requests().size())) {
            // The request path is the assertion message, so a failure names the request that
            // lacked the token.
            assertEquals(request.path, token, request.headers.get("token"));
        }
    }
}
