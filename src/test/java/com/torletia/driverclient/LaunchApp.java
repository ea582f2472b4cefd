/*
 * Launches the app under Robolectric and prints the stub server's base URL, the first screen's
 * class name and the visible text of its views, walking depth-first from the decor view.
 */
package com.torletia.driverclient;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts stubs/server and the app from its launcher under Robolectric, and prints what the first
 * screen shows: mvn -B test -Dtest=LaunchApp
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void showFirstScreen() {
        Activity first = launch();
        System.out.println("stub server: " + server.baseUrl());
        System.out.println("first screen: " + first.getClass().getSimpleName());
        print(first.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view returns here, so none of its descendants are printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so a blank input still shows what it is.
            System.out.println("  [" + (text.getText().length() > 0 ? text.getText() : text.getHint()) + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
