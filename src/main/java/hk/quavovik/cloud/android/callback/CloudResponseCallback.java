/*
 * Merges the success and failure callback interfaces so that every outcome ends in onSuccess or
 * onError(code, msg); subclasses supply only those two methods.
 */
package hk.quavovik.cloud.android.callback;

import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.callback.ResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;

/**
 *
 * 封装了错误回调
 *
 * @param <T>
 */
public abstract class CloudResponseCallback<T extends ResponseResult> implements ResponseFailureCallback<T>, ResponseSuccessCallback<T> {
    @Override
    public void call(T t) {
        onSuccess(t);
    }

    @Override
    public void call(Throwable e, T res) {
        // An exception takes precedence over any result: with both set, the code is 0 and msg is
        // the exception message, which may be null. With neither set, the code is 0 and the text
        // is fixed.
        if (e != null) {
            onError(0, e.getMessage());
        } else if (res != null) {
            onError(res.getCode(), res.getMsg());
        } else {
            onError(0, "result is null");
        }

    }

    public abstract void onSuccess(T res);

    public abstract void onError(int code, String msg);
}
