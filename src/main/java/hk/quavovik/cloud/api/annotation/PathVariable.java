package hk.quavovik.cloud.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> bind parameter to url path
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface PathVariable {
    /**
     * Required string with no default, so every use must supply it; it is the annotation's only
     * member.
     */
    String value();
}
