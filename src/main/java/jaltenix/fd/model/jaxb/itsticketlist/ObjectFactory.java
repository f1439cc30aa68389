/*
 * JAXB registry for this package. It builds the ticket list and its ticket entries through their
 * no-argument constructors.
 */
package jaltenix.fd.model.jaxb.itsticketlist;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    public ObjectFactory() {
        super();
    }
    
    public ITSTicketList createITSTicketList() {
        return new ITSTicketList();
    }

    public ITSTicketData createITSTicketListITSTicketData() {
        return new ITSTicketData();
    }
}
