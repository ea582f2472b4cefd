/*
 * Runtime method annotation carrying a required url string and an HTTP method that defaults to
 * GET.
 */
package hk.quavovik.cloud.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> used for polymer target as url
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface Url {
    RequestMethod method() default RequestMethod.GET;

    String value();
}
