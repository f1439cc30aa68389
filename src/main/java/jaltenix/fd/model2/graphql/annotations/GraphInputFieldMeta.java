/*
 * Runtime-retained annotation on methods that holds flags for input fields; since retention is
 * RUNTIME, the flags can be read by reflection, and every boolean defaults to false.
 */
package jaltenix.fd.model2.graphql.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GraphInputFieldMeta {
    boolean required() default false;
    boolean ignore() default false;
    boolean auditField() default false;
    boolean skipSchema() default false;
    // Defaults to STRING when no scalar kind is given.
    ScalarEnum scalarType() default ScalarEnum.STRING;
}
