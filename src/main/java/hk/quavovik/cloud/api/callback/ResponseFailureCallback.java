/*
 * Single-method callback receiving a Throwable together with a ResponseResult-bounded result.
 */
package hk.quavovik.cloud.api.callback;

import hk.quavovik.cloud.api.result.ResponseResult;

/**
 * 失败回调
 */
public interface ResponseFailureCallback<T extends ResponseResult> {
    void call(Throwable throwable, T response);
}
