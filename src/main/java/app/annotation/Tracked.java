/*
 * Runtime-visible marker for methods, constructors and fields, carrying a boolean flag that is
 * true unless set otherwise.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface Tracked {
    public boolean value() default true;
}
