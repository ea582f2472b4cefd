/*
 * Runtime parameter annotation naming optional interceptor, error-callback and failure-callback
 * classes for handling a response.
 */
package hk.quavovik.cloud.api.annotation;

import hk.quavovik.cloud.api.callback.ResponseErrorCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.interceptor.ResponseInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> define what response would do
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface Response {
    /**
     * Each default is the base class itself, so comparing against it tells whether a member was
     * set.
     */
    Class<? extends ResponseInterceptor> interceptor() default ResponseInterceptor.class;

    Class<? extends ResponseErrorCallback> error() default ResponseErrorCallback.class;

    Class<? extends ResponseFailureCallback> failure() default ResponseFailureCallback.class;
}
