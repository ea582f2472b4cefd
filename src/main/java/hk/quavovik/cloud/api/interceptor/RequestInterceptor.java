/*
 * Hook given a stage number, an OkHttp request builder, parameter options and arguments, so it can
 * change the request being built.
 */
package hk.quavovik.cloud.api.interceptor;

import hk.quavovik.cloud.api.options.ParameterOptions;

import okhttp3.Request;

public interface RequestInterceptor {
    final int HEADER = 0;
    void invoke(int stage,Request.Builder builder, ParameterOptions options, Object args);
}
