/**
 * Puts this package's root and nested XML elements in one qualified namespace.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/projectsvndef", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.projectsvndef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
