/**
 * Sets the namespace that qualifies every element mapped by this package's classes.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/projecttfsdef", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.projecttfsdef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
