/*
 * Root element ITSTicketList, which wraps a list of ITSTicketData entries. toXML marshals the list
 * through JAXBUtils, and toTicketList parses XML text back into a list.
 */
package jaltenix.fd.model.jaxb.itsticketlist;

import jaltenix.fd.model.utils.JAXBUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder =
         {
         "itsTicketData"
         })
@XmlRootElement(name = "ITSTicketList")
public class ITSTicketList {
    @XmlElement(name = "ITSTicketData", required = true)
    protected List<ITSTicketData> itsTicketData;

    public ITSTicketList() {
        super();
    }
    
    // Creates the list on first access, so callers never get null even when the XML had no ticket
    // elements.
    private void ensureItsTicketData() {
        if (itsTicketData == null) {
            itsTicketData = new ArrayList<ITSTicketData>();
        }

    }

    // Returns the live list, so entries a caller adds here are marshalled by toXML.
    public List<ITSTicketData> getITSTicketData() {
        ensureItsTicketData();

        return this.itsTicketData;
    }

    public void setItsTicketData(List<ITSTicketData> pItsTicketData) {
        this.itsTicketData = pItsTicketData;
    }

    public String toXML() {
        return JAXBUtils.toEscapedPrettyXML(ITSTicketList.class, this);
    }

    // Any parse failure prints the stack trace and returns a new, empty list instead of throwing.
    // Callers therefore cannot tell bad XML from XML that has no tickets.
    public static ITSTicketList toTicketList(String xmlString) {
        ITSTicketList myList = null;
        
        try {
            myList = JAXBUtils.toPojo(ITSTicketList.class, xmlString);
        } catch (Exception jaxbe) {
            jaxbe.printStackTrace();
            return new ITSTicketList();
        }
        
        return myList;
    }
}
