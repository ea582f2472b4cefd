package hk.quavovik.cloud.api.client;

import hk.quavovik.cloud.api.CloudRequestContext;
import hk.quavovik.cloud.api.callback.ResponseErrorCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.interceptor.RequestInterceptor;
import hk.quavovik.cloud.api.interceptor.ResponseInterceptor;
import hk.quavovik.cloud.api.result.ResponseResult;

/**
 * Every client interface extends this one. So each typed client also exposes these generic
 * get/post/put/delete methods and the header and interceptor registration methods. Each generic
 * method takes the result Class and is bounded by ResponseResult.
 */
public interface CloudApi {

    <T extends ResponseResult> CloudRequestContext<T> get(String url, Class<T> resultType);

    <T extends ResponseResult> CloudRequestContext<T> post(String url, String json, Class<T> resultType);

    <T extends ResponseResult> CloudRequestContext<T> post(String url, Class<T> resultType);

    /**
     * put
     *
     * @param url        url
     * @param resultType result
     * @param <T>        泛型
     * @return
     */
    <T extends ResponseResult> CloudRequestContext<T> put(String url, Class<T> resultType);

    /**
     * put method
     *
     * @param url        url
     * @param body       body data
     * @param resultType result type
     * @param <T>        泛型请求
     * @return
     */
    <T extends ResponseResult> CloudRequestContext<T> put(String url, String body, Class<T> resultType);

    /**
     * delete method
     *
     * @param url        url
     * @param resultType result
     * @param <T>        返回类型
     * @return
     */
    <T extends ResponseResult> CloudRequestContext<T> delete(String url, Class<T> resultType);

    /**
     * delete method
     *
     * @param url        url
     * @param body       请求数据
     * @param resultType result
     * @param <T>        T
     * @return
     */
    <T extends ResponseResult> CloudRequestContext<T> delete(String url, String body, Class<T> resultType);

    /**
     * User调用{@link #addHeader(String, String)} || {@link #addHeader(String, hk.quavovik.cloud.api.interceptor.RequestInterceptor)}
     * 添加请求的header.
     *
     * @param headerName header name
     */
    void addHeader(String headerName, RequestInterceptor valueInterceptor);

    /**
     * User调用{@link #addHeader(String, String)} || {@link #addHeader(String, hk.quavovik.cloud.api.interceptor.RequestInterceptor)}
     * 添加请求的header.
     *
     * @param headerName  header name
     * @param headerValue header value
     */
    void addHeader(String headerName, String headerValue);

    /**
     * User调用{@link #addResponseInterceptor(ResponseInterceptor)} || {@link #addResponseInterceptor(ResponseInterceptor, ResponseFailureCallback, ResponseErrorCallback)}
     * 添加返回的拦截器.
     *
     * @param interceptor
     */
    void addResponseInterceptor(ResponseInterceptor interceptor);

    /**
     * ResponseFailureCallback and ResponseErrorCallback each have a single method taking two
     * arguments. A lambda like (a, b) -> ... with no parameter types therefore fits both this
     * overload and the next, and the call will not compile. Declare the parameter types or cast to
     * the wanted interface. ResponseFailureCallback is used here as a raw type, so no result type
     * is fixed.
     */
    void addResponseInterceptor(ResponseFailureCallback interceptor);

    void addResponseInterceptor(ResponseErrorCallback interceptor);

    /**
     * This overload registers an interceptor together with a failure callback and an error
     * callback in one call.
     */
    void addResponseInterceptor(ResponseInterceptor interceptor, ResponseFailureCallback failedCallback
            , ResponseErrorCallback errorCallback);
}
