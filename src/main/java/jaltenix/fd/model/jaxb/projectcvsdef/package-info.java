/**
 * Puts this package's elements in their own namespace, qualifying local elements too.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/projectcvsdef", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.projectcvsdef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
