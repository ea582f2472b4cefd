package hk.quavovik.cloud.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> form field sent in a multipart form request body
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER, ElementType.TYPE})
public @interface FromPayload {
    // The argument is converted with String.valueOf and shares one multipart body with file parts.
    String value() default "";
}
