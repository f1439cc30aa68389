package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Has just a precondition and error handling, both in propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "precondition",
    "onError"
})
@XmlRootElement(name = "ManualStep")
public class ManualStep implements Serializable {

   // Optional; null leaves the Precondition element out.
   @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
   // Required for the schema, but the setter accepts null and nothing checks it.
   @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;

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

    /**
     * Gets the value of the onError property.
     * 
     */
    public OnErrorType getOnError() {
        return onError;
    }

    /**
     * Sets the value of the onError property.
     * 
     */
    public void setOnError(OnErrorType value) {
        this.onError = value;
    }
    
}
