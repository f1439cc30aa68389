/**
 * Sets the default namespace for these SCM log types and qualifies their local elements.
 */
@XmlSchema(namespace = "http://www.jaltenix.com/SCMChanged", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.scmchanges;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
