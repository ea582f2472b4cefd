/*
 * Watches every global layout pass of the view tree and compares the window's visible frame with
 * the root view's height to decide whether the keyboard is open. The listener is set separately
 * and is called only when that open or closed state flips, not on each layout pass.
 */
package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Tells its listener when the soft keyboard opens or closes, from the change of the window's
 * visible height.
 */
public class KeyboardLayout extends FrameLayout {
    private KeyboardLayoutListener listener;
    private boolean keyboardActive;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                getWindowVisibleDisplayFrame(visible);
                int screenHeight = getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                // More than a quarter of the root height counts as the keyboard: a root of 2000 px
                // with visible bottom 1200 gives 800 > 500, so it is open.
                boolean active = keyboardHeight > screenHeight / 4;
                if (active != keyboardActive) {
                    keyboardActive = active;
                    if (listener != null) {
                        listener.onKeyboardStateChanged(active, keyboardHeight);
                    }
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
