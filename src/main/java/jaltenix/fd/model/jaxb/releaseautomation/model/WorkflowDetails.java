package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * To represent workflow details
 * 
 * <p>
 * Java class for WorkflowDetails complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="WorkflowDetails">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Inputs" type="InputListType"/>
 *         &lt;element name="FlexFields" type="FlexFieldListType"/>
 *         &lt;element name="PreDeployWorkflowId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "type", "inputs", "flexFields", "preDeployWorkflowId" })
public class WorkflowDetails implements Serializable {

	// Primitive long: a missing Id element reads as 0, indistinguishable from an explicit zero.
	@XmlElement(name = "Id")
	protected long id;
	@XmlElement(name = "Type", required = true)
	protected String type;
	// Null when the element is absent; required is not enforced on unmarshal.
	@XmlElement(name = "Inputs", required = true)
	protected InputListType inputs;
	@XmlElement(name = "FlexFields", required = true)
	protected FlexFieldListType flexFields;
	// Primitive long, so an absent PreDeployWorkflowId reads as 0 rather than null; 0 must be
	// treated as "none" if that distinction matters.
	@XmlElement(name = "PreDeployWorkflowId")
	protected long preDeployWorkflowId;

	/**
	 * Gets the value of the id property.
	 * 
	 */
	public long getId() {
		// Returns 0 when the Id element was never set or read.
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 */
	public void setId(long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the inputs property.
	 * 
	 * @return possible object is {@link InputListType }
	 * 
	 */
	public InputListType getInputs() {
		return inputs;
	}

	/**
	 * Sets the value of the inputs property.
	 * 
	 * @param value
	 *            allowed object is {@link InputListType }
	 * 
	 */
	public void setInputs(InputListType value) {
		this.inputs = value;
	}

	/**
	 * Gets the value of the flexFields property.
	 * 
	 * @return possible object is {@link FlexFieldListType }
	 * 
	 */
	public FlexFieldListType getFlexFields() {
		return flexFields;
	}

	/**
	 * Sets the value of the flexFields property.
	 * 
	 * @param value
	 *            allowed object is {@link FlexFieldListType }
	 * 
	 */
	public void setFlexFields(FlexFieldListType value) {
		this.flexFields = value;
	}

	/**
	 * Gets the value of the preDeployWorkflowId property.
	 * 
	 */
	public long getPreDeployWorkflowId() {
		// Returns 0 when no pre-deploy workflow id was supplied.
		return preDeployWorkflowId;
	}

	/**
	 * Sets the value of the preDeployWorkflowId property.
	 * 
	 */
	public void setPreDeployWorkflowId(long value) {
		this.preDeployWorkflowId = value;
	}

}
