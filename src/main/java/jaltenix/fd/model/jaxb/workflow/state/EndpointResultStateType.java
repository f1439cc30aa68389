package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for EndpointResultStateType complex type.
 * 
 * <p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <p>
 * 
 * 
 * <pre>
 * &lt;complexType name="EndpointResultStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="PlugintExecutionId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EndpointID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EndpointHostName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EndpointPort" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EndpointName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EndpointDescription" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointResultStateType", propOrder = { "status", "plugintExecutionId", "endpointID",
	"endpointHostName", "endpointPort", "endpointName", "endpointDescription", "errorMessage" })
public class EndpointResultStateType implements Serializable {

    // Mirrors AgentResultStateType field for field, with endpoint names instead of agent names;
    // propOrder fixes the element order on output.
    @XmlElement(name = "Status", required = true)
    protected String status;
    // The XML name keeps the PlugintExecutionId spelling used by the matching agent type, so both
    // state types share one tag.
    @XmlElement(name = "PlugintExecutionId", required = true)
    protected String plugintExecutionId;
    @XmlElement(name = "EndpointID", required = true)
    protected String endpointID;
    @XmlElement(name = "EndpointHostName", required = true)
    protected String endpointHostName;
    // The port is plain text and is not range-checked on binding.
    @XmlElement(name = "EndpointPort", required = true)
    protected String endpointPort;
    @XmlElement(name = "EndpointName", required = true)
    protected String endpointName;
    @XmlElement(name = "EndpointDescription", required = true)
    protected String endpointDescription;
    // Required in the schema only; JAXB does not enforce it while unmarshalling, so null is
    // possible.
    @XmlElement(name = "ErrorMessage", required = true)
    protected String errorMessage;

    /**
     * Gets the value of the status property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStatus() {
	return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStatus(String value) {
	this.status = value;
    }

    /**
     * Gets the value of the plugintExecutionId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlugintExecutionId() {
	return plugintExecutionId;
    }

    /**
     * Sets the value of the plugintExecutionId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPlugintExecutionId(String value) {
	this.plugintExecutionId = value;
    }

    /**
     * Gets the value of the endpointID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEndpointID() {
	return endpointID;
    }

    /**
     * Sets the value of the endpointID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEndpointID(String value) {
	this.endpointID = value;
    }

    /**
     * Gets the value of the endpointHostName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEndpointHostName() {
	return endpointHostName;
    }

    /**
     * Sets the value of the endpointHostName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEndpointHostName(String value) {
	this.endpointHostName = value;
    }

    /**
     * Gets the value of the endpointPort property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEndpointPort() {
	return endpointPort;
    }

    /**
     * Sets the value of the endpointPort property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEndpointPort(String value) {
	this.endpointPort = value;
    }

    /**
     * Gets the value of the endpointName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEndpointName() {
	return endpointName;
    }

    /**
     * Sets the value of the endpointName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEndpointName(String value) {
	this.endpointName = value;
    }

    /**
     * Gets the value of the endpointDescription property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEndpointDescription() {
	return endpointDescription;
    }

    /**
     * Sets the value of the endpointDescription property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEndpointDescription(String value) {
	this.endpointDescription = value;
    }

    /**
     * Gets the value of the errorMessage property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getErrorMessage() {
	return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setErrorMessage(String value) {
	this.errorMessage = value;
    }

}
