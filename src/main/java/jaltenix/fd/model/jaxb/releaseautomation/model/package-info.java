/**
 * Sets the default XML namespace for this package's JAXB types, and makes their local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://jaltenix.com/release/executionunits", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.releaseautomation.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
