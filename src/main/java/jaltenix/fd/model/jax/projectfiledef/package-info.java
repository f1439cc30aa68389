/**
 * Binds every JAXB-annotated type in this package to one namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/projectfiledef", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jax.projectfiledef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
