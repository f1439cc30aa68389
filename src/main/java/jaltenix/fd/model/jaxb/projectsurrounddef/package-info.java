/**
 * Qualifies every element this package's classes read or write with one namespace.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/projectsurrounddef", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.projectsurrounddef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
