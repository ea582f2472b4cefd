package hk.quavovik.cloud.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> request parameter that is represented in http url
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface RequestParam {
    /**
     * The query parameter name; a null argument is sent as "null".
     */
    String value();
}
