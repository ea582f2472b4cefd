/*
 * Answers every call on an API proxy by turning it into a request description and building the
 * method's return object from it. Calls named get, post, put and delete take the URL, payload and
 * result type from their arguments. addHeader and addResponseInterceptor add entries to this
 * proxy's own options. Any other method is described by its @Url, @Headers, @Responses and
 * parameter annotations, read once and cached. The per-call options, the shared global options and
 * this proxy's own options are merged on every call and passed to the return type's constructor,
 * together with the base URLs, the HTTP client and the arguments.
 */
package hk.quavovik.cloud.api;

import hk.quavovik.cloud.api.annotation.FilePayload;
import hk.quavovik.cloud.api.annotation.FromPayload;
import hk.quavovik.cloud.api.annotation.Header;
import hk.quavovik.cloud.api.annotation.Headers;
import hk.quavovik.cloud.api.annotation.JsonPayload;
import hk.quavovik.cloud.api.annotation.PathVariable;
import hk.quavovik.cloud.api.annotation.RequestParam;
import hk.quavovik.cloud.api.annotation.Response;
import hk.quavovik.cloud.api.annotation.Responses;
import hk.quavovik.cloud.api.annotation.Url;
import hk.quavovik.cloud.api.callback.ResponseErrorCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.client.CloudApi;
import hk.quavovik.cloud.api.interceptor.RequestInterceptor;
import hk.quavovik.cloud.api.interceptor.ResponseInterceptor;
import hk.quavovik.cloud.api.options.ParameterOptions;
import hk.quavovik.cloud.api.options.RequestOptions;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.apache.commons.lang3.StringUtils;

/**
 * 相关api的动态代理
 *
 * @see {@link CloudApiManager}
 */
public class CloudApiProxy implements InvocationHandler {

    /**
     * One client per proxy, handed to every return object this proxy builds.
     */
    private OkHttpClient client = new OkHttpClient();

    /**
     * Maps each annotated interface method to the options read from its annotations, so the
     * reflection work runs once per method.
     */
    private Map<Method, RequestOptions> cache = new HashMap<>();

    //单个API的option
    private RequestOptions privateOption = new RequestOptions();

    /**
     * Base URLs from CloudApiManager.register, a single URL, or null when the interface was never
     * registered.
     */
    private String[] baseUrls;

    /**
     * basic option
     */
    private RequestOptions global;

    @SuppressWarnings("unchecked")
    public CloudApiProxy(Class<? extends CloudApi> clz, String[] baseUrls, RequestOptions options) {
        try {
            this.baseUrls = baseUrls;
            this.global = options;
            if (global == null) {
                global = new RequestOptions();
            }
            //全局的@Responses
            Responses responses = clz.getAnnotation(Responses.class);
            // The null check in the loop condition lets an interface without the annotation skip
            // the loop.
            for (int i = 0; responses != null && i < responses.value().length; i++) {
                Response response = responses.value()[i];
                global.getParameters().add(new ParameterOptions(
                        ParameterOptions.RESPONSE,
                        getResponseInterceptor(response.interceptor()),
                        getResponseFailureCallback(response.failure()),
                        getResponseErrorCallback(response.error()),
                        ParameterOptions.TYPE
                ));
            }
            //全局的@Headers
            Headers headers = clz.getAnnotation(Headers.class);
            for (int i = 0; headers != null && i < headers.value().length; i++) {
                Header header = headers.value()[i];
                global.getParameters().add(new ParameterOptions(0, ParameterOptions.HEADER, header.name(), header.value(), getRequestInterceptor(header.interceptor()), ParameterOptions.TYPE));
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Used for the generic CloudApi: no annotations are read, so only the per-call, global and
     * added options apply.
     */
    public CloudApiProxy(String baseUrl, RequestOptions options) {
        this.baseUrls = new String[]{baseUrl};
        this.global = options;
        if (global == null) {
            global = new RequestOptions();
        }
    }

    /**
     * Dispatches on the method name alone, so any interface method named get, post, put, delete,
     * addHeader or addResponseInterceptor takes the fixed paths below, whatever its annotations.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        /**
         * 方法的返回类型 ，用于generic
         */
        Type returnType = method.getGenericReturnType();

        RequestOptions options = null;
        //通过接口定义本类的通用方法
        switch (method.getName()) {
            // args[0] is the URL as a String or HttpUrl; any other type gives a null URL.
            case "get":
            case "post":
            case "put":
            case "delete":
                options = new RequestOptions();
                options.setUrl(buildUrl(args[0]));
                options.setMethod(method.getName().toUpperCase());
                // Three arguments mean URL, payload and result type: for ("/u", body, type) the
                // payload is String.valueOf(body) and the result type is args[2]. Two arguments
                // mean URL and result type, so the payload is null and the result type is args[1].
                String payload = args.length == 3 ? buildPayload(args[1]) : null;
                options.getParameters().add(
                        new ParameterOptions(0, ParameterOptions.STRING_PAYLOAD, "",
                                payload, true, ParameterOptions.METHOD));

                //用参数修改本次的返回值
                returnType = (Type) args[args.length == 3 ? 2 : 1];

                break;
            case "addHeader":
                // Headers added here go into privateOption, so they stay on this proxy and apply
                // to every later call through it.
                options = privateOption;
                // Only a String key with a String or RequestInterceptor value is stored; any other
                // argument shape is ignored without error.
                if (args.length == 2 && args[0] instanceof String) {
                    String key = (String) args[0];
                    Object value = args[1];
                    if (value instanceof String) {
                        options.getParameters().add(new ParameterOptions(0, ParameterOptions.HEADER, key, (String) value, ParameterOptions.TYPE));
                    } else if (value instanceof RequestInterceptor) {
                        options.getParameters().add(new ParameterOptions(0, ParameterOptions.HEADER, key, null, (RequestInterceptor) value, ParameterOptions.TYPE));
                    }
                }
                break;
            case "addResponseInterceptor":
                options = privateOption;
                // The checks run in this order, so an object that is both an interceptor and a
                // callback is stored only as an interceptor; likewise a failure callback wins over
                // an error callback.
                if (args.length == 1 && args[0] instanceof ResponseInterceptor) {
                    options.getParameters().add(new ParameterOptions(
                            ParameterOptions.RESPONSE,
                            (ResponseInterceptor) args[0],
                            null,
                            null,
                            ParameterOptions.TYPE));
                } else if (args.length == 1 && args[0] instanceof ResponseFailureCallback) {
                    options.getParameters().add(new ParameterOptions(
                            ParameterOptions.RESPONSE,
                            null,
                            (ResponseFailureCallback) args[0],
                            null,
                            ParameterOptions.TYPE));
                } else if (args.length == 1 && args[0] instanceof ResponseErrorCallback) {
                    options.getParameters().add(new ParameterOptions(
                            ParameterOptions.RESPONSE,
                            null,
                            null,
                            (ResponseErrorCallback) args[0],
                            ParameterOptions.TYPE));
                } else if (args.length == 3) {
                    options.getParameters().add(new ParameterOptions(ParameterOptions.RESPONSE,
                            (ResponseInterceptor) args[0],
                            (ResponseFailureCallback) args[1],
                            (ResponseErrorCallback) args[2],
                            ParameterOptions.TYPE
                    ));
                }
                break;
            default:
                // toString, hashCode and equals come from Object and have no @Url, so the handler
                // answers them: equals by identity, the others from this handler.
                if (method.getDeclaringClass() == Object.class) {
                    return "equals".equals(method.getName()) ? proxy == args[0] : method.invoke(this, args);
                }
                // Throws UnsupportedOperationException when the method has no @Url.
                options = getRequestOptions(method);
                break;
        }

        // A void method returns null without building a return object; only its changes to
        // privateOption or the cache remain.
        if ("void".equals(method.getReturnType().getName())) {
            return null;
        } else {
            // getConstructor finds only public constructors, so the return type must declare a
            // public one with exactly these five parameter types, or NoSuchMethodException is
            // thrown. It receives the merged options, the result type (possibly replaced above)
            // and the raw arguments.
            return method.getReturnType().getConstructor(String[].class, OkHttpClient.class, RequestOptions.class, Type.class, Object[].class)
                    .newInstance(baseUrls, client,
                            RequestOptions.merge(options, global, privateOption), returnType, args);
        }
    }

    private RequestOptions getRequestOptions(Method method) throws Exception {
        if (!cache.containsKey(method)) {
            Url u = method.getAnnotation(Url.class);
            if (u == null) {
                throw new UnsupportedOperationException("not found @Url");
            }
            RequestOptions options = new RequestOptions();
            options.setUrl(u.value());
            options.setMethod(u.method().name());

            //当前方法 的@Headers
            Headers headers = method.getAnnotation(Headers.class);
            for (int i = 0; headers != null && i < headers.value().length; i++) {
                Header header = headers.value()[i];
                // Method headers are stored with their index and level METHOD, while class-wide
                // headers use level TYPE.
                options.getParameters().add(new ParameterOptions(i, ParameterOptions.HEADER, header.name(), header.value(), getRequestInterceptor(header.interceptor()), ParameterOptions.METHOD));
            }
            //当前方法 的@Responses
            Responses responses = method.getAnnotation(Responses.class);
            for (int i = 0; responses != null && i < responses.value().length; i++) {
                Response response = responses.value()[i];
                options.getParameters().add(new ParameterOptions(
                        ParameterOptions.RESPONSE,
                        getResponseInterceptor(response.interceptor()),
                        getResponseFailureCallback(response.failure()),
                        getResponseErrorCallback(response.error()),
                        ParameterOptions.METHOD
                ));
            }
            /*
             * 参数挨个检查
             */
            Annotation[][] anns = method.getParameterAnnotations();
            // i is the parameter position stored in each entry. A parameter carrying several of
            // these annotations adds one entry per annotation, and other annotations are ignored.
            for (int i = 0; anns != null && i < anns.length; i++) {
                for (Annotation an : anns[i]) {
                    if (an instanceof JsonPayload) {
                        JsonPayload req = (JsonPayload) an;
                        // The flag is StringUtils.isBlank of the name: @JsonPayload("") or "  "
                        // gives true, and @JsonPayload("user") gives false.
                        options.getParameters().add(new ParameterOptions(i, ParameterOptions.JSON_PAYLOAD, req.value(), StringUtils.isBlank(req.value()), ParameterOptions.PARAMETER));
                    }
                    if (an instanceof FromPayload) {
                        FromPayload req = (FromPayload) an;
                        options.getParameters().add(new ParameterOptions(i, ParameterOptions.FROM_PAYLOAD, req.value(), ParameterOptions.PARAMETER));
                    }
                    if (an instanceof FilePayload) {
                        FilePayload req = (FilePayload) an;
                        options.getParameters().add(new ParameterOptions(i, ParameterOptions.FILE_PAYLOAD, req.value(), ParameterOptions.PARAMETER));
                    }

                    if (an instanceof PathVariable) {
                        PathVariable var = (PathVariable) an;
                        options.getParameters().add(new ParameterOptions(i, ParameterOptions.PATH, var.value(), ParameterOptions.PARAMETER));
                    }

                    if (an instanceof RequestParam) {
                        RequestParam var = (RequestParam) an;
                        options.getParameters().add(new ParameterOptions(i, ParameterOptions.PARAM, var.value(), ParameterOptions.PARAMETER));
                    }
                    if (an instanceof Header) {
                        Header var = (Header) an;
                        options.getParameters().add(new ParameterOptions(i, ParameterOptions.HEADER, var.name(), var.value(), getRequestInterceptor(var.interceptor()), ParameterOptions.PARAMETER));
                    }
                }
            }
            // Only a fully built entry is cached. If a handler class fails to instantiate, the
            // exception propagates and the method is read again on its next call.
            cache.put(method, options);
        }

        return cache.get(method);
    }

    /**
     * Each of these four helpers returns null for a null class or an interface type, and otherwise
     * calls newInstance, which needs an accessible no-argument constructor. An annotation member
     * naming an interface therefore means no handler.
     */
    private ResponseErrorCallback getResponseErrorCallback(Class<? extends ResponseErrorCallback> clz) throws Exception {
        if (clz != null && !clz.isInterface()) {
            return clz.newInstance();
        }
        return null;
    }

    private ResponseFailureCallback getResponseFailureCallback(Class<? extends ResponseFailureCallback> clz) throws Exception {
        if (clz != null && !clz.isInterface()) {
            return clz.newInstance();
        }
        return null;
    }

    private ResponseInterceptor getResponseInterceptor(Class<? extends ResponseInterceptor> clz) throws Exception {
        if (clz != null && !clz.isInterface()) {
            return clz.newInstance();
        }
        return null;
    }

    private RequestInterceptor getRequestInterceptor(Class<? extends RequestInterceptor> clz) throws Exception {
        if (clz != null && !clz.isInterface()) {
            return clz.newInstance();
        }
        return null;
    }

    /**
     * String.valueOf turns a null payload into the text "null" rather than a null payload.
     */
    private String buildPayload(Object payload) {
        return String.valueOf(payload);
    }

    /**
     * A String is used as is and an HttpUrl via toString; null or any other type gives null.
     */
    private String buildUrl(Object url) {
        if (url instanceof String) {
            return (String) url;
        }
        if (url instanceof HttpUrl) {
            return url.toString();
        }
        return null;
    }
}
