/*
 * Wraps a success callback so the result is handed to AndroidUtils.runOnUIThread and delivered to
 * callOnUiThread; call is final, so subclasses implement only callOnUiThread.
 */
package hk.quavovik.cloud.android.callback;

import hk.quavovik.cloud.android.common.AndroidUtils;
import hk.quavovik.cloud.api.callback.ResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;

/**
 * UI线程的成功回调
 */
public abstract class UIThreadResponseSuccessCallback<T extends ResponseResult> implements ResponseSuccessCallback<T> {

    @Override
    public final void call(final T res) {
        AndroidUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                callOnUiThread(res);
            }
        });
    }

    public abstract void callOnUiThread(T res);
}
