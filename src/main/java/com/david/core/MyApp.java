package com.david.core;

import android.app.Activity;
import android.content.Context;

import com.david.core.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities and the name of the process it runs in.
 */
public class MyApp {
    private static final List<Activity> activities = new ArrayList<>();

    public static List<Activity> getActivities() {
        return activities;
    }

    public static String getCurProcessName(Context context) {
        return ((BaseApplication) context.getApplicationContext()).getCurrentProcessName(context);
    }
}
