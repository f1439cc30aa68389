/**
 * Root and child elements here must carry this namespace when read or written.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/projecttriggerdef", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.projecttriggerdef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
