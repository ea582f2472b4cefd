/*
 * Wraps a failure callback so the throwable and result are handed to AndroidUtils.runOnUIThread
 * and delivered to callOnUiThread; unlike the error and success wrappers, call is not final here.
 */
package hk.quavovik.cloud.android.callback;

import hk.quavovik.cloud.android.common.AndroidUtils;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.result.ResponseResult;

public abstract class UIThreadResponseFailureCallback<T extends ResponseResult> implements ResponseFailureCallback<T> {

    @Override
    public void call(final Throwable throwable,final T res) {
        AndroidUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                callOnUiThread(throwable, res);
            }
        });
    }

    public abstract void callOnUiThread(Throwable throwable,T res);
}
