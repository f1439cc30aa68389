package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An anonymous type (name = "") used as the root element OutputValues. It wraps a repeated
 * OutputValue child, with no wrapper element around the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "outputValue" })
@XmlRootElement(name = "OutputValues")
public class OutputValues implements Serializable {

	// Stays null until the first call to getOutputValue, or until JAXB fills it. Read it only
	// through the getter so callers never see null.
	@XmlElement(name = "OutputValue")
	protected List<OutputValueType> outputValue;

	/**
	 * Gets the value of the outputValue property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the outputValue property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOutputValue().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OutputValueType }
	 * 
	 * 
	 */
	public List<OutputValueType> getOutputValue() {
		// Creating the list lazily means an empty OutputValues never allocates one. Once created,
		// the list is kept and returned on every later call.
		if (outputValue == null) {
			outputValue = new ArrayList<OutputValueType>();
		}
		// This returns the live list, not a copy. Additions and removals change what gets
		// marshalled, and the list is not thread-safe.
		return this.outputValue;
	}

}
