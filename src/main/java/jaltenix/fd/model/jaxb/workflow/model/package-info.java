/**
 * Sets the default XML namespace for this package's JAXB classes, so elements without their own
 * namespace, such as Steps, are qualified with it.
 */
@XmlSchema(namespace = "http://jaltenix.com/flexdeploy/workflow", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.workflow.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
