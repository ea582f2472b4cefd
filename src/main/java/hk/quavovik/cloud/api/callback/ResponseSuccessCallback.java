/*
 * Single-method callback receiving one result whose type is bounded by ResponseResult.
 */
package hk.quavovik.cloud.api.callback;

import hk.quavovik.cloud.api.result.ResponseResult;

/**
 * 成功回调
 */
public interface ResponseSuccessCallback<T extends ResponseResult> {
    void call(T responseResult);
}
