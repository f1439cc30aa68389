package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EndpointExecutionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EndpointExecutionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ThrottlePercentage" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointExecutionType", propOrder = {
    "throttlePercentage"
})
public class EndpointExecutionType
    implements Serializable
{

    // BigInteger follows the schema's unbounded xs:integer, so no range such as 0 to 100 is
    // enforced here; values above 100 or below 0 pass through unchanged.
    @XmlElement(name = "ThrottlePercentage", required = true)
    protected BigInteger throttlePercentage;

    /**
     * Gets the value of the throttlePercentage property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getThrottlePercentage() {
        // Returns null when the element was absent and schema validation was not applied.
        return throttlePercentage;
    }

    /**
     * Sets the value of the throttlePercentage property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setThrottlePercentage(BigInteger value) {
        this.throttlePercentage = value;
    }

}
