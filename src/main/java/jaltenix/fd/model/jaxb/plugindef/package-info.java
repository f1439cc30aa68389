/**
 * Puts this package's elements in one namespace, with local elements qualified too.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/plugin", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.plugindef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
