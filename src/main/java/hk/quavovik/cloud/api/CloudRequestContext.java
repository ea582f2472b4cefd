/*
 * Builds one OkHttp request from a RequestOptions description and the call's argument array, then
 * runs it either blocking (await) or queued (exec) and turns the response into an instance of a
 * ResponseResult subclass. The constructor works out the result class from the declared type and
 * then has initBuilder fill the shared Request.Builder with url, query parameters, headers and
 * body. The header methods and onSuccess/onFailure change that builder and the callbacks, so they
 * only take effect if called before await or exec build the request. Both run paths first feed
 * every RESPONSE-type parameter's interceptor and error callback, then parse the result and choose
 * the success or failure callback from result.isSuccess().
 */
package hk.quavovik.cloud.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.callback.ResponseSuccessCallback;
import hk.quavovik.cloud.api.options.ParameterOptions;
import hk.quavovik.cloud.api.options.RequestOptions;
import hk.quavovik.cloud.api.result.ResponseResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings({"unchecked"})
public class CloudRequestContext<T extends ResponseResult> {
    // Thread-mode flags handed to request interceptors; initBuilder always passes MAIN_THREAD.
    public static final int MAIN_THREAD = 0;
    public static final int NEW_THREAD = 1;

    // Created eagerly and filled by initBuilder in the constructor; later header calls keep
    // editing this same builder.
    private Request.Builder builder = new Request.Builder();
    private OkHttpClient client;
    private RequestOptions options;
    private ResponseSuccessCallback success;
    private ResponseFailureCallback failure;
    private Class<T> clazz;
    // Type arguments of the result class when it is itself generic, otherwise null; passed as-is
    // to parse.
    private Type[] types;

    public CloudRequestContext(String[] hosts,
                               OkHttpClient client,
                               RequestOptions options,
                               Type type,
                               Object[] args) throws Exception {
        this.client = client;
        this.options = options;

        // For a declared type such as X<Y<Z>> the first argument is itself parameterized, so clazz
        // becomes Y and types becomes [Z]; for X<Y> clazz is Y and types stays null; a plain Class
        // is used directly.
        if (type instanceof ParameterizedType &&
                !(((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class<?>)) {
            this.types =
                    ((ParameterizedType) ((ParameterizedType) type).getActualTypeArguments()[0])
                            .getActualTypeArguments();
            this.clazz = (Class<T>) ((ParameterizedType) ((ParameterizedType) type)
                    .getActualTypeArguments()[0]).getRawType();
        } else if (type instanceof ParameterizedType) {
            this.clazz = (Class<T>) ((ParameterizedType) type)
                    .getActualTypeArguments()[0];
        } else if (type instanceof Class<?>) {
            this.clazz = (Class<T>) type;
        }

        initBuilder(hosts, builder, options, args);
    }

    public CloudRequestContext<T> addHeader(String name, String val) {
        builder.addHeader(name, val);

        return this;
    }

    public CloudRequestContext<T> removeHeader(String name) {
        builder.removeHeader(name);

        return this;
    }

    // Unlike addHeader, which appends another value, this replaces every existing value under the
    // name.
    public CloudRequestContext<T> header(String name, String val) {
        builder.header(name, val);

        return this;
    }

    // Runs on the calling thread; try-with-resources closes the response, and an IOException from
    // execute goes straight to the caller without reaching the error interceptors.
    public T await() throws Exception {
        Call call = client.newCall(builder.build());
        try (Response response = call.execute()) {
            interceptResponse(options, call, response);

            // Needs a no-argument constructor on the result class; failing that lands in the catch
            // below.
            T result = clazz.newInstance();
            result.parse(types, response);

            if (success != null && result.isSuccess()) {
                success.call(result);
            }

            if (failure != null && !result.isSuccess()) {
                // On a parsed but unsuccessful result the failure callback gets a null exception
                // and the result.
                failure.call(null, result);
            }
            return result;
        } catch (IllegalAccessException | InstantiationException e) {
            interceptResponseError(options, call, e);
            if (failure != null) {
                failure.call(e, null);
                // When a failure callback is set it absorbs the error and await returns null;
                // otherwise the exception is rethrown.
                return null;
            }
            throw e;
        }
    }

    // Returns at once; both callbacks below run on OkHttp's dispatcher thread, not the caller's.
    public void exec() {
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                interceptResponseError(options, call, e);
                if (failure != null) {
                    failure.call(e, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    interceptResponse(options, call, response);

                    T result = clazz.newInstance();
                    result.parse(types, response);

                    if (success != null && result.isSuccess()) {
                        success.call(result);
                    }

                    if (failure != null && !result.isSuccess()) {
                        failure.call(null, result);
                    }
                } catch (Exception e) {
                    // Closes the response when interception, instantiation or parsing throws,
                    // before the error is reported.
                    response.close();
                    interceptResponseError(options, call, e);
                    if (failure != null) {
                        failure.call(e, null);
                    }
                }
            }
        });
    }

    public CloudRequestContext<T> onSuccess(ResponseSuccessCallback callback) {
        this.success = callback;

        return this;
    }

    public CloudRequestContext<T> onFailure(ResponseFailureCallback callback) {
        this.failure = callback;

        return this;
    }

    // Walks each parameter once, routing its argument into the url, query, headers or body, then
    // sets the url and, for PUT, POST and DELETE, the body.
    protected void initBuilder(String[] hosts,
                               Request.Builder builder,
                               RequestOptions opts,
                               Object[] args) throws Exception {
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

        MultipartBody.Builder multipart = null;

        String payload = null;

        Map<String, String> params = new HashMap<>();
        JSONObject object = new JSONObject();

        // Url template whose {name} placeholders are replaced by PATH and string-payload
        // parameters below.
        String url = opts.getUrl();
        for (ParameterOptions pt : opts.getParameters()) {
            Object val = null;
            // A missing argument array or an index past its end leaves val null instead of
            // throwing.
            if (args != null && args.length > 0 && pt.getIndex() < args.length) {
                val = args[pt.getIndex()];
            }

            switch (pt.getType()) {
                case ParameterOptions.STRING_PAYLOAD:
                    // Targets METHOD and TYPE send the fixed value; any other target sends the
                    // argument.
                    if (pt.getTarget() == ParameterOptions.METHOD || pt.getTarget() == ParameterOptions.TYPE) {
                        payload = pt.getValue();
                    } else {
                        payload = valueOf(val);
                    }
                    // string payloads also fill matching url placeholders
                case ParameterOptions.PATH:
                    // The lookarounds capture only the text between braces, so for url
                    // "/users/{id}/posts", name "id" and value 42 the url becomes
                    // "/users/42/posts"; a null value leaves the placeholder in place.
                    Matcher m = Pattern.compile("(?<=\\{)(.+?)(?=\\})").matcher(url);
                    while (m.find()) {
                        if (pt.getName().equals(m.group())) {
                            if (null != val) {
                                url = url.replace("{" + m.group() + "}", valueOf(val));
                            }
                        }
                    }
                    break;
                case ParameterOptions.PARAM:
                    // A null argument is sent as the text "null", since valueOf uses
                    // String.valueOf; a repeated name keeps only the last value.
                    params.put(pt.getName(), valueOf(val));
                    break;
                case ParameterOptions.HEADER:
                    // Target PARAMETER takes the header value from the argument. Other targets use the
                    // fixed value and the interceptor.
                    if (pt.getTarget() == ParameterOptions.PARAMETER && val != null) {
                        builder.addHeader(pt.getName(), valueOf(val));
                    }

                    if (StringUtils.isNotBlank(pt.getValue()) &&
                            pt.getTarget() != ParameterOptions.PARAMETER) {
                        builder.addHeader(pt.getName(), pt.getValue());
                    }

                    if (pt.getRequestInterceptor() != null &&
                            pt.getTarget() != ParameterOptions.PARAMETER) {
                        // The interceptor gets the shared builder, so it can add or change headers
                        // before the url and body are set.
                        pt.getRequestInterceptor().invoke(MAIN_THREAD, builder, pt, args);
                    }
                    break;
                case ParameterOptions.JSON_PAYLOAD:
                    // A root parameter replaces the whole body with its serialized argument; other
                    // parameters become named fields of one JSON object, and null arguments are
                    // left out.
                    if (pt.isRoot() && val != null) {
                        payload = JSON.toJSONString(val);
                    } else {
                        if (val != null) {
                            object.put(pt.getName(), val);
                        }
                    }
                    break;
                case ParameterOptions.FROM_PAYLOAD:
                    // The multipart builder is created on first use and shared by form and file
                    // parts; once it exists it becomes the body instead of any JSON.
                    if (multipart == null) {
                        multipart = new MultipartBody.Builder();
                        multipart.setType(MultipartBody.FORM);
                    }
                    multipart.addFormDataPart(pt.getName(), valueOf(val));
                    break;
                case ParameterOptions.FILE_PAYLOAD:
                    if (multipart == null) {
                        multipart = new MultipartBody.Builder();
                        multipart.setType(MultipartBody.FORM);
                    }
                    // The argument must be a File; the part takes the file's own name as its
                    // filename.
                    File file = (File) val;
                    multipart.addFormDataPart(pt.getName(),
                            file.getName(), RequestBody.create(null, file));
                    break;
            }
        }

        // Only the first host is used; trimming its trailing slash and adding a leading slash to
        // the url joins them with one slash, so "h/" and "v1" give "h/v1".
        String host = hosts[0];
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        if (!url.startsWith("/")) {
            url = "/" + url;
        }

        // HttpUrl.parse returns null for an unparseable url, which is turned into a
        // NullPointerException here.
        HttpUrl httpUrl = HttpUrl.parse(host + url);
        if (httpUrl == null) {
            throw new NullPointerException();
        }

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Query parameters come from a HashMap, so their order in the url is not fixed.
        for (String key : params.keySet()) {
            urlBuilder.addQueryParameter(key, params.get(key));
        }

        builder.url(urlBuilder.toString());
        System.out.println(String.format("--> http request method = %s, url = %s ,body = %s",
                opts.getMethod(), urlBuilder.toString(), StringUtils.isNotBlank(payload) ? payload :
                        object.toJSONString()));
        // Body precedence is multipart, then a non-blank string or root JSON payload, then the
        // field object, which is "{}" when no fields were added.
        RequestBody body = multipart != null ? multipart
                .build() : RequestBody
                .create(jsonType, StringUtils.isNotBlank(payload) ? payload :
                        object.toJSONString());

        // Any other method leaves the builder at OkHttp's default GET and the body is dropped.
        switch (opts.getMethod()) {
            case "PUT":
                builder.put(body);
                break;
            case "POST":
                builder.post(body);
                break;
            case "DELETE":
                builder.delete(body);
        }
    }

    // For each RESPONSE parameter, the interceptor sees every response, while the error callback
    // fires only for a status outside 200–299.
    private void interceptResponse(RequestOptions opts, Call call, Response response) {
        for (ParameterOptions pt : opts.getParameters()) {
            switch (pt.getType()) {
                case ParameterOptions.RESPONSE:
                    if (pt.getResponseInterceptor() != null) {
                        pt.getResponseInterceptor().invoke(call, response, null);
                    }

                    if (pt.getErrorCallback() != null && !response.isSuccessful()) {
                        pt.getErrorCallback().call(response, null);
                    }
                    break;
            }
        }
    }

    // On failure the interceptor gets a null response plus the throwable, and the error callback
    // is always called when present.
    private void interceptResponseError(RequestOptions opts, Call call, Throwable throwable) {
        for (ParameterOptions pt : opts.getParameters()) {
            switch (pt.getType()) {
                case ParameterOptions.RESPONSE:
                    if (pt.getResponseInterceptor() != null) {
                        pt.getResponseInterceptor().invoke(call, null, throwable);
                    }

                    if (pt.getErrorCallback() != null) {
                        pt.getErrorCallback().call(null, throwable);
                    }
                    break;
            }
        }
    }

    // Turns null into the text "null" rather than throwing.
    private String valueOf(Object obj) {
        return String.valueOf(obj);
    }
}
