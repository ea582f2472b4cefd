/*
 * Runtime parameter annotation giving a header name, an optional fixed value and an optional
 * request interceptor class.
 */
package hk.quavovik.cloud.api.annotation;

import hk.quavovik.cloud.api.interceptor.RequestInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> set up a custom header in request
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface Header {
    /**
     * Defaults to the base RequestInterceptor class itself, so an unset interceptor can be
     * recognised.
     */
    Class<? extends RequestInterceptor> interceptor() default RequestInterceptor.class;

    String name();

    String value() default "";
}
