/*
 * Keeps static, process-wide state for building API proxies: a map from API interface to its base
 * URLs, and one RequestOptions that collects headers and response handlers. create wraps a
 * CloudApiProxy in a java.lang.reflect.Proxy and hands it that same options object. A header or
 * response handler added later therefore still reaches proxies made earlier, because each proxy
 * merges the global options on every call. Base URLs, by contrast, are read once when the proxy is
 * created, so register must come before create.
 */
package hk.quavovik.cloud.api;

import hk.quavovik.cloud.api.callback.ResponseErrorCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.client.CloudApi;
import hk.quavovik.cloud.api.interceptor.RequestInterceptor;
import hk.quavovik.cloud.api.interceptor.ResponseInterceptor;
import hk.quavovik.cloud.api.options.ParameterOptions;
import hk.quavovik.cloud.api.options.RequestOptions;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class CloudApiManager {

    private static RequestOptions options = new RequestOptions();

    private static Map<Class<? extends CloudApi>, String[]> URLS = new HashMap<>();

    /**
     * A second register for the same interface replaces the earlier URL array.
     */
    public static void register(Class<? extends CloudApi> api, String... urls) {
        URLS.put(api, urls);
    }

    public static void addHeader(String key, String value) {
        // TYPE is the level that class-wide entries also use. Method annotations use METHOD
        // and parameter annotations use PARAMETER.
        options.getParameters().add(new ParameterOptions(0, ParameterOptions.HEADER, key, value, ParameterOptions.TYPE));
    }

    public static void addHeader(String key, RequestInterceptor interceptor) {
        options.getParameters().add(new ParameterOptions(0, ParameterOptions.HEADER, key, null, interceptor, ParameterOptions.TYPE));
    }

    /**
     * Each single-argument overload fills the other two slots with null and goes through the
     * three-argument form.
     */
    public static void addResponseInterceptor(ResponseInterceptor interceptor) {
        addResponseInterceptor(interceptor, null, null);
    }

    public static void addResponseInterceptor(ResponseFailureCallback callback) {
        addResponseInterceptor(null, callback, null);
    }

    public static void addResponseInterceptor(ResponseErrorCallback errorCallback) {
        addResponseInterceptor(null, null, errorCallback);
    }

    public static void addResponseInterceptor(ResponseInterceptor interceptor, ResponseFailureCallback callback, ResponseErrorCallback errorCallback) {
        options.getParameters().add(new ParameterOptions(
                ParameterOptions.RESPONSE, interceptor, callback, errorCallback, ParameterOptions.TYPE));
    }

    public static <T extends CloudApi> T create(Class<T> api) {
        // An interface that was never registered gets a null URL array.
        CloudApiProxy handler = new CloudApiProxy(api, URLS.get(api), options);

        // The cast is unchecked; the proxy implements only the given interface.
        return (T) Proxy.newProxyInstance(CloudApiManager.class.getClassLoader(), new Class[]{api}, handler);
    }

    public static CloudApi create(String baseUrl) {
        CloudApiProxy handler = new CloudApiProxy(baseUrl, options);

        return (CloudApi) Proxy.newProxyInstance(CloudApiManager.class.getClassLoader(), new Class[]{CloudApi.class}, handler);
    }

    public final static <T extends CloudApi> String[] getUrls(Class<T> clz) {
        return URLS.get(clz);
    }
}
