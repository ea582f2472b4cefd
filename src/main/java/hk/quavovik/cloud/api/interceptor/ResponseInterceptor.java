/*
 * Hook that receives an OkHttp call together with its response and a throwable.
 */
package hk.quavovik.cloud.api.interceptor;

import okhttp3.Call;
import okhttp3.Response;

public interface ResponseInterceptor {
    void invoke(Call call, Response response, Throwable throwable);
}
