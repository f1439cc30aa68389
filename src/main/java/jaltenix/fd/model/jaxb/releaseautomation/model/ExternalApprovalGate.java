/*
 * Binds the ExternalApprovalGate root element to an object whose only content is an optional
 * Precondition child, read and written through a plain getter and setter.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "precondition"
})
@XmlRootElement(name = "ExternalApprovalGate")
public class ExternalApprovalGate implements Serializable {

    // Not marked required, so a null value here leaves the Precondition element out of the
    // marshalled XML.
    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
    
    /**
     * Gets the value of the precondition property.
     * 
     */
    public PreconditionType getPrecondition() {
        return precondition;
    }

    /**
     * Sets the value of the precondition property.
     * 
     */
    public void setPrecondition(PreconditionType value) {
        this.precondition = value;
    }
    
}
