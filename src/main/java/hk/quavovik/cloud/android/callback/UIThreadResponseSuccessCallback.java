package hk.quavovik.cloud.android.callback;

import hk.quavovik.cloud.android.common.AndroidUtils;
import hk.quavovik.cloud.api.callback.ResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;

/**
 * UI线程的成功回调
 */
public abstract class UIThreadResponseSuccessCallback<T extends ResponseResult> implements ResponseSuccessCallback<T> {

    @Override
    public final void call(final ResponseResult res) {
        AndroidUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The interface passes a raw ResponseResult. The cast to T is erased, so a wrong
                // type fails only where the subclass uses it.
                callOnUiThread((T) res);
            }
        });
    }

    public abstract void callOnUiThread(T res);
}
