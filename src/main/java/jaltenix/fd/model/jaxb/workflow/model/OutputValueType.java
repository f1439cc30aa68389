package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output variable for nested plugin or subworkflow
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputValueType", propOrder = { "nameInCallee", "nameInCaller" })
public class OutputValueType implements Serializable {

	/**
	 * name inside of the workflow/plugin being called
	 */
	@XmlElement(name = "NameInCallee", required = true)
	protected String nameInCallee;

	/**
	 * name within current workflow
	 */
	@XmlElement(name = "NameInCaller", required = true)
	protected String nameInCaller;

	/**
	 * Gets the value of the nameInCallee property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNameInCallee() {
		// Null until it is set or unmarshalled. The element is required by the schema, but the
		// getter does not enforce it.
		return nameInCallee;
	}

	/**
	 * Sets the value of the nameInCallee property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNameInCallee(String value) {
		// No check is made here. Marshalling a null value drops the element even though the schema
		// requires it.
		this.nameInCallee = value;
	}

	/**
	 * Gets the value of the nameInCaller property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNameInCaller() {
		// This is the variable name in the calling workflow that receives the callee's output, as
		// named by nameInCallee.
		return nameInCaller;
	}

	/**
	 * Sets the value of the nameInCaller property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNameInCaller(String value) {
		this.nameInCaller = value;
	}

}
