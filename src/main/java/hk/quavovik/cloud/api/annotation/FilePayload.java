/*
 * Runtime-retained annotation for parameters or types, carrying an optional name string that
 * defaults to empty.
 */
package hk.quavovik.cloud.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER, ElementType.TYPE})
public @interface FilePayload {
    String value() default "";
}
