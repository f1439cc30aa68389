/**
 * Puts the XML elements mapped by this package's classes, nested ones included, into one
 * namespace.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/propertylist", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.propertylist;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
