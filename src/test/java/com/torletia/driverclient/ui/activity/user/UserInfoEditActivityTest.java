/*
 * Tests the profile editor reached from the Me tab's avatar. Nickname, sex and birthday are edited
 * and must survive a restart, the phone number is changed with a code, a picked image becomes the
 * avatar served by the server, and the group-name mode hands its text back. Sub-screens return
 * through returnResult, because their results are delivered by hand. After each test,
 * restoreSeededUser puts back the seeded phone and profile fields, since later tests log in as
 * that user.
 */
package com.torletia.driverclient.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.david.core.utils.SPHelper;
import com.torletia.driverclient.App;
import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.api.client.UCApi;
import hk.quavovik.cloud.api.payload.uc.VCodePayload;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserInfoEditActivityTest extends AppTestBase {
    /**
     * The phone number that the phone test switches to and that the restore step checks for.
     */
    private static final String NEW_PHONE = "62345678";

    @Test
    public void nicknameSexAndBirthdayAreSavedAndShownAfterAReload() {
        UserInfoEditActivity info = openProfile();
        click(info, R.id.ll_setting_name);
        EditSettingActivity edit = next(EditSettingActivity.class);
        // The nickname mode reuses the input with the et_phone id.
        type(edit, R.id.et_phone, "小文");
        click(edit, R.id.toolbar_btn_right);
        // Robolectric does not pass a finished screen's result back on its own, so it is handed
        // over before the label is checked.
        returnResult(edit, info);
        assertEquals("小文", text(info, R.id.tv_setting_name));

        click(info, R.id.ll_setting_sex);
        edit = next(EditSettingActivity.class);
        click(edit, R.id.ll_female);
        click(edit, R.id.toolbar_btn_right);
        returnResult(edit, info);
        assertEquals(info.getString(R.string.setting_female), text(info, R.id.tv_setting_sex));

        click(info, R.id.ll_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        findWheels(picker.getWindow().getDecorView(), wheels);
        // The wheels are collected in layout order and taken as year, month and day, so 1991, 2
        // and 3 give "1991-02-03".
        wheels.get(0).setValue(1991);
        wheels.get(1).setValue(2);
        wheels.get(2).setValue(3);
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("1991-02-03", text(info, R.id.setting_birthday));
        // The birthday is saved by a request and not through a result, so the test waits for the
        // server to receive it before reopening.
        waitUntil("the birthday saved", () -> server.lastRequest("/updateYhUserById").body.contains("1991-02-03"));

        UserInfoEditActivity again = reopenProfile();
        assertEquals("小文", text(again, R.id.tv_setting_name));
        assertEquals(info.getString(R.string.setting_female), text(again, R.id.tv_setting_sex));
        assertEquals("1991-02-03", text(again, R.id.setting_birthday));
    }

    @Test
    public void phoneNumberIsChangedWithACode() {
        UserInfoEditActivity info = openProfile();
        click(info, R.id.ll_phone);
        EditSettingActivity edit = next(EditSettingActivity.class);
        type(edit, R.id.cet_phone, NEW_PHONE);
        click(edit, R.id.ll_count_down);
        String sent = edit.getString(R.string.send_verification_code_success);
        waitUntil("the code", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code gets the server's refusal, and the edit screen must stay open.
        type(edit, R.id.et_code, "wrong");
        click(edit, R.id.toolbar_btn_right);
        waitUntil("the refusal", () -> "Wrong or missing verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());

        // Phone changes are logged under send type "A2".
        type(edit, R.id.et_code, server.lastCode(NEW_PHONE, "A2"));
        click(edit, R.id.toolbar_btn_right);
        returnResult(edit, info);
        assertEquals(edit.getString(R.string.change_phone_success), ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, text(info, R.id.tv_setting_phone));

        assertEquals(NEW_PHONE, text(reopenProfile(), R.id.tv_setting_phone));
        // The country code shown on the edit screen must match the one stored in the reloaded user
        // info.
        assertEquals(text(edit, R.id.tv_country_code), "+" + App.getUserInfo().getUloginCode());
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        UserInfoEditActivity info = openProfile();
        ImageView avatar = info.findViewById(R.id.iv_user_pic);
        Drawable placeholder = avatar.getDrawable();
        click(info, R.id.iv_user_pic);
        // Tapping the avatar starts a content picker, and its intent is answered below with a file
        // URI.
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 1200 by 900 PNG written to the cache directory stands in as the picked picture.
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar counts as set once its drawable is non-null and differs from the one shown
        // before the pick.
        waitUntil("the new avatar", () -> avatar.getDrawable() != null && avatar.getDrawable() != placeholder);

        reopenProfile();
        String stored = App.getUserInfo().getUheadportrait();
        // The stored avatar path must start with "/files/head-", and the server must answer 200
        // when it is fetched.
        assertTrue(stored, stored.startsWith("/files/head-"));
        HttpURLConnection served = (HttpURLConnection) new URL(CloudService.getOSSResourcePath(stored)).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void groupNameModeHandsTheEditedNameBack() {
        // Opens the edit screen directly in group-name mode with the name and a group id, without
        // going through the profile screen.
        EditSettingActivity.startActivity(login(), EditSettingActivity.ET_GROUP_NAME, "一號車隊", "7");
        EditSettingActivity edit = next(EditSettingActivity.class);
        assertEquals("一號車隊", text(edit, R.id.et_phone));
        type(edit, R.id.et_phone, "二號車隊");
        click(edit, R.id.toolbar_btn_right);
        // In this mode the result code is the mode constant itself, and the edited name comes back
        // as the NAME extra.
        assertEquals(EditSettingActivity.ET_GROUP_NAME, shadowOf(edit).getResultCode());
        assertEquals("二號車隊", shadowOf(edit).getResultIntent().getStringExtra(EditSettingActivity.NAME));
    }

    /** Puts the seeded user back as it was, for the tests that log in after these. */
    @After
    public void restoreSeededUser() throws Exception {
        UCApi uc = CloudService.getDefault().getUcApi();
        // Only after the phone test has the phone to undo; the code is requested with send type
        // "A2" and read from the server log before updateMobil is called.
        if (NEW_PHONE.equals(uc.getYhUserById(SPHelper.getUserId()).await().getData().getUloginid())) {
            VCodePayload code = new VCodePayload();
            code.setPhone(PHONE);
            code.setSendType("A2");
            code.setCode("853");
            uc.verificationCode(code).await();
            uc.updateMobil(SPHelper.getUserId(), PHONE, server.lastCode(PHONE, "A2"), "853").await();
        }
        // The profile fields are reset to the seeded values after every test.
        JSONObject seed = new JSONObject();
        seed.put("uId", SPHelper.getUserId());
        seed.put("uNickname", "陳小文");
        seed.put("uSex", "1");
        seed.put("uAge", "1990-05-20");
        seed.put("uHeadportrait", "");
        uc.updateYhUserById(seed).await();
    }

    private UserInfoEditActivity openProfile() {
        return profileOf(login());
    }

    /** Starts the app again with the stored session, as after a restart. */
    private UserInfoEditActivity reopenProfile() {
        // Rerunning onCreate and launching again goes straight to home with the stored session, so
        // the profile is loaded fresh from the server.
        app().onCreate();
        launch();
        return profileOf(next(HomeActivity.class));
    }

    private UserInfoEditActivity profileOf(HomeActivity home) {
        click(home, R.id.tab_me);
        // The id label reads "ID" followed by the phone, so a length above 2 means that the
        // profile has arrived.
        waitUntil("the profile", () -> text(home, R.id.tv_user_id).length() > 2);
        click(home, R.id.civ_user_icon);
        return next(UserInfoEditActivity.class);
    }

    /** Hands the closed edit screen's result to the screen that started it. */
    private static void returnResult(Activity edit, Activity caller) {
        waitUntil("the edit to be saved", edit::isFinishing);
        // The edit screen's own intent stands in for the request that started it.
        shadowOf(caller).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /**
     * Walks the tree depth-first, so the pickers are added in layout order.
     */
    private static void findWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
