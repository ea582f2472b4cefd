/*
 * Contract for a result that parse builds from return types and an OkHttp response, exposing a
 * success flag, code, message and the response.
 */
package hk.quavovik.cloud.api.result;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface ResponseResult<T> {
    boolean isSuccess();

    int getCode();

    String getMsg();

    void parse(Type[] returnType, okhttp3.Response response) throws Exception;

    Response getResponse();
}
