package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ReleaseProjects sits between the two ticket elements in propOrder, and renaming a field without
 * updating that list fails JAXB context creation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "relatedTicket",
    "releaseProjects",
    "relatedTickets"
})
@XmlRootElement(name = "ExecutionData")
public class ExecutionData implements Serializable {

   // A single ticket string kept alongside the RelatedTickets list; both may be set, and nothing
   // here keeps them consistent.
   @XmlElement(name = "RelatedTicket")
    protected String relatedTicket;
   // Required in the schema yet null on a fresh instance.
   @XmlElement(name = "ReleaseProjects", required = true)
    protected ReleaseProjectListType releaseProjects;
   @XmlElement(name = "RelatedTickets")
    protected RelatedTicketListType relatedTickets;

    /**
     * Gets the value of the relatedTicket property.
     * 
     */
    public String getRelatedTicket() {
        return relatedTicket;
    }

    /**
     * Sets the value of the relatedTicket property.
     * 
     */
    public void setRelatedTicket(String value) {
        this.relatedTicket = value;
    }

    /**
     * Gets the value of the releaseProjects property.
     * 
     */
    public ReleaseProjectListType getReleaseProjects() {
        return releaseProjects;
    }

    /**
     * Sets the value of the releaseProjects property.
     * 
     */
    public void setReleaseProjects(ReleaseProjectListType value) {
        this.releaseProjects = value;
    }

    /**
     * Gets the value of the relatedTickets property.
     * 
     */
    public RelatedTicketListType getRelatedTickets() {
        return relatedTickets;
    }

    /**
     * Sets the value of the relatedTickets property.
     * 
     */
    public void setRelatedTickets(RelatedTicketListType value) {
        this.relatedTickets = value;
    }
    
}
