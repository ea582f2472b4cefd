/*
 * Single-method callback given an OkHttp Response and a Throwable; lambda-friendly.
 */
package hk.quavovik.cloud.api.callback;

import okhttp3.Response;

/**
 * 服务调用异回调
 */
public interface ResponseErrorCallback {

    void call(Response response, Throwable throwable);
}
