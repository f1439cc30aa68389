/*
 * Runtime-retained annotation on getter methods that holds flags for query output fields, an
 * optional column name, and a scalar kind; the booleans default to false.
 */
package jaltenix.fd.model2.graphql.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GraphQueryFieldMeta {
    boolean ignore() default false;
    boolean nullable() default false;
    boolean listItemNullable() default false;
    boolean skipSchema() default false;
    // Defaults to an empty string when not set.
    String dbCol() default "";
    ScalarEnum scalarType() default ScalarEnum.STRING;
}
