/*
 * Maps repeated RelatedTicket elements to a list of RelatedTicketType entries, each holding a
 * number and a description.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedTicketListType", propOrder = {
    "relatedTicket"
})
public class RelatedTicketListType implements Serializable {

    @XmlElement(name = "RelatedTicket")
    protected List<RelatedTicketType> relatedTicket;

    // Creates the list on first call, because the field stays null when no element was read. There
    // is no setter, so callers add entries to the returned list.
    public List<RelatedTicketType> getRelatedTicket() {
        if (relatedTicket == null) {
            relatedTicket = new ArrayList<RelatedTicketType>();
        }
        return this.relatedTicket;
    }
}
