package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for AgentResultStateType complex type.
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
 * &lt;complexType name="AgentResultStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="PlugintExecutionId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="AgentID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="AgentHostName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="AgentPort" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="AgentName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="AgentDescription" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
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
@XmlType(name = "AgentResultStateType", propOrder = { "status", "plugintExecutionId", "agentID", "agentHostName",
	"agentPort", "agentName", "agentDescription", "errorMessage" })
public class AgentResultStateType implements Serializable {

    // Every element here is bound by field name and written in propOrder order; renaming a field
    // without updating propOrder breaks JAXB context creation.
    @XmlElement(name = "Status", required = true)
    protected String status;
    // The XML name is spelled PlugintExecutionId; the tag must stay as written to match existing
    // documents and the schema.
    @XmlElement(name = "PlugintExecutionId", required = true)
    protected String plugintExecutionId;
    // Agent values are all strings, including the port, so no numeric validation happens on
    // binding.
    @XmlElement(name = "AgentID", required = true)
    protected String agentID;
    @XmlElement(name = "AgentHostName", required = true)
    protected String agentHostName;
    // Kept as text; callers needing a number must parse it and handle non-numeric or empty values.
    @XmlElement(name = "AgentPort", required = true)
    protected String agentPort;
    @XmlElement(name = "AgentName", required = true)
    protected String agentName;
    @XmlElement(name = "AgentDescription", required = true)
    protected String agentDescription;
    // Marked required for the schema, yet an unmarshalled document without it leaves this null, so
    // readers must allow for null on success.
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
     * Gets the value of the agentID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAgentID() {
	return agentID;
    }

    /**
     * Sets the value of the agentID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAgentID(String value) {
	this.agentID = value;
    }

    /**
     * Gets the value of the agentHostName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAgentHostName() {
	return agentHostName;
    }

    /**
     * Sets the value of the agentHostName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAgentHostName(String value) {
	this.agentHostName = value;
    }

    /**
     * Gets the value of the agentPort property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAgentPort() {
	return agentPort;
    }

    /**
     * Sets the value of the agentPort property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAgentPort(String value) {
	this.agentPort = value;
    }

    /**
     * Gets the value of the agentName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAgentName() {
	return agentName;
    }

    /**
     * Sets the value of the agentName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAgentName(String value) {
	this.agentName = value;
    }

    /**
     * Gets the value of the agentDescription property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAgentDescription() {
	return agentDescription;
    }

    /**
     * Sets the value of the agentDescription property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAgentDescription(String value) {
	this.agentDescription = value;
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
