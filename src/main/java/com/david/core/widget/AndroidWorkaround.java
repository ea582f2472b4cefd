/*
 * Sets the first child's height to the bottom of the visible display frame on each global layout
 * pass. It writes the height only when it changed, so the layout it requests does not resize
 * again. checkDeviceHasNavigationBar reads the platform's config_showNavigationBar boolean.
 */
package com.david.core.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the content above a soft navigation bar: the content's first child is resized to the
 * visible part of the window whenever the layout changes.
 */
public class AndroidWorkaround {

    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource does not exist, and that gives false.
        return id > 0 && res.getBoolean(id);
    }

    public static void assistActivity(View content) {
        // The new object is held by its layout listener, so the reference does not need to be
        // kept.
        new AndroidWorkaround(content);
    }

    private AndroidWorkaround(View content) {
        // content must be a ViewGroup with at least one child.
        mChildOfContent = ((ViewGroup) content).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Uses bottom, not height, so space above the frame's top still counts. For example, top
        // 72 and bottom 1800 give a height of 1800.
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            mChildOfContent.getLayoutParams().height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
