/*
 * Runtime-retained marker; public methods carrying it are left out of the metadata the mock
 * binding builds.
 */
package jaltenix.fd.model.groovy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GroovyFunctionHide { }
