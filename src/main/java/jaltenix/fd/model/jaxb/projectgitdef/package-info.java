/**
 * Places every element of this package in one namespace and qualifies local elements as well as
 * the root.
 */
@XmlSchema(namespace = "http://vendor.example/deploy/projectgitdef", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.projectgitdef;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
