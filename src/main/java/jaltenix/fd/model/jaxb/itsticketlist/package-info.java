/**
 * Binds this package's ticket types to one namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://jaltenix.com/deploy/ITSTicketList", elementFormDefault = XmlNsForm.QUALIFIED)
package jaltenix.fd.model.jaxb.itsticketlist;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
