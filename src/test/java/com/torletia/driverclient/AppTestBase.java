package com.torletia.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.david.core.MyApp;
import com.david.core.utils.SharedPreferencesUtils;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.MainActivity;
import com.torletia.driverclient.ui.activity.user.LoginActivity;
import com.torletia.driverclient.utils.SuspensionDateHelper;

import hk.quavovik.cloud.android.model.CloudAddressType;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Starts stubs/server once, points the app at it through its address setting and starts App again
 * (as a new process would), then drives the app from its launcher as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String PHONE = "61234567";
    public static final String PASSWORD = "12345678";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
    }

    @Before
    public void pointAppAtServer() {
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SharedPreferencesUtils.getInstance().putString(CloudAddressType.PRODUCT.name() + "_urls", server.urlsJson());
        App.setUserInfo(null);
        SuspensionDateHelper.getInstance().setSuspensionDates(null);
        app().onCreate();
    }

    @After
    public void forgetActivities() {
        for (Activity activity : MyApp.getActivities()) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        MyApp.getActivities().clear();
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher and follows it to the login screen. */
    protected LoginActivity launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return next(LoginActivity.class);
    }

    /** Logs in with the seeded user through the login form and gives the home screen. */
    protected HomeActivity login() {
        HomeActivity home = logIn(launch(), PHONE, PASSWORD);
        waitUntil("the profile", () -> App.getUserInfo() != null);
        return home;
    }

    /** Logs in and waits for the suspension dates that the home tab asks for. */
    protected HomeActivity loginWithSuspensionDates() {
        HomeActivity home = login();
        waitUntil("the suspension dates", () -> SuspensionDateHelper.getInstance().getSuspensionDates() != null);
        return home;
    }

    /** Fills the login form and gives the home screen. */
    protected HomeActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.cet_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_commit);
        return next(HomeActivity.class);
    }

    /** Registers a user straight at the server (a step before the job under test). */
    protected static void newUser(String phone, String password) throws IOException {
        post("/getVCode", "{\"phone\":\"" + phone + "\",\"sendType\":\"A0\"}");
        post("/register", "{\"uLoginCode\":\"853\",\"uLoginid\":\"" + phone + "\",\"uPassword\":\"" + password
                + "\",\"verificationCode\":\"" + server.lastCode(phone, "A0") + "\"}");
    }

    protected static String post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + "/api/android/appUser" + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Waits for the next activity that the app starts, checks its class and creates it. */
    protected <T extends Activity> T next(Class<T> type) {
        waitUntil("an activity to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent.getComponent() == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("nothing handles " + intent, info);
            intent.setClassName(app(), info.activityInfo.name);
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a toast and gives its text. */
    protected static String toast() {
        waitUntil("a toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
