package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Associates a class with the annotated type or field. Kept at runtime so it
// can be read by reflection; nullSafe defaults to true.
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeBinding {
    // Has no default, so every use of the annotation must name a class.
    Class<?> value();
    boolean nullSafe() default true;
}
