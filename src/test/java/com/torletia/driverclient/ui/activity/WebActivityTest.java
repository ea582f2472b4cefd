/*
 * Opens the user and privacy agreements from the register screen, and page 1 directly through
 * WebActivity.startActivity. For each page it checks the toolbar title, that the web view loaded
 * the stub server's path, and that the URL itself answers 200 with HTML.
 */
package com.torletia.driverclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.torletia.driverclient.AppTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.user.LoginActivity;
import com.torletia.driverclient.ui.activity.user.RegisterActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class WebActivityTest extends AppTestBase {

    @Test
    public void agreementPagesOpenFromTheServer() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.yhg_user_agreement);
        checkPage(next(WebActivity.class), "/userAgreement", R.string.yhg_cat_user_agreement);
        click(register, R.id.yhg_privacy_agreement);
        checkPage(next(WebActivity.class), "/privacyAgreement", R.string.yhg_cat_privacy_agreement);
        // The booking screen opens page 1.
        WebActivity.startActivity(register, 1);
        checkPage(next(WebActivity.class), "/needKnow", R.string.yhg_cat_agreement);
    }

    /**
     * Robolectric's WebView shadow loads nothing, so the URL is fetched with a plain OkHttp client
     * to prove the server serves it. The try-with-resources block closes the response.
     */
    private void checkPage(WebActivity web, String path, int title) throws Exception {
        assertEquals(web.getString(title), text(web, R.id.toolbar_title));
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + path, url);
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<html"));
        }
    }
}
