/**
 * Places this package's JAXB elements that name no namespace of their own into the workflow-state
 * namespace, always qualified.
 */
@XmlSchema(namespace = "http://jaltenix.com/flexdeploy/workflowstate", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.workflow.state;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
