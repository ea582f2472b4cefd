/*
 * Wraps an error callback so that call hands the response and throwable to
 * AndroidUtils.runOnUIThread, which runs callOnUiThread; call is final, so subclasses can only
 * implement callOnUiThread.
 */
package hk.quavovik.cloud.android.callback;

import hk.quavovik.cloud.android.common.AndroidUtils;
import hk.quavovik.cloud.api.callback.ResponseErrorCallback;

import okhttp3.Response;

public abstract class UIThreadResponseErrorCallback implements ResponseErrorCallback {

    @Override
    public final void call(final Response response,final Throwable throwable) {
        AndroidUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                callOnUiThread(response, throwable);
            }
        });
    }

    public abstract void callOnUiThread(Response response,Throwable throwable);
}
