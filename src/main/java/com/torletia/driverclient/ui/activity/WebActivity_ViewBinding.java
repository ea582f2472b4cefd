/*
 * Binds WebActivity.mWebView to web_view in the source view. The one-argument constructor searches
 * the window's decor view. findRequiredViewAsType throws if the view is missing or is not a
 * WebView. unbind clears the field, and a second unbind throws.
 */
package com.torletia.driverclient.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletia.driverclient.R;

/**
 * Copies the web view from the layout into WebActivity's field; unbind clears it again.
 */
public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so a repeated unbind hits the check above.
        this.target = null;

        target.mWebView = null;
    }
}
