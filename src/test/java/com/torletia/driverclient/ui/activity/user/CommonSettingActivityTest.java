/*
 * Covers the general settings screen: the cache size display and its clearing, the do-not-disturb
 * toggle, switching the language, and logging out. Each test logs in as the seeded user and opens
 * settings through the shared helper in the change-password test. Confirmation dialogs are
 * answered through the latest dialog's right button. The chosen language is removed after every
 * test, so the tests that run later start in the system language.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.david.core.utils.LocaleUtils;
import com.david.core.utils.SPHelper;
import com.david.core.utils.SharedPreferencesUtils;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CommonSettingActivityTest extends AppTestBase {

    @After
    public void backToTheSystemLanguage() {
        // Without this, the traditional-Chinese choice from the language test would carry over
        // into the tests that run after it.
        SharedPreferencesUtils.getInstance().remove(LocaleUtils.KEY_LANGUAGE);
    }

    private CommonSettingActivity settings() {
        ChangePwdActivityTest.openSettings(login(), PHONE);
        return next(CommonSettingActivity.class);
    }

    private static void confirm() {
        // The right-hand button of the app's dialog is the confirm action, both for clearing the
        // cache and for quitting.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_right).performClick();
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "picture.tmp"))) {
            // 3072 bytes divided by 1024 gives 3, shown as "3.00KB"; once the cache is cleared the
            // label reads "0B".
            out.write(new byte[3072]);
        }
        CommonSettingActivity settings = settings();
        assertEquals("3.00KB", text(settings, R.id.tv_setting_cache));
        click(settings, R.id.ll_setting_cache);
        confirm();
        assertEquals("0B", text(settings, R.id.tv_setting_cache));
    }

    @Test
    public void doNotDisturbIsKept() {
        HomeActivity home = login();
        ChangePwdActivityTest.openSettings(home, PHONE);
        CommonSettingActivity settings = next(CommonSettingActivity.class);
        // The toggle is read through the drawable's resource id: the close icon means off and the
        // open icon means on.
        assertEquals(R.mipmap.ic_icon_btn_close, icon(settings));
        click(settings, R.id.tb_uninterrupted);
        assertEquals(R.mipmap.ic_icon_btn_open, icon(settings));
        settings.finish();

        // Reopening from the home screen gives a new settings screen, so the open icon there
        // proves the setting was stored.
        click(home, R.id.ll_general_setting);
        CommonSettingActivity again = next(CommonSettingActivity.class);
        assertEquals(R.mipmap.ic_icon_btn_open, icon(again));
        // Switching it back off keeps later tests from starting with do-not-disturb on.
        click(again, R.id.tb_uninterrupted);
    }

    private static int icon(Activity settings) {
        // Robolectric records which resource a drawable was inflated from, which lets the icon be
        // compared by id.
        return shadowOf(((ImageView) settings.findViewById(R.id.tb_uninterrupted)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void languageSwitchRestartsInTheChosenLanguage() {
        CommonSettingActivity settings = settings();
        assertEquals(settings.getString(R.string.english), text(settings, R.id.tv_setting_language));
        click(settings, R.id.setting_language);
        LanguageSettingActivity language = next(LanguageSettingActivity.class);
        click(language, R.id.language_traditional);
        // The request count is taken before saving, so the first request after it belongs to the
        // restarted app.
        int before = server.requests().size();
        click(language, R.id.language_save);

        // Saving the language restarts through the main screen and then the login screen before
        // the home screen appears with the stored session.
        next(MainActivity.class);
        next(LoginActivity.class);
        HomeActivity home = next(HomeActivity.class);
        assertEquals("首頁", text(home, R.id.tab_home));
        waitUntil("the home screen's requests", () -> server.requests().size() > before);
        // The first request made after the restart must carry "TC" in the userlanguage header.
        assertEquals("TC", server.requests().get(before).headers.get("userlanguage"));
        ChangePwdActivityTest.openSettings(home, PHONE);
        assertEquals("繁體中文", text(next(CommonSettingActivity.class), R.id.tv_setting_language));
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() {
        CommonSettingActivity settings = settings();
        click(settings, R.id.tv_quit);
        confirm();
        next(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(SPHelper.getToken().isEmpty() && SPHelper.getUserId().isEmpty());
    }
}
