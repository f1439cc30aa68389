/*
 * Runtime-retained method annotation; the mock binding uses the text before each params entry's
 * first dash as a parameter name.
 */
package jaltenix.fd.model.groovy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GroovyFunctionDef {
  String desc() default "";
  
  String[] params();
}
