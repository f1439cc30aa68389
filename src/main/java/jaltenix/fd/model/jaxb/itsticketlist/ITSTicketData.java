/*
 * One ticket entry, holding a number and a description. With field access, each field binds to a
 * required child element, Number and then Description, in propOrder order. ITSTicketList holds a
 * list of these entries.
 */
package jaltenix.fd.model.jaxb.itsticketlist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder =
         {
         "number",
         "description"
         })
public class ITSTicketData {
    // Marked required, so a schema generated from this class declares Number with minOccurs 1.
    @XmlElement(name = "Number", required = true)
    protected String number;
    @XmlElement(name = "Description", required = true)
    protected String description;

    public ITSTicketData() {
        super();
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
