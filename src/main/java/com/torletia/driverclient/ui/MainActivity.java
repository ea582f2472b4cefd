package com.torletia.driverclient.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.david.core.base.BaseApplication;
import com.torletia.driverclient.ui.activity.user.LoginActivity;

import hk.quavovik.cloud.android.CloudService;

/**
 * The launcher: it hands on to the login screen, which goes on to the home screen when a session
 * is stored.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.startActivity(this);
        finish();
    }

    /**
     * Starts the app again in a new task, so every screen is made anew (e.g. in a new language).
     */
    public static void reStart(Context context) {
        // Requests from now on carry the language chosen anew.
        CloudService.setAcceptLanguage(((BaseApplication) context.getApplicationContext()).getLocaleLang());
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
