/*
 * Pairs a TicketNumber string with a Description string, marshalled in that order. Both are kept
 * as plain text, with no check on their format.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedTicketType", propOrder = {
    "ticketNumber",
    "description"
})
public class RelatedTicketType implements Serializable {

    // Marked required for the generated schema only, so the value can still be null after
    // unmarshalling or when it is never set.
    @XmlElement(name = "TicketNumber", required = true)
    protected String ticketNumber;

    // Like TicketNumber, this is required only in the schema and can be null at run time.
    @XmlElement(name = "Description", required = true)
    protected String description;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        this.ticketNumber = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
