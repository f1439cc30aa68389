/*
 * Runtime-retained field annotation whose desc the mock binding reads by reflection and reports as
 * the field's description.
 */
package jaltenix.fd.model.groovy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GroovyFieldDef {
  String desc() default "";
}
