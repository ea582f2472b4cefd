/*
 * Checks the change-password flow end to end. A fresh user is created and logged in, general
 * settings are opened, and a verification code is requested. The code is read from the stub
 * server's log and entered with a new password. The test then posts a login straight to the server
 * to prove that the new password is the one that works. The settings helper is shared with other
 * settings tests.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.utils.UserInfoHelper;

import org.junit.Test;

public class ChangePwdActivityTest extends AppTestBase {

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        // A dedicated phone number keeps this test apart from the seeded user that the other tests
        // log in as.
        newUser("66000003", "oldpass12");
        openSettings(logIn(launch(), "66000003", "oldpass12"), "66000003");
        CommonSettingActivity settings = next(CommonSettingActivity.class);
        click(settings, R.id.ll_change_pwd);
        ChangePwdActivity change = next(ChangePwdActivity.class);
        assertEquals("+853", text(change, R.id.tv_country_code));
        // The field with the old-password id is expected to show the phone number.
        assertEquals("66000003", text(change, R.id.pet_old_pwd));

        click(change, R.id.ll_count_down);
        String sent = change.getString(R.string.send_verification_code_success);
        waitUntil("the code", () -> sent.equals(toast()));
        // The stub server records each code it issues, keyed by phone and send type, and "A1" is
        // the type this screen requests.
        type(change, R.id.et_code, server.lastCode("66000003", "A1"));
        type(change, R.id.pet_new_pwd, "newpass12");
        type(change, R.id.pet_new_pwd_confirm, "newpass12");
        click(change, R.id.tv_commit);
        waitUntil("the change", change::isFinishing);
        assertEquals(change.getString(R.string.change_pwd_success), toast());

        // A direct server call, not the app's login screen, so only the stored password is under
        // test.
        String answer = post("/login", "{\"uLoginid\":\"66000003\",\"uPassword\":\"newpass12\"}");
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    /** Me tab -> taps general settings, once the profile of this user has loaded. */
    static void openSettings(HomeActivity home, String phone) {
        click(home, R.id.tab_me);
        // Waiting for this phone's profile, not just any profile, avoids acting on a cached user
        // left from an earlier login.
        waitUntil("the profile", () -> UserInfoHelper.getInstance().getUserInfoResult() != null
                && phone.equals(UserInfoHelper.getInstance().getUserInfoResult().getUloginid()));
        click(home, R.id.ll_general_setting);
    }
}
